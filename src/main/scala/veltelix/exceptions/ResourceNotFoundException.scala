/*
 * Runtime exception whose constructors set an omitted message to EMPTY and an omitted cause to
 * null.
 */
package veltelix.exceptions

import veltelix.util.StringHelper._

class ResourceNotFoundException(message: String, cause: Throwable) extends BaseRuntimeException(message, cause) {

  def this(cause: Throwable) {
    this(EMPTY, cause)
  }

  def this(message: String) {
    this(message, null)
  }

  def this() {
    this(EMPTY)
  }

}
