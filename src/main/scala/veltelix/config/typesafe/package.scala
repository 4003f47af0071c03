/*
 * Adds implicit extensions to Typesafe Config values: concise JSON rendering and typed getters
 * that fall back to a caller-supplied default when a path is absent. Each typed getter goes
 * through getSafe, which checks hasPath before reading. getAutoInt builds on the string getter so
 * that the literal "auto" selects a computed integer.
 */
package veltelix.config

import java.time.Duration

import com.typesafe.config.{Config, ConfigObject, ConfigRenderOptions}
import veltelix.util.StringHelper

import scala.collection.JavaConverters._
import scala.collection.immutable

package object typesafe {
  implicit class ConfigObjectImprovements(val config: ConfigObject) {
    def renderJson(): String = config.render(ConfigRenderOptions.concise())
  }

  implicit class ConfigImprovements(val config: Config) {

    def renderJson(): String = config.root.renderJson()

    def getAutoInt(path: String, autoValue: => Int): Int = {
      // A missing path reads as "auto", so absent, "auto" and isEmpty values all yield autoValue;
      // "8" yields 8, and a non-numeric string throws from toInt.
      val value: String = getString(path, "auto")
      if (value == "auto" || StringHelper.isEmpty(value)) {
        autoValue
      } else {
        value.toInt
      }
    }

    /**
     * Both arguments are by-name, so only the chosen branch is evaluated; a present path holding
     * the wrong type still throws from the Config getter.
     */
    private def getSafe[T](path: String, get: => T, default: => T): T = {
      if (config.hasPath(path))
        get
      else
        default
    }

    def getBoolean(path: String, default: => Boolean): Boolean =
      getSafe[Boolean](path, config.getBoolean(path), default)

    def getString(path: String, default: => String): String =
      getSafe[String](path, config.getString(path), default)

    def getInt(path: String, default: => Int): Int =
      getSafe[Int](path, config.getInt(path), default)

    def getLong(path: String, default: => Long): Long =
      getSafe[Long](path, config.getLong(path), default)

    def getAnyRef(path: String, default: => AnyRef): AnyRef =
      getSafe[AnyRef](path, config.getValue(path).unwrapped(), default)

    def getStringSeq(path: String, default: => immutable.Seq[String]): immutable.Seq[String] =
      // Copies the Java list into an immutable Scala List to match the declared result type.
      getSafe[immutable.Seq[String]](path, config.getStringList(path).asScala.toList, default)

    def getConfig(path: String, default: => Config): Config =
      getSafe[Config](path, config.getConfig(path), default)

    def getDuration(path: String, default: => Duration): Duration =
      getSafe[Duration](path, config.getDuration(path), default)
  }

}
