/*
 * Pairs a group id with its nullable name, and hashCode treats a null name as 0.
 */
package app.database.group

data class GroupSummaryQueryModel(
    val name: String?,
    val groupId: Long
) {
    override fun hashCode(): Int = groupId.hashCode() * 31 + (name?.hashCode() ?: 0)

    override fun toString(): String = "GroupSummaryQueryModel(groupId=$groupId, name=$name)"
}
