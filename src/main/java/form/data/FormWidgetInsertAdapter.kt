/*
 * Writes FormWidgetEntity rows into form_widget for Room. createQuery supplies an
 * insert-or-replace statement with sixteen placeholders, and Room then calls bind once for each
 * entity to fill those placeholders in column order. Nullable fields become SQL NULL, booleans
 * become 1 or 0, and both enums are stored as text.
 */
package form.data

import converters.Converters
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import net.cylerel.app.core.enums.configuration.form.FormWidgetType
import net.cylerel.app.database.AppDatabase_Impl
import java.util.Locale

class FormWidgetInsertAdapter(
    private val database: FormDatabase,
    impl: AppDatabase_Impl
) :
    EntityInsertionAdapter<FormWidgetEntity>(impl) {
        /**
         * A row with the same primary key is replaced rather than rejected. The order of the
         * column list fixes the 1-based indexes that bind uses, so the two must change together.
         */
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `form_widget` (`id`,`pageId`,`sectionId`,`title`,`value`,`uuid`,`creationType`,`order`,`max`,`min`,`step`,`required`,`type`,`decimalFormat`,`doubleCheckbox`,`contentUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: FormWidgetEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.pageId)
            statement.bindLong(3, entity.sectionId)
            // A nullable text column gets NULL when the field is null and the string otherwise;
            // value and uuid, at indexes 5 and 6, follow the same pattern.
            run {
                val _tmp: String? = entity.title
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp)
                }
            }
            run {
                val _tmp_1: String? = entity.value
                if (_tmp_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp_1)
                }
            }
            run {
                val _tmp_2: String? = entity.uuid
                if (_tmp_2 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp_2)
                }
            }
            val _tmp_3: String = Converters.fromCreationType(entity.creationType)
            statement.bindString(7, _tmp_3)
            // order is widened from Int to Long for bindLong: order 3 binds 3 at index 8, and a
            // null order binds NULL.
            val _tmp_4: Int? = entity.order
            if (_tmp_4 == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, _tmp_4.toLong())
            }
            val _tmp_5: Long? = entity.max
            if (_tmp_5 == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, _tmp_5)
            }
            val _tmp_6: Long? = entity.min
            if (_tmp_6 == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, _tmp_6)
            }
            val _tmp_7: Long? = entity.step
            if (_tmp_7 == null) {
                statement.bindNull(11)
            } else {
                statement.bindLong(11, _tmp_7)
            }
            // SQLite has no boolean type, so required binds 1 for true and 0 for false;
            // decimalFormat and doubleCheckbox below follow the same rule.
            val _tmp_8: Int = if (entity.required) 1 else 0
            statement.bindLong(12, _tmp_8.toLong())
            // The widget type is stored as its upper-cased toString(). Locale.ROOT keeps that text
            // the same whatever the device locale is.
            val _tmp_9: String = entity.type.toString().uppercase(Locale.ROOT)
            statement.bindString(13, _tmp_9)
            val _tmp_10: Int = if (entity.decimalFormat) 1 else 0
            statement.bindLong(14, _tmp_10.toLong())
            val _tmp_11: Int = if (entity.doubleCheckbox) 1 else 0
            statement.bindLong(15, _tmp_11.toLong())
            val _tmp_12: String? = entity.contentUrl
            if (_tmp_12 == null) {
                statement.bindNull(16)
            } else {
                statement.bindString(16, _tmp_12)
            }
        }
    }
