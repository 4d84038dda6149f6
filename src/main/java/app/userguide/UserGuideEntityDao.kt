/*
 * Room queries over user_guide, plus a default upsert that marks a guide complete, or inserts a
 * prompting row when no row has that id; only the AI incident wrapper runs it in a transaction.
 */
package app.userguide

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface UserGuideEntityDao {

    /**
     * With no ORDER BY, which row comes back is not fixed; an empty table gives null.
     */
    @Query(
        value = """
            SELECT * FROM user_guide
            LIMIT 1
        """
    )
    suspend fun getGuide(): UserGuideEntity?

    @Query(
        value = """
            SELECT * FROM user_guide
            WHERE showPrompt = 1
        """
    )
    suspend fun getAllGuides(): List<UserGuideEntity>

    @Query(
        value = """
            UPDATE user_guide 
            SET complete = :completed
            WHERE id = :id
        """
    )
    suspend fun updateCompletion(
        id: String,
        completed: Boolean
    ): Int

    @Transaction
    suspend fun upsertAiIncidentPrompt() = upsertUserGuidePrompt("user_guide_ai_incident_features")

    /**
     * On the first call for an id, 0 rows are updated, so a row with complete false is inserted;
     * on a repeat call, 1 row is updated and complete becomes true.
     */
    suspend fun upsertUserGuidePrompt(id: String) {
        val updated = updateCompletion(id, true)
        if (updated > 0) {
            return
        }
        return insertGuide(UserGuideEntity(id = id, complete = false, showPrompt = true))
    }

    @Insert(
        onConflict = OnConflictStrategy.ABORT
    )
    suspend fun insertGuide(
        guide: UserGuideEntity
    )
}
