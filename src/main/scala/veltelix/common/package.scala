/*
 * Lazily initialised shared defaults: the JVM's default locale, the UTF-8 charset, its name and a
 * lower-cased encoding string.
 */
package veltelix

package object common {
  lazy val DEFAULT_LOCALE = java.util.Locale.getDefault
  lazy val DEFAULT_CHARSET = java.nio.charset.StandardCharsets.UTF_8
  lazy val DEFAULT_CHARSET_NAME: String = DEFAULT_CHARSET.name
  /**
   * Derived from the charset name, so "UTF-8" becomes "utf-8".
   */
  lazy val DEFAULT_ENCODING: String = DEFAULT_CHARSET_NAME.toLowerCase
}
