/*
 * Function object that discards any input and always returns null.
 */
package app.posts.createpost

object NullReturnLambda : (Any?) -> Any? {

	override fun invoke(p1: Any?): Any? = null

}
