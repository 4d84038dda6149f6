package app.database.group

data class GroupUserCountQueryModel(
    @JvmField
    val name: String?,
    val groupId: Long,
    val userIds: Int
) {
    /** The group's user count, as the admin user stats read it. */
    @JvmField
    val count: Int = userIds

    /**
     * Covers all three properties, matching the generated equals for hash-based collections.
     */
    override fun hashCode(): Int =
        (groupId.hashCode() * 31 + (name?.hashCode() ?: 0)) * 31 + userIds.hashCode()

    override fun toString(): String =
        "GroupUserCountQueryModel(groupId=$groupId, name=$name, userIds=$userIds)"
}
