/*
 * Declares an empty abstract helper class and a singleton instance of it.
 */
package veltelix.config.typesafe

object ConfigHelper extends ConfigHelper

abstract class ConfigHelper
