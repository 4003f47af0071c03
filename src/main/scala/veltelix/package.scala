package object veltelix {

  /**
   * condition ? a | b gives a when condition holds, else b; only that branch is evaluated.
   */
  implicit class BooleanOps(val condition: Boolean) extends AnyVal {
    def ?[T](whenTrue: => T): Choice[T] = new Choice(condition, whenTrue)
  }

  class Choice[T](condition: Boolean, whenTrue: => T) {
    def |(whenFalse: => T): T = if (condition) whenTrue else whenFalse
  }
}
