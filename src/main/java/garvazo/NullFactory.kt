package garvazo

/**
 * Content type provider that returns null for every item
 */

internal object NullFactory : (Any?) -> Any? {
  /**
   * Returning null for all items gives them all the same content type.
   */
  override fun invoke(nothing: Any?): Any? {
    return null
  }
}
