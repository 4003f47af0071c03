package veltelix.util

object StringHelper {
  val EMPTY = ""

  def isEmpty(str: String): Boolean = str == null || str.isEmpty

  def isEmpty(array: Array[_]): Boolean = array == null || array.isEmpty

  /**
   * True when str holds at least one non-whitespace character.
   */
  def hasText(str: String): Boolean = str != null && str.exists(!Character.isWhitespace(_))

  def join(parts: String*): String = parts.mkString
}
