/*
 * Room insertion adapters that write form, form_page, form_section and form_widget_content rows.
 * Room calls each adapter's createQuery for the SQL with placeholders, then calls bind once per
 * entity to fill them. Nullable text and numbers go through bindText and bindNumber, so null
 * becomes SQL NULL. Enum fields are stored as the strings Converters returns for them, and
 * booleans are stored as 1 or 0.
 */
package form.data

import app.network.api.MoshiJson
import converters.Converters
import net.cylerel.app.database.AppDatabase_Impl
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.EntityInsertionAdapter

/** Binds [value] at [index], or NULL. */
private fun SupportSQLiteStatement.bindText(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindString(index, value)

/** Binds [value] at [index], or NULL. */
private fun SupportSQLiteStatement.bindNumber(index: Int, value: Long?) =
    if (value == null) bindNull(index) else bindLong(index, value)

/** The form row of FormDatabase.insertForm (OR REPLACE: the sync's id overwrites the row; id 0 is generated, as for every row here). */
class FormInsertAdapter(db: AppDatabase_Impl) : EntityInsertionAdapter<FormEntity>(db) {
    // nullif(?, 0) turns a bound id of 0 into NULL, and any other id is kept. For example, id 42
    // is inserted as 42, and OR REPLACE swaps out an existing row with that key.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `form` (`id`,`name`,`uuid`,`creationType`,`description`,`accountIds`,`status`,`nodeId`,`maxScore`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    // The placeholder indices follow the column list in createQuery one to one, so a column added
    // or reordered there must be matched here.
    override fun bind(statement: SupportSQLiteStatement, entity: FormEntity) {
        // The raw id is bound here; the SQL's nullif decides whether it is generated.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.uuid)
        statement.bindString(4, Converters.fromCreationType(entity.creationType))
        statement.bindText(5, entity.description)
        // accountIds is stored as a JSON text list with boxed Long elements, so readers of this
        // column must parse that same format.
        statement.bindString(6, MoshiJson.toJsonList(entity.accountIds, Long::class.javaObjectType))
        statement.bindString(7, Converters.fromActivityStatus(entity.status))
        statement.bindNumber(8, entity.nodeId)
        // The Int score is widened to Long for binding. Null stays NULL rather than 0.
        statement.bindNumber(9, entity.maxScore?.toLong())
    }
}

/** A form_page row of FormDatabase.insertPage. */
class FormPageInsertAdapter(db: AppDatabase_Impl) : EntityInsertionAdapter<FormPageEntity>(db) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `form_page` (`id`,`formId`,`title`,`uuid`,`creationType`,`required`,`multipleFilling`,`order`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: FormPageEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.formId)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.uuid)
        statement.bindString(5, Converters.fromCreationType(entity.creationType))
        // SQLite has no boolean type, so required and multipleFilling are written as 1 or 0.
        statement.bindLong(6, if (entity.required) 1L else 0L)
        statement.bindLong(7, if (entity.multipleFilling) 1L else 0L)
        // A null order is stored as NULL, not 0.
        statement.bindNumber(8, entity.order?.toLong())
    }
}

/** A form_section row of FormDatabase.insertSection. */
class FormSectionInsertAdapter(db: AppDatabase_Impl) : EntityInsertionAdapter<FormSectionEntity>(db) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `form_section` (`id`,`pageId`,`title`,`uuid`,`creationType`,`order`,`collapsible`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: FormSectionEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.pageId)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.uuid)
        statement.bindString(5, Converters.fromCreationType(entity.creationType))
        statement.bindNumber(6, entity.order?.toLong())
        // collapsible is written as 1 or 0, like the page flags above.
        statement.bindLong(7, if (entity.collapsible) 1L else 0L)
    }
}

/** A form_widget_content row (a widget's picture or file) of FormDatabase.insertWidgetContent; id 0 is generated. */
class FormWidgetContentInsertAdapter(db: AppDatabase_Impl) : EntityInsertionAdapter<FormWidgetContentEntity>(db) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `form_widget_content` (`id`,`widgetId`,`serverId`,`contentItemType`,`fullUrl`,`mimeType`,`contentStatus`,`creationType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: FormWidgetContentEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.widgetId)
        // serverId has no nullif, so a 0 here is stored as 0.
        statement.bindLong(3, entity.serverId)
        statement.bindString(4, Converters.fromContentItemType(entity.contentItemType))
        statement.bindText(5, entity.fullUrl)
        statement.bindText(6, entity.mimeType)
        statement.bindString(7, Converters.fromContentStatus(entity.contentStatus))
        statement.bindString(8, Converters.fromCreationType(entity.creationType))
    }
}
