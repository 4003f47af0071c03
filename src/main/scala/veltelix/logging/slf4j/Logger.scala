/*
 * Gives the SLF4J logger that LoggerFactory registers for a class.
 */
package veltelix.logging.slf4j

import org.slf4j.LoggerFactory

object Logger {
  def apply(clazz: Class[_]): org.slf4j.Logger = LoggerFactory.getLogger(clazz)
}
