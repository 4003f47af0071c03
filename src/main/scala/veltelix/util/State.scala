package veltelix.util

/**
 * Error codes carried by InternalException.
 */
object State extends Enumeration {
  type Type = Value

  val INTERNAL_ERROR: Type = Value("INTERNAL_ERROR")
}
