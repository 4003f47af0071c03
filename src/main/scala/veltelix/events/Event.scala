package veltelix.events

import veltelix.collections.CollectionHelper
import veltelix.util.Assert

import scala.collection.mutable
import scala.util.Try

object Event {

  /**
    * Keeps a synchronized list of listeners and notifies them of events.
    */
  trait Emitter[S, E, L] {

    private val lock = new Object
    private val listeners = mutable.ListBuffer[L]()

    protected def hasListeners: Boolean = lock.synchronized(listeners.nonEmpty)

    /**
      * Template method to fire the event.
      *
      * @param listener listener
      * @param event    event
      */
    protected def fire(listener: L, event: E): Unit

    protected def notifyListeners(listeners: Iterable[L], arg: E): Unit = {
      Assert.notNull(listeners, "listeners")

      listeners.foreach {
        listener: L => {
          // Try catches only non-fatal throwables, so fatal errors still escape and stop the
          // remaining notifications.
          Try(fire(listener, arg)).recover {
            // a failing listener should not affect other listeners
            case t: Throwable => t.printStackTrace()
          }
        }
      }
    }

    /**
     * Listeners run while the lock is held, so subscribe and unsubscribe calls from other threads
     * wait until every listener has returned.
     */
    def notifyListeners(arg: E): Unit = lock.synchronized(notifyListeners(listeners, arg))

    /**
     * The excluded listeners are skipped for this event only and stay subscribed.
     */
    def notifyListeners(arg: E, excludedListeners: L*): Unit =
      lock.synchronized(notifyListeners(CollectionHelper.exclude(listeners, excludedListeners), arg))

    def subscribe(listener: L): Unit = {
      Assert.notNull(listener, "listener")
      lock.synchronized {
        // Duplicates are ignored, so a listener is fired once per event.
        if (!listeners.contains(listener)) {
          listeners += listener
        }
      }
    }

    def unsubscribe(listener: L): Unit = {
      Assert.notNull(listener, "listener")

      lock.synchronized(listeners -= listener)
    }

    def unsubscribeAll(): Unit = lock.synchronized(listeners.clear())
  }

  /**
    * Typical generic implementation for single emitter.
    */
  trait Source[S, E, L <: Event.Listener[S, E]]
    extends Emitter[S, E, L] {
    this: S =>

    /**
     * The self-type makes this an S, so listeners receive the emitting object as their source.
     */
    protected override final def fire(listener: L, event: E): Unit = listener(this, event)
  }

  /**
    * A generic listener receiving messages of a certain source.
    */
  type Listener[Source, Event] = (Source, Event) => Unit

  /**
    * Dummy marker type.
    */
  trait PropertyChangeSupportLike
}

/**
  * Aggregates an event.
  *
  * @tparam S source
  */
trait Event[S] {
  var eventSource: S
}
