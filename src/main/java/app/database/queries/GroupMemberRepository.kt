package app.database.queries

/**
 * The permissions of the groups (table `permission_to_group`), as the config entity writer
 * (app.sync.ConfigSyncer.syncGroup) replaces them: a group's rows deleted, then its current ones
 * inserted. Room's implementation is members.GroupMemberRepositoryImpl.
 */
interface GroupMemberRepository {
    suspend fun deleteByGroupId(groupId: Long)

    suspend fun insertAll(entities: List<PermissionToGroupEntity>)
}
