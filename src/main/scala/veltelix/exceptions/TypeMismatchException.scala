/*
 * Runtime exception whose auxiliary constructors default the cause to null and the message to
 * EMPTY.
 */
package veltelix.exceptions

import veltelix.util.StringHelper.EMPTY

class TypeMismatchException(message: String, cause: Throwable) extends BaseRuntimeException(message, cause) {

  def this(message: String) = this(message, null)

  def this() = this(EMPTY)
}
