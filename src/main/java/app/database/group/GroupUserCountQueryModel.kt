package app.database.group

data class GroupUserCountQueryModel(
    val name: String?,
    val groupId: Long,
    val userIds: Int
) {
    /**
     * Covers all three properties, matching the generated equals for hash-based collections.
     */
    override fun hashCode(): Int =
        (groupId.hashCode() * 31 + (name?.hashCode() ?: 0)) * 31 + userIds.hashCode()

    override fun toString(): String =
        "GroupUserCountQueryModel(groupId=$groupId, name=$name, userIds=$userIds)"
}
