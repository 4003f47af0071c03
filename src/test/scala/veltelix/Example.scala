package veltelix

import java.io.{BufferedReader, FileInputStream}

import veltelix.exceptions.{ExHelper, InternalException}
import veltelix.io.UnicodeReader
import veltelix.util.State.INTERNAL_ERROR

/**
 * Reads each file named as an argument through UnicodeReader and prints its encoding and text,
 * then prints the message ExHelper builds for an exception with a cause.
 */
object Example {
  def main(args: Array[String]): Unit = {
    args.foreach { file =>
      val reader = new UnicodeReader(new FileInputStream(file))
      try {
        println(s"$file: ${reader.getEncoding}")
        new BufferedReader(reader).lines().forEach(line => println(line))
      } finally reader.close()
    }

    println(ExHelper.getMessage(new InternalException(INTERNAL_ERROR, "example failure", new IllegalStateException("cause"))))
  }
}
