/*
 * Date and time pattern strings, from date only up to milliseconds.
 */
package veltelix

package object time {
  val DATE_FORMAT = "yyyy-MM-dd"
  val DATETIME_FORMAT = "yyyy-MM-dd HH:mm"
  val DATETIME_FORMAT_S = "yyyy-MM-dd HH:mm:ss"
  val DATETIME_FORMAT_MS = "yyyy-MM-dd HH:mm:ss.SSS"
}
