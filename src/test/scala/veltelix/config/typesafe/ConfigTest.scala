/*
 * Checks the default-taking getters on a Typesafe Config parsed from inline HOCON. A present key
 * gives its value, a missing key gives the supplied default, and a present value of the wrong type
 * still fails. It also covers getAutoInt's handling of auto and empty text, and single-line JSON
 * rendering.
 */
package veltelix.config.typesafe

import java.time.Duration

import com.typesafe.config.{ConfigException, ConfigFactory}
import org.junit.Assert._
import org.junit.Test

class ConfigTest {
  /**
   * Holds one key per case below; l is past the Int range, so it exercises getLong, and bad is
   * text no number parser accepts.
   */
  private val config = ConfigFactory.parseString(
    """s = text, i = 7, l = 8000000000, b = true, seq = [a, b], sub { x = 1 }, d = 5s
      |auto = auto, empty = "", n = 12, bad = abc""".stripMargin)
  private val other = ConfigFactory.parseString("y = 2")

  @Test def gettersGiveValueOrDefault(): Unit = {
    assertEquals("text", config.getString("s", "none"))
    assertEquals("none", config.getString("missing", "none"))
    assertEquals(7, config.getInt("i", 0))
    assertEquals(3, config.getInt("missing", 3))
    assertEquals(8000000000L, config.getLong("l", 0L))
    assertEquals(4L, config.getLong("missing", 4L))
    assertTrue(config.getBoolean("b", false))
    assertFalse(config.getBoolean("missing", false))
    assertEquals(List("a", "b"), config.getStringSeq("seq", Nil))
    assertEquals(List("z"), config.getStringSeq("missing", List("z")))
    assertEquals(1, config.getConfig("sub", other).getInt("x"))
    // A missing sub-config gives back the very fallback instance.
    assertSame(other, config.getConfig("missing", other))
    assertEquals(Duration.ofSeconds(5), config.getDuration("d", Duration.ZERO))
    assertEquals(Duration.ZERO, config.getDuration("missing", Duration.ZERO))
    assertEquals(Integer.valueOf(7), config.getAnyRef("i", "none"))
    assertEquals("none", config.getAnyRef("missing", "none"))
    // A present key of the wrong type throws rather than yielding the default.
    assertThrows(classOf[ConfigException.WrongType], () => config.getInt("s", 0))
  }

  @Test def getAutoInt(): Unit = {
    // auto, an empty string and a missing key all fall back to the default; numeric text such as
    // 12 is parsed, and other text throws.
    assertEquals(5, config.getAutoInt("auto", 5))
    assertEquals(5, config.getAutoInt("empty", 5))
    assertEquals(5, config.getAutoInt("missing", 5))
    assertEquals(12, config.getAutoInt("n", 5))
    assertThrows(classOf[NumberFormatException], () => config.getAutoInt("bad", 5))
  }

  @Test def renderJsonIsOneLine(): Unit = {
    assertEquals("""{"x":1}""", config.getConfig("sub").renderJson())
    assertEquals("""{"y":2}""", other.root.renderJson())
  }
}
