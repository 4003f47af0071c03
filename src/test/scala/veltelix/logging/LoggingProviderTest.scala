/*
 * Checks that a class mixing in LoggingProvider gets a logger named after itself.
 */
package veltelix.logging

import org.junit.Assert._
import org.junit.Test

class Service extends LoggingProvider

class LoggingProviderTest {
  @Test def logIsNamedAfterRuntimeClass(): Unit = assertEquals(classOf[Service].getName, new Service().log.getName)
}
