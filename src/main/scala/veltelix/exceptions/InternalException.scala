/*
 * Runtime exception that carries a non-null error code alongside its message and cause; its
 * constructors set an omitted message to EMPTY and an omitted cause to null.
 */
package veltelix.exceptions

import veltelix.util.Assert._
import veltelix.util.State._
import veltelix.util.StringHelper._

class InternalException(val errorCode: Type, message: String, cause: Throwable) extends BaseRuntimeException(message, cause) {

  notNull(errorCode, "errorCode")

  def this(errorCode: Type, cause: Throwable) {
    this(errorCode, EMPTY, cause)
  }

  def this(errorCode: Type, message: String) {
    this(errorCode, message, null)
  }

  def this(errorCode: Type) {
    this(errorCode, EMPTY)
  }

}
