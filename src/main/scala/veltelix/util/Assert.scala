package veltelix.util

import veltelix.exceptions.ExHelper

/**
 * Failures are the localized IllegalArgumentExceptions built by ExHelper.
 */
object Assert {
  def notNull(value: Any, name: String): Unit =
    if (value == null) ExHelper.throwNullArgument(name)

  def hasText(str: String, name: String): Unit =
    if (!StringHelper.hasText(str)) ExHelper.throwStringArgumentNullOrEmpty(name)
}
