/*
 * Adapts a byte stream into a Reader whose charset and BOM-stripped stream come from
 * BOMHelper.withoutBOMStream, with a default charset supplied to it.
 */
package veltelix.io

import java.io.{InputStream, InputStreamReader, Reader}
import java.nio.charset.Charset

import veltelix.BooleanOps
import veltelix.common

class UnicodeReader(in: InputStream, defaultCharset: Charset = common.DEFAULT_CHARSET) extends Reader {
  /**
   * Lazy, so BOMHelper first touches the stream on the first getEncoding, read or close call; even
   * close alone triggers it.
   */
  private lazy val reader: InputStreamReader = {
    val (withoutBom, charset) = BOMHelper.withoutBOMStream(in, defaultCharset)

    // without a detected charset fall back to the platform default
    (charset == null) ? new InputStreamReader(withoutBom) | new InputStreamReader(withoutBom, charset)
  }

  def getEncoding: String = reader.getEncoding

  def read(cbuf: Array[Char], off: Int, len: Int): Int = reader.read(cbuf, off, len)

  def close(): Unit = reader.close()
}

object UnicodeReader {
  /**
    * Size of BOM
    */
  private[io] val BOM_SIZE = 4
}
