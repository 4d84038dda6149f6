/*
 * Maps an index to contentType applied to that list element.
 */
package app.incidents.screens

internal class ListItemNoOpLambda(
    val contentType: (Any?) -> Any?,
    val list: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(list[index])
    }
}
