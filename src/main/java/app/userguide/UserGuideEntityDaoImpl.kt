/*
 * Forwards the guide queries and the insert to the DAO of the holder's current database instance,
 * read on each call; a null instance throws NullPointerException. The AI incident upsert instead
 * runs the interface's default upsert on this object, so it reaches the database through these
 * forwarding methods.
 */
package app.userguide

import app.database2.DatabaseHolder

class UserGuideEntityDaoImpl(@JvmField val holder: DatabaseHolder) : UserGuideEntityDao {
    override suspend fun getGuide(): UserGuideEntity? {
        return holder.databaseInstance!!.userGuideEntityDao().getGuide()
    }

    override suspend fun getAllGuides(): List<UserGuideEntity> {
        return holder.databaseInstance!!.userGuideEntityDao().getAllGuides()
    }

    override suspend fun updateCompletion(id: String, completed: Boolean): Int {
        return holder.databaseInstance!!.userGuideEntityDao().updateCompletion(id, completed)
    }

    override suspend fun upsertAiIncidentPrompt() {
        return upsertUserGuidePrompt("user_guide_ai_incident_features")
    }

    override suspend fun insertGuide(guide: UserGuideEntity) {
        return holder.databaseInstance!!.userGuideEntityDao().insertGuide(guide)
    }
}
