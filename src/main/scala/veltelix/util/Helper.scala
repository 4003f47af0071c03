package veltelix.util

import scala.util.Properties.lineSeparator

object Helper {
  /**
   * Writes frames one a line as Java's own trace does; depth 0 writes them all, else the first depth.
   */
  def fillStackTrace(sb: StringBuilder, frames: Array[StackTraceElement], depth: Int): Unit = {
    val written = if (depth == 0) frames else frames.take(depth)
    written.foreach { frame =>
      if (sb.nonEmpty)
        sb.append(lineSeparator)
      sb.append("\tat ").append(frame)
    }
  }
}
