/*
 * Formats one fixed DateTime with each helper pattern and parses the texts back, checking that
 * fields a pattern lacks come back as zero.
 */
package veltelix.joda

import org.joda.time.DateTime
import org.junit.Assert._
import org.junit.Test
import veltelix.joda.DateTimeHelper._

class DateTimeHelperTest {
  /**
   * 45 milliseconds, so the millisecond pattern prints .045.
   */
  private val time = new DateTime(2024, 3, 5, 14, 7, 9, 45)

  @Test def formatAndParseBack(): Unit = {
    assertEquals("2024-03-05", dateToString(time))
    assertEquals("2024-03-05 14:07", dateTimeToString(time))
    assertEquals("2024-03-05 14:07:09", dateTimeSToString(time))
    assertEquals("2024-03-05 14:07:09.045", dateTimeMsToString(time))
    assertEquals("2024-03-05T14:07:09.045", dateOptionalTimeISOFormatter.print(time))

    // Date-only parses equal the start of that day.
    val day = time.withTimeAtStartOfDay
    assertEquals(day, parseDate("2024-03-05"))
    assertEquals(time.withSecondOfMinute(0).withMillisOfSecond(0), parseDateTime("2024-03-05 14:07"))
    assertEquals(time.withMillisOfSecond(0), parseDateTimeS("2024-03-05 14:07:09"))
    assertEquals(time, parseDateTimeMs("2024-03-05 14:07:09.045"))
    assertEquals(day, dateOptionalTimeISOFormatter.parseDateTime("2024-03-05"))
    assertEquals(day, parseISOOptionalTime("2024-03-05"))
    assertEquals(time, parseISO("2024-03-05T14:07:09.045"))
    // parse takes any Joda pattern, here with the day first.
    assertEquals(day, parse("05/03/2024", "dd/MM/yyyy"))
    val hourMinute = parseHourMinute("14:07")
    assertEquals((14, 7), (hourMinute.getHourOfDay, hourMinute.getMinuteOfHour))
  }

  @Test def malformedDateFails(): Unit = {
    // Month 13 is rejected, and the minute pattern does not accept a date without a time.
    assertThrows(classOf[IllegalArgumentException], () => parseDate("2024-13-45"))
    assertThrows(classOf[IllegalArgumentException], () => parseDateTime("2024-03-05"))
  }
}
