/*
 * Implements FormDao by passing each overridden call, unchanged, to the DAO that
 * formStructureDao() returns on the database currently held by DatabaseHolder, and returning its
 * result.
 */
package form.data

import app.database2.DatabaseHolder

class FormDaoDelegate(
    private val database: DatabaseHolder
) : FormDao {
    /**
     * The DAO is looked up again on every access, not cached, so each call uses whatever database
     * the holder has at that moment. db must be non-null by then, or the !! throws
     * NullPointerException before any DAO work starts.
     */
    val dao: FormDao get() = database.db!!.formStructureDao()
    override suspend fun insertForm(entity: FormEntity) =
        dao.insertForm(entity)

    override suspend fun insertPage(entity: FormPageEntity) =
        dao.insertPage(entity)

    override suspend fun insertSection(entity: FormSectionEntity) =
        dao.insertSection(entity)

    override suspend fun insertWidget(entity: FormWidgetEntity) =
        dao.insertWidget(entity)

    override suspend fun insertWidgetItems(entities: ArrayList<FormWidgetItemEntity>) =
        dao.insertWidgetItems(entities)

    override suspend fun insertWidgetContent(entity: FormWidgetContentEntity) =
        dao.insertWidgetContent(entity)

    override suspend fun insertConditionals(conditionals: ArrayList<FormConditionalEntity>) =
        dao.insertConditionals(conditionals)

    override suspend fun insertFormConditional(entity: FormConditionalEntity) =
        dao.insertFormConditional(entity)

    override suspend fun findPageById(id: Long) =
        dao.findPageById(id)
}
