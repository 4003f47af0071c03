/*
 * Checks an event source's subscribe, notify and unsubscribe cycle with listeners that record
 * name:event strings, and checks that EventArgs keeps its type and data and rejects a null type.
 */
package veltelix.events

import org.junit.Assert._
import org.junit.Test

import scala.collection.mutable

class Emitting extends Event.Source[Emitting, String, Event.Listener[Emitting, String]]

class EventTest {
  private val received = mutable.ListBuffer[String]()
  private val source = new Emitting
  /**
   * Each listener also checks that the source passes itself as sender.
   */
  private def listener(name: String): Event.Listener[Emitting, String] = (s, e) => {
    assertSame(source, s)
    received += s"$name:$e"
  }

  @Test def listenersAreNotified(): Unit = {
    val a = listener("a")
    val c = listener("c")
    source.subscribe(a)
    source.subscribe(a)
    source.subscribe((_, _) => throw new IllegalStateException("failing listener"))
    source.subscribe(c)
    source.notifyListeners("1")
    source.notifyListeners("2", a)
    source.unsubscribe(c)
    source.notifyListeners("3")
    source.unsubscribeAll()
    source.notifyListeners("4")
    // a appears once per event though it was subscribed twice, and it is heard before c as
    // subscribed. The throwing listener does not stop c. Event 2 skips the excluded a, and event 4
    // reaches no one.
    assertEquals(List("a:1", "c:1", "c:2", "a:3"), received.toList)

    val ex = assertThrows(classOf[IllegalArgumentException], () => source.subscribe(null))
    assertEquals("Argument 'listener' must not be null", ex.getMessage)
  }

  @Test def eventArgs(): Unit = {
    val args = new EventArgs("type", 5)
    assertEquals(("type", 5), (args.eventType, args.eventData))
    assertThrows(classOf[IllegalArgumentException], () => new EventArgs[String, Int](null, 5))
  }
}
