/*
 * Gives each mixer a logger for its runtime class, created lazily.
 */
package veltelix.logging

import veltelix.logging.slf4j.Logger

trait LoggingProvider {
  private lazy val _log = Logger(this.getClass)

  def log = _log
}
