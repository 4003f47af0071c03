/*
 * Holds an event type and its data, checking only eventType with Assert.notNull.
 */
package veltelix.events

import veltelix.util.Assert

class EventArgs[TEventType, TEventData](val eventType: TEventType, val eventData: TEventData) {
  Assert.notNull(eventType, "eventType")
}
