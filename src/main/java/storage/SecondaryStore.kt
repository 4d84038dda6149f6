package storage

import app.database.group.MemberRepository

/** The group names a user's timeline shows for its tags (TimelineDependencies.secondaryStore). */
class SecondaryStore(private val members: MemberRepository) {

    /** The stored group's name, or null when the group is not stored. */
    suspend fun findGroupName(groupId: Long): String? = members.getGroupName(groupId)
}
