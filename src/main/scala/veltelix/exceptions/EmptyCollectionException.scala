/*
 * Runtime exception whose message is the bundle's EmptyCollectionExceptionMessage pattern,
 * formatted with the collection name; the cause defaults to null.
 */
package veltelix.exceptions

import veltelix.util.ResourceHelper._
import veltelix.util.StringHelper._
import ExHelper._

class EmptyCollectionException(collection: String, cause: Throwable)
  extends RuntimeException(String.format(getString(ERROR_MESSAGES_RESOURCE, "EmptyCollectionExceptionMessage"), collection), cause) {

  def this(collection: String) {
    this(collection, null)
  }

  def this() {
    this(EMPTY)
  }

}
