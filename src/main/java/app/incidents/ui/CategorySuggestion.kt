/*
 * Value type for a category suggestion. Equality compares name, id and parentId, and hashCode
 * combines the same three fields, so equal instances always hash alike.
 */
package app.incidents.ui

/** Category suggestion. */
class CategorySuggestion(val id: Long, val parentId: Long?, val name: String) :
    IxdaRoBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CategorySuggestion) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (id != other.id) {
            return false
        }
        // A null parentId is equal only to another null parentId.
        if (parentId != other.parentId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: with name hash h and id hash i this gives (h*31 + i)*31, then adds parentId's
        // hash, or 0 when parentId is null.
        val result = (name.hashCode() * 31 + id.hashCode()) * 31
        return result + (parentId?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "CategorySuggestion(name=$name, id=$id, parentId=$parentId)"
}
