package veltelix.util

import java.util.{MissingResourceException, ResourceBundle}

import veltelix.common.DEFAULT_LOCALE

object ResourceHelper {
  val BUNDLE_EXTENSION = "properties"

  /**
   * None when no bundle of that name is on the classpath.
   */
  def getResourceBundleSafe(name: String): Option[ResourceBundle] =
    try Some(ResourceBundle.getBundle(name, DEFAULT_LOCALE))
    catch {
      case _: MissingResourceException => None
    }

  def getString(bundle: String, key: String): String = ResourceBundle.getBundle(bundle, DEFAULT_LOCALE).getString(key)
}
