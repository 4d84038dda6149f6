/*
 * Maps every item to null, so all template rows share one content type.
 */
package app.incidents.templates

object ItemKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
