/*
 * Runtime exception with a message only, which defaults to EMPTY.
 */
package veltelix.exceptions

import veltelix.util.StringHelper._

class ObjectNotInCollectionException(message: String) extends BaseRuntimeException(message) {

  def this() {
    this(EMPTY)
  }

}
