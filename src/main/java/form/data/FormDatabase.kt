/*
 * Room's form-structure DAO. Each insert calls CoroutinesRoom.execute with a callable built from a
 * kind number, this DAO and the entity or list; those callables reach the insert adapters through
 * the public @JvmField fields, so the field names are part of the contract. insertWidgetContent
 * manages its own transaction inline, and findPageById reads one row straight from a cursor
 * without a transaction.
 */
package form.data

import androidx.room.CoroutinesRoom
import app.dao.RecordLoader
import app.dao.SensorStatusLoader
import app.database.adapter.UpsertAdapter
import app.database.callables.ContentQueryCallable
import app.monitor.data.DaoQueryCallable
import app.monitor.data.DaoResultCallable
import app.monitor.data.ListLookupCallable
import app.monitor.data.LookupCallable
import converters.Converters
import net.cylerel.app.database.AppDatabase_Impl
import java.util.concurrent.Callable

/**
 * Room's implementation of [FormDao] (AppDatabase.formStructureDao()). Each insert runs in a
 * transaction through the merged callables, which read the adapters below by these names
 * (the fall-through kinds of each callable are this DAO's).
 */
class FormDatabase(@JvmField val database: AppDatabase_Impl) : FormDao {
    /** The database under the name the list loaders read. */
    @JvmField val roomDb: AppDatabase_Impl = database

    /**
     * A Converters instance exposed as a field; findPageById itself calls the converter
     * statically.
     */
    @JvmField val converters = Converters()

    /**
     * One adapter per entity kind; each is built with the database it writes to.
     */
    @JvmField val formInsertion = FormInsertAdapter(database)

    @JvmField val pageAdapter = FormPageInsertAdapter(database)

    @JvmField val sectionDao = FormSectionInsertAdapter(database)

    /**
     * The widget and widget-item adapters also get this DAO, unlike the form, page and section
     * ones.
     */
    @JvmField val widgetDao = FormWidgetInsertAdapter(this, database)

    /** The widget items (RecordLoader's list insert). */
    @JvmField val sensorDao = FormWidgetItemInsertAdapter(this, database)

    /** The conditionals (SensorStatusLoader's list insert). */
    @JvmField val statusDao = UpsertAdapter(this, database, 3)

    /** One conditional (DaoResultCallable's insert). */
    @JvmField val conditionalInsertion = UpsertAdapter(this, database, 3)

    /**
     * Used directly by insertWidgetContent below, not through a merged callable.
     */
    @JvmField val contentAdapter = FormWidgetContentInsertAdapter(database)

    /**
     * execute returns the callable's result untyped, so each call casts it to the row id the
     * interface promises.
     */
    override suspend fun insertForm(entity: FormEntity): Long =
        CoroutinesRoom.execute(database, true, DaoQueryCallable(6, this, entity)) as Long

    override suspend fun insertPage(entity: FormPageEntity): Long =
        CoroutinesRoom.execute(database, true, ContentQueryCallable(5, this, entity)) as Long

    override suspend fun insertSection(entity: FormSectionEntity): Long =
        CoroutinesRoom.execute(database, true, ListLookupCallable(5, this, entity)) as Long

    override suspend fun insertWidget(entity: FormWidgetEntity): Long =
        CoroutinesRoom.execute(database, true, LookupCallable(5, this, entity)) as Long

    /**
     * The cast is unchecked because the list type is erased at run time; the loader must return
     * row ids in insertion order.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun insertWidgetItems(entities: ArrayList<FormWidgetItemEntity>): List<Long> =
        CoroutinesRoom.execute(database, true, RecordLoader(1, this, entities)) as List<Long>

    override suspend fun insertWidgetContent(entity: FormWidgetContentEntity): Long =
        CoroutinesRoom.execute(database, true, Callable {
            // The transaction is marked successful only after the insert returns, so an exception
            // skips setTransactionSuccessful and endTransaction then rolls back.
            database.beginTransaction()
            try {
                contentAdapter.insertAndReturnId(entity).also { database.setTransactionSuccessful() }
            } finally {
                database.endTransaction()
            }
        })

    /**
     * Same pattern as insertWidgetItems, but for the conditionals list.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun insertConditionals(conditionals: ArrayList<FormConditionalEntity>): List<Long> =
        CoroutinesRoom.execute(database, true, SensorStatusLoader(1, this, conditionals)) as List<Long>

    override suspend fun insertFormConditional(entity: FormConditionalEntity): Long =
        CoroutinesRoom.execute(database, true, DaoResultCallable(7, this, entity)) as Long

    /**
     * Passes false for the transaction flag because it only reads.
     */
    override suspend fun findPageById(id: Long): FormPageEntity? =
        CoroutinesRoom.execute(database, false, Callable {
            // Column order fixes the cursor indexes 0 to 7 used below. `order` is backquoted
            // because it is an SQL keyword. No row gives null, the required and multipleFilling
            // integers count as true when nonzero, and a null order stays null.
            database.query("SELECT id, formId, title, uuid, creationType, required, multipleFilling, `order` FROM form_page WHERE id = ? LIMIT 1", arrayOf<Any>(id)).use { c ->
                if (!c.moveToFirst()) null
                else FormPageEntity(
                    c.getLong(0), c.getLong(1), c.getString(2), c.getString(3),
                    Converters.toCreationType(c.getString(4)), c.getInt(5) != 0, c.getInt(6) != 0,
                    if (c.isNull(7)) null else c.getInt(7)
                )
            }
        })
}
