/*
 * Serves comment data for an incident by passing each call straight to zenroVelDao with the same
 * arguments. Every method dereferences databaseProvider.database with !!, so any call made while
 * it is null throws NullPointerException.
 */
package app.incident.comments

import androidx.paging.x0_2
import storage.DatabaseProvider
import zc.i_2

class ZenroVelLocalSource(
    val databaseProvider: DatabaseProvider,
) : ContentDataSourceContract {
    override fun observeCommentCount(incidentUuid: String): i_2<Int> {
        return databaseProvider.database!!.zenroVelDao().observeCommentCount(incidentUuid)
    }

    override fun pagedComments(incidentUuid: String): x0_2<Int, ZenroVelQueryModel> {
        return databaseProvider.database!!.zenroVelDao().pagedComments(incidentUuid)
    }

    override suspend fun deleteComment(
        incidentUuid: String?,
        commentUuid: String?,
    ): Int? {
        return databaseProvider.database!!.zenroVelDao().deleteComment(incidentUuid, commentUuid)
    }
}
