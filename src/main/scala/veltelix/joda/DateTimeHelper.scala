/*
 * Converts between Joda DateTime and strings using fixed veltelix.time patterns and Joda ISO
 * parsers; each parseX pairs with an XToString sharing its formatter, and the companion object
 * allows use without mixing in.
 */
package veltelix.joda

import org.joda.time.DateTime
import org.joda.time.format.{DateTimeFormat, DateTimeFormatter, DateTimeFormatterBuilder, ISODateTimeFormat}
import veltelix.time.{DATE_FORMAT, DATETIME_FORMAT, DATETIME_FORMAT_S, DATETIME_FORMAT_MS}

trait DateTimeHelper {
  /**
   * Each call builds a fresh formatter; every parse and toString method calls these defs anew.
   */
  def dateFormatter: DateTimeFormatter = DateTimeFormat forPattern DATE_FORMAT
  def dateTimeFormatter: DateTimeFormatter = DateTimeFormat forPattern DATETIME_FORMAT
  def dateTimeSFormatter: DateTimeFormatter = DateTimeFormat forPattern DATETIME_FORMAT_S
  def dateTimeMsFormatter: DateTimeFormatter = DateTimeFormat forPattern DATETIME_FORMAT_MS
  /**
   * Prints always to milliseconds, yet parses input whose time part is partial or absent, so
   * printed text can differ from parsed text.
   */
  def dateOptionalTimeISOFormatter: DateTimeFormatter = new DateTimeFormatterBuilder() append(ISODateTimeFormat.dateHourMinuteSecondMillis().getPrinter, ISODateTimeFormat.dateOptionalTimeParser().getParser()) toFormatter

  /**
   * Joda throws IllegalArgumentException when str does not match or format is invalid.
   */
  def parse(str: String, format: String): DateTime = DateTime.parse(str, DateTimeFormat forPattern format)

  def parseDate(str:String): DateTime = DateTime.parse(str,dateFormatter)
  def parseDateTime(str:String): DateTime = DateTime.parse(str,dateTimeFormatter)
  def parseDateTimeS(str:String): DateTime = DateTime.parse(str,dateTimeSFormatter)
  def parseDateTimeMs(str:String): DateTime = DateTime.parse(str,dateTimeMsFormatter)
  def parseISOOptionalTime(str:String): DateTime = DateTime.parse(str, ISODateTimeFormat dateOptionalTimeParser)
  def parseISO(str:String): DateTime = DateTime.parse(str, ISODateTimeFormat.dateTimeParser())
  /**
   * Missing fields take Joda defaults, so the date is the epoch day.
   */
  def parseHourMinute(str:String): DateTime = DateTime.parse(str, ISODateTimeFormat.hourMinute())

  def dateToString(value: DateTime):String = (value toString dateFormatter)
  def dateTimeToString(value: DateTime):String = (value toString dateTimeFormatter)
  def dateTimeSToString(value: DateTime):String = (value toString dateTimeSFormatter)
  def dateTimeMsToString(value: DateTime): String = (value toString dateTimeMsFormatter)
}

object DateTimeHelper extends DateTimeHelper {

}
