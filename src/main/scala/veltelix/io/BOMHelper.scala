package veltelix.io

import java.io.{InputStream, PushbackInputStream}
import java.nio.charset.Charset

object BOMHelper {
  /**
   * UTF-32LE stands before UTF-16LE: both start with FF FE.
   */
  private val BOMS = Seq(
    Seq(0xEF, 0xBB, 0xBF) -> "UTF-8",
    Seq(0x00, 0x00, 0xFE, 0xFF) -> "UTF-32BE",
    Seq(0xFF, 0xFE, 0x00, 0x00) -> "UTF-32LE",
    Seq(0xFE, 0xFF) -> "UTF-16BE",
    Seq(0xFF, 0xFE) -> "UTF-16LE")

  /**
   * Gives the stream after the BOM with the BOM's charset; with no BOM every byte stays readable and
   * the charset is defaultCharset.
   */
  def withoutBOMStream(in: InputStream, defaultCharset: Charset): (InputStream, Charset) = {
    val stream = new PushbackInputStream(in, UnicodeReader.BOM_SIZE)
    val head = new Array[Byte](UnicodeReader.BOM_SIZE)
    var count = 0
    var read = 0
    while (count < head.length && { read = stream.read(head, count, head.length - count); read > 0 })
      count += read

    val found = BOMS.find { case (bom, _) =>
      bom.length <= count && bom.indices.forall(i => (head(i) & 0xFF) == bom(i))
    }
    val bomLength = found.map(_._1.length).getOrElse(0)
    if (count > bomLength)
      stream.unread(head, bomLength, count - bomLength)

    (stream, found.map(bom => Charset.forName(bom._2)).getOrElse(defaultCharset))
  }
}
