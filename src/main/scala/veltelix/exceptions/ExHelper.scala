/*
 * Builds readable error text from throwables and throws exceptions whose messages come from the
 * error-message resource bundle. getMessage walks the cause chain and can add a stack trace and a
 * user note, and buildMessage puts class and method names in front of that text. Each throw helper
 * looks up a message key through getLocalMessage, formats it with its arguments and throws.
 * logAndThrow logs the full text, then rethrows runtime exceptions unchanged and wraps every other
 * throwable.
 */
package veltelix.exceptions

import org.slf4j.LoggerFactory
import scala.util.Properties._
import veltelix.util.Assert
import veltelix.util.Assert.{hasText => _, _}
import veltelix.util.Enum._
import veltelix.util.Helper._
import veltelix.util.ResourceHelper._
import veltelix.util.State._
import veltelix.util.StringHelper._
import veltelix.collections.CollectionHelper._

/**
 * The companion object lets callers import these helpers directly, as EmptyCollectionException
 * does with ExHelper._.
 */
object ExHelper extends ExHelper

abstract class ExHelper {

  val ERROR_MESSAGES_RESOURCE = "veltelix/misc/resources/ErrorMessages"

  val DEFAULT_LOGGER = "DEFAULT_ERROR_LOGGER"

  /**
   * Produces "class => method -> message", where the message comes from getMessage with the same
   * flags; a blank name is replaced by fixed placeholder text. For example, ("Repo", "save", an
   * IllegalStateException with message "boom") gives "Repo => save ->
   * java.lang.IllegalStateException: boom".
   */
  def buildMessage(className: String, methodName: String, ex: Throwable,
                   includeInnerException: Boolean = true, includeStackTrace: Boolean = false,
                   userMessage: String = null, userMessageBefore: Boolean = false): String = {

    notNull(ex, "ex")

    val message = getMessage(ex, includeInnerException, includeStackTrace, userMessage, userMessageBefore)

    val clName = if(hasText(className)) className else "Класс не указан или не определен."
    val mName = if(hasText(methodName)) methodName else "Метод не указан или не определен."

    join(clName, " => ", mName, " -> ", message)
  }

  /**
   * A missing bundle becomes an InternalException with INTERNAL_ERROR, whose text names the bundle
   * and BUNDLE_EXTENSION.
   */
  private def getLocalMessage(key: String, bundle: String): String =
    getResourceBundleSafe(bundle).map(_.getString(key)).getOrElse(
      throw new InternalException(INTERNAL_ERROR, join("Resource '", bundle, ".", BUNDLE_EXTENSION, "' for error messages not found."))
    )

  private def getLocalMessage(key: String): String = getLocalMessage(key, ERROR_MESSAGES_RESOURCE)

  /**
   * Writes one line per throwable, starting with ex and followed by its causes. Any stack trace is
   * taken from ex only, not from its causes.
   */
  def getMessage(ex: Throwable,
                 includeInnerException: Boolean = true, includeStackTrace: Boolean = false,
                 userMessage: String = null, userMessageBefore: Boolean = false): String = {

    notNull(ex, "ex")

    val sb = new StringBuilder

    appendMessage(sb, ex)

    if(includeInnerException) {
      var innerEx = ex.getCause
      // The indent grows by two spaces at each level: the first cause gets two spaces and its
      // cause gets four.
      var tab = "  "

      while(innerEx != null) {
        appendMessage(sb, innerEx, tab)
        innerEx = innerEx.getCause
        tab = tab + "  "
      }
    }

    if(includeStackTrace && !isEmpty(ex.getStackTrace))
      fillStackTrace(sb, ex.getStackTrace, 0)

    if(hasText(userMessage))
      if(userMessageBefore)
        // The separator is inserted before userMessage, so userMessage ends up first, followed by
        // the separator and then the rest.
        sb.insert(0, lineSeparator).insert(0, userMessage)
      else
        sb.append(lineSeparator).append(userMessage)

    sb.toString()
  }

  /**
   * The line break and indent are added only when text already exists, so the first line has
   * neither. Each line reads "ClassName: message", or "ClassName: code: message" for an
   * InternalException.
   */
  private def appendMessage(sb: StringBuilder, ex: Throwable, tab: String = EMPTY) {
    if(sb.nonEmpty)
      sb.append(lineSeparator).append(tab)

    sb.append(ex.getClass.getName).append(": ")

    ex match {
      case ex: InternalException =>
        sb.append(ex.errorCode.asString).append(": ")
      case _ =>
    }

    sb.append(ex.getLocalizedMessage)
  }

  def getStackTrace(ex: Throwable, stackTraceDepth: Int = 0): String = {
    notNull(ex, "ex")

    val sb = new StringBuilder

    fillStackTrace(sb, ex.getStackTrace, stackTraceDepth)

    sb.toString()
  }

  /**
   * Returns the last trace element, which is the outermost frame at the bottom of the stack, or
   * null if the trace is empty.
   */
  def getRootStackTrace(ex: Throwable): String = {
    notNull(ex, "ex")

    val stAr = ex.getStackTrace
    if(isEmpty(stAr)) null else stAr(stAr.length - 1).toString
  }

  /**
   * Gives the class name of that bottom frame, or EMPTY when there is no trace.
   */
  def getRootClassName(ex: Throwable): String = {
    val trace = getRootStackTrace(ex)
    if(trace == null) EMPTY else ex.getStackTrace.last.getClassName
  }

  /**
   * Formats the localized pattern with params. The result type is Nothing, so a call can stand in
   * any expression.
   */
  def error(errorCode: Type, messageCode: String, params: Any*): Nothing =
    throw new InternalException(errorCode, getLocalMessage(messageCode).format(params:_*))

  def error(messageCode: String, params: Any*): Nothing = this.error(INTERNAL_ERROR, messageCode, params:_*)

  /**
   * A blank logger name falls back to DEFAULT_LOGGER. The log entry carries the cause chain text
   * but no stack trace text, and ex is passed along as the throwable.
   */
  def logAndThrow(ex: Throwable, logger: String, className: String): Nothing = {
    Assert.hasText(className, "className")

    LoggerFactory.getLogger(if(hasText(logger)) logger else DEFAULT_LOGGER).error(getMessage(ex), ex)

    throw ex match {
      case ex: RuntimeException => ex
      // A throwable that is not a RuntimeException is wrapped with INTERNAL_ERROR and kept as the
      // cause.
      case _ => new InternalException(INTERNAL_ERROR, ex)
    }
  }

  def logAndThrow(ex: Throwable, logger: String = DEFAULT_LOGGER): Nothing = {
    logAndThrow(ex, logger, getRootClassName(ex))
  }

  /**
   * Each throw helper below reads a fixed key from the error bundle and formats it with its
   * arguments.
   */
  def throwNullArgument(name: String) =
    throw new IllegalArgumentException(getLocalMessage("NullArgumentExceptionMessage").format(name))

  def throwStringArgumentNullOrEmpty(name: String) =
    throw new IllegalArgumentException(getLocalMessage("StringArgumentNullOrEmptyMessage").format(name))

  /**
   * Throws an InternalException through error, with the arguments in the order value, owner class
   * name, applicant class name.
   */
  def throwValueAlreadyExist(value: Any, owner: Class[_], applicant: Class[_]) =
    error("ValueAlreadyExistsMessage", value, owner.getName, applicant.getName)

  def throwObjectNotInCollection(name: String) =
    throw new ObjectNotInCollectionException(getLocalMessage("ObjectNotInCollectionExceptionMessage").format(name))

  def throwIndexOutOfBounds(): Nothing = {
    throw new IndexOutOfBoundsException(getLocalMessage("IndexOutOfBoundsExceptionMessage"))
  }

  def throwEmptyCollection(col: String): Nothing = {
    throw new EmptyCollectionException(col)
  }

  def throwUnsupportedOperation() =
    throw new UnsupportedOperationException(getLocalMessage("UnsupportedOperationExceptionMessage"))

  def throwUnknownType(typ: String) =
    throw new InternalException(INTERNAL_ERROR, getLocalMessage("UnknownTypeExceptionMessage").format(typ))

  def throwResourceNotFound(bundleName: String) {
    throw new ResourceNotFoundException(getLocalMessage("ResourceNotFoundExceptionMessage").format(bundleName))
  }

  /**
   * A non-blank userMessage is appended after ". ".
   */
  def throwPropertyNotInitialized(name: String, userMessage: String = null): Nothing = {
    var message = getLocalMessage("PropertyNotInitializedExceptionMessage").format(name)
    if(hasText(userMessage))
      message = join(message, ". ", userMessage)

    throw new IllegalArgumentException(message)
  }

}
