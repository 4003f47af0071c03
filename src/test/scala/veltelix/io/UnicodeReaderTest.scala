/*
 * Feeds byte sequences through UnicodeReader and compares the reported encoding name, in Java's
 * historical form such as UTF8, with the decoded text.
 */
package veltelix.io

import java.io.{BufferedReader, ByteArrayInputStream}
import java.nio.charset.{Charset, StandardCharsets}

import org.junit.Assert._
import org.junit.Test

class UnicodeReaderTest {
  private def read(bytes: Seq[Int], charset: Charset = StandardCharsets.UTF_8): (String, String) = {
    val reader = new UnicodeReader(new ByteArrayInputStream(bytes.map(_.toByte).toArray), charset)
    val text = new BufferedReader(reader).lines().toArray.mkString("\n")
    (reader.getEncoding, text)
  }

  @Test def bomIsSkippedAndItsCharsetUsed(): Unit = {
    assertEquals(("UTF8", "ab"), read(Seq(0xEF, 0xBB, 0xBF, 'a', 'b')))
    // FF FE h 00 is not UTF-32LE because its third and fourth bytes are not zero, so it falls to
    // UTF-16LE. FF FE 00 00 then matches UTF-32LE first.
    assertEquals(("UnicodeLittleUnmarked", "hi"), read(Seq(0xFF, 0xFE, 'h', 0, 'i', 0)))
    assertEquals(("UTF-32LE", "a"), read(Seq(0xFF, 0xFE, 0, 0, 'a', 0, 0, 0)))
  }

  @Test def withoutBomEveryByteIsReadInTheDefaultCharset(): Unit = {
    assertEquals(("UTF8", "héllo"), read("héllo".getBytes(StandardCharsets.UTF_8).map(_ & 0xFF)))
    assertEquals(("ISO8859_1", "hé"), read(Seq('h', 0xE9), StandardCharsets.ISO_8859_1))
    assertEquals(("UTF8", "a"), read(Seq('a')))
    val empty = new UnicodeReader(new ByteArrayInputStream(Array()))
    // An empty stream finds no BOM and reads as end of input.
    assertEquals(-1, empty.read(new Array[Char](4), 0, 4))
  }
}
