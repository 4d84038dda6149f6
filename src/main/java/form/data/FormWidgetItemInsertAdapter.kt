/*
 * Writes FormWidgetItemEntity rows into form_widget_item for Room. createQuery gives an
 * insert-or-replace statement with ten placeholders, and bind fills them from one entity in the
 * same column order. Nullable fields become SQL NULL, notify becomes 1 or 0, and both enums are
 * stored as text.
 */
package form.data

import converters.Converters
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import net.cylerel.app.core.enums.configuration.form.FormWidgetAlertType
import net.cylerel.app.database.AppDatabase_Impl
import java.util.Locale

class FormWidgetItemInsertAdapter(
    private val database: FormDatabase,
    impl: AppDatabase_Impl
) :
    EntityInsertionAdapter<FormWidgetItemEntity>(impl) {
        /**
         * Re-inserting an item whose id already exists overwrites that row instead of failing. The
         * column order here sets the bind indexes.
         */
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `form_widget_item` (`id`,`widgetId`,`title`,`link`,`uuid`,`creationType`,`order`,`notify`,`alertType`,`score`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: FormWidgetItemEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.widgetId)
            run {
                val _tmp: String? = entity.title
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmp)
                }
            }
            run {
                val _tmp_1: String? = entity.link
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp_1)
                }
            }
            run {
                val _tmp_2: String? = entity.uuid
                if (_tmp_2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp_2)
                }
            }
            val _tmp_3: String = Converters.fromCreationType(entity.creationType)
            statement.bindString(6, _tmp_3)
            // A null order binds NULL at index 7; otherwise the Int is widened to Long, so order 2
            // binds 2.
            val _tmp_4: Int? = entity.order
            if (_tmp_4 == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, _tmp_4.toLong())
            }
            val _tmp_5: Int = if (entity.notify) 1 else 0
            statement.bindLong(8, _tmp_5.toLong())
            // alertType is stored as its upper-cased toString(), using Locale.ROOT so the text
            // does not change with the device locale.
            val _tmp_6: String = entity.alertType.toString().uppercase(Locale.ROOT)
            statement.bindString(9, _tmp_6)
            // A null score binds NULL, not 0, so a missing score and a zero score stay distinct in
            // the column.
            val _tmp_7: Int? = entity.score
            if (_tmp_7 == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, _tmp_7.toLong())
            }
        }
    }
