/*
 * Adds asString to any Enumeration value, giving its toString text.
 */
package veltelix.util

object Enum {
  implicit class EnumValueOps(val value: Enumeration#Value) extends AnyVal {
    def asString: String = value.toString
  }
}
