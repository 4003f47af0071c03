/*
 * Checks ExHelper's message building, stack-trace text, bundle-backed throw helpers and
 * logAndThrow against a three-level cause chain. Expected texts are split on the platform line
 * separator, so assertions compare line lists. Frame lines use the tab-at form that Java prints.
 */
package veltelix.exceptions

import java.io.IOException
import java.util.MissingResourceException

import org.junit.Assert._
import org.junit.Test
import veltelix.exceptions.ExHelper._
import veltelix.util.State.INTERNAL_ERROR

import scala.util.Properties.lineSeparator

class ExHelperTest {
  /**
   * Chain outer, middle, root; getMessage indents each deeper cause by two more spaces.
   */
  private val ex = new RuntimeException("outer", new IllegalArgumentException("middle", new IllegalStateException("root")))
  private val outer = "java.lang.RuntimeException: outer"
  private def frames(e: Throwable) = e.getStackTrace.map("\tat " + _).toList
  private def lines(s: String) = s.split(lineSeparator).toList

  @Test def messages(): Unit = {
    assertEquals(List(outer, "  java.lang.IllegalArgumentException: middle", "    java.lang.IllegalStateException: root"),
      lines(getMessage(ex)))
    // includeInnerException false drops the causes. userMessage goes on its own line after the
    // message, or before it when userMessageBefore is set.
    assertEquals(outer, getMessage(ex, includeInnerException = false))
    assertEquals(List(outer, "note"), lines(getMessage(ex, false, userMessage = "note")))
    assertEquals(List("note", outer), lines(getMessage(ex, false, userMessage = "note", userMessageBefore = true)))
    assertEquals(outer :: frames(ex), lines(getMessage(ex, false, includeStackTrace = true)))
    // An InternalException's text puts its error code between the class name and the message.
    assertEquals("veltelix.exceptions.InternalException: INTERNAL_ERROR: boom",
      getMessage(new InternalException(INTERNAL_ERROR, "boom")))
    // buildMessage joins the parts as class => method -> message; a null class or a blank method
    // becomes a fixed bundle text.
    assertEquals("C => m -> " + outer, buildMessage("C", "m", ex, false))
    assertEquals("Класс не указан или не определен. => Метод не указан или не определен. -> " + outer,
      buildMessage(null, " ", ex, false))
  }

  @Test def stackTraces(): Unit = {
    assertEquals(frames(ex), lines(getStackTrace(ex)))
    // A depth of 2 keeps only the first two frames. The root helpers read the last frame, and with
    // no frames they give null and an empty class name.
    assertEquals(frames(ex).take(2), lines(getStackTrace(ex, 2)))
    assertEquals(ex.getStackTrace.last.toString, getRootStackTrace(ex))
    assertEquals(ex.getStackTrace.last.getClassName, getRootClassName(ex))

    val bare = new RuntimeException("bare")
    bare.setStackTrace(Array())
    assertNull(getRootStackTrace(bare))
    assertEquals("", getRootClassName(bare))
  }

  @Test def throwHelpersUseBundleTexts(): Unit = {
    def check(expected: Class[_ <: Throwable], message: String, call: => Any): Unit =
      assertEquals(message, assertThrows(expected, () => call).getMessage)

    // error with a code formats the keyed bundle text with its arguments. Without a code it uses
    // INTERNAL_ERROR, and an unknown key raises MissingResourceException.
    check(classOf[InternalException], "Unknown type 'T'", error(INTERNAL_ERROR, "UnknownTypeExceptionMessage", "T"))
    check(classOf[InternalException], "Value '1' already exists in java.lang.String and cannot be added by java.lang.Integer",
      throwValueAlreadyExist(1, classOf[String], classOf[Integer]))
    check(classOf[IllegalArgumentException], "Property 'p' is not initialized. see docs", throwPropertyNotInitialized("p", "see docs"))
    check(classOf[EmptyCollectionException], "Collection 'items' is empty", throwEmptyCollection("items"))
    check(classOf[ObjectNotInCollectionException], "Object 'x' is not in the collection", throwObjectNotInCollection("x"))
    check(classOf[ResourceNotFoundException], "Resource 'b' not found", throwResourceNotFound("b"))
    check(classOf[UnsupportedOperationException], "The operation is not supported", throwUnsupportedOperation())
    check(classOf[IllegalArgumentException], "Argument 'name' must not be null or empty", throwStringArgumentNullOrEmpty("name"))
    assertThrows(classOf[MissingResourceException], () => error("NoSuchKey"))
    assertEquals(INTERNAL_ERROR, assertThrows(classOf[InternalException], () => error("UnknownTypeExceptionMessage", "T")).errorCode)
  }

  @Test def logAndThrowRethrows(): Unit = {
    // A runtime exception is rethrown as the same instance. A checked one is wrapped in
    // InternalException with INTERNAL_ERROR and the original as cause.
    assertSame(ex, assertThrows(classOf[RuntimeException], () => logAndThrow(ex)))

    val checked = new IOException("io")
    val wrapped = assertThrows(classOf[InternalException], () => logAndThrow(checked, "test"))
    assertEquals((INTERNAL_ERROR, checked), (wrapped.errorCode, wrapped.getCause))

    assertThrows(classOf[IllegalArgumentException], () => logAndThrow(ex, null, " "))
  }

  @Test def internalExceptionNeedsCode(): Unit =
    assertThrows(classOf[IllegalArgumentException], () => new InternalException(null, "m"))
}
