package veltelix.collections

object CollectionHelper {
  /**
   * The items not among excluded, in their order.
   */
  def exclude[T](items: Iterable[T], excluded: Seq[T]): Iterable[T] = items.filterNot(excluded.contains)
}
