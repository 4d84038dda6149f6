/*
 * Function object that ignores its argument and always returns null.
 */
package app.posts.createpost

object NullInputLambda : (Any?) -> Any? {

	override fun invoke(p1: Any?): Any? = null

}
