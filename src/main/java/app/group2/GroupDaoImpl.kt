/*
 * Implements GroupDao by forwarding each call to the group DAO of the database held by
 * DatabaseHolder and returning its results unchanged.
 */
package app.group2

import app.database2.DatabaseHolder

class GroupDaoImpl (private val dataSource: DatabaseHolder) : GroupDao {
    override suspend fun getGroupById(groupId: Long): GroupEntity? {
        // The database must be set before any call; if it is null, a NullPointerException is
        // thrown here.
        return dataSource.database!!.groupDao().getGroupById(groupId)
    }

    override suspend fun countGroupById(groupId: Long): Int {
        return dataSource.database!!.groupDao().countGroupById(groupId)
    }

    override suspend fun getUserIdsForGroup(groupId: Long): List<Long> {
        return dataSource.database!!.groupDao().getUserIdsForGroup(groupId)
    }

    override suspend fun insertGroup(group: GroupEntity) {
        dataSource.database!!.groupDao().insertGroup(group)
    }
}
