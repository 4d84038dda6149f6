/*
 * Upserts one value-content entity into form_page_report_value_content, binding ten slots in
 * column order. The content item type, content status and creation type go through Converters'
 * static helpers as text. The full URL and MIME type may be null and are then bound as SQL NULL,
 * and the owning FormReportDaoImpl is held only to reach its converters.
 */
package formreport;

import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;

public final class ValueContentInsertAdapter extends EntityInsertionAdapter {
    public final FormReportDaoImpl dao;

    public ValueContentInsertAdapter(FormReportDaoImpl formReportDaoImpl, AppDatabase_Impl appDatabaseImpl) {
        super(appDatabaseImpl);
        this.dao = formReportDaoImpl;
    }

    @Override
    public final String createQuery() {
        // The first slot goes through nullif, so the 0 bound in bind arrives as NULL in the id
        // column.
        return "INSERT OR REPLACE INTO `form_page_report_value_content` (`id`,`uuid`,`localFormPageReportId`,`localFormPageReportValueId`,`serverId`,`contentItemType`,`fullUrl`,`mimeType`,`contentStatus`,`creationType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        FormPageReportValueContentEntity formPageReportValueContentEntity = (FormPageReportValueContentEntity) obj;
        // Forces a NullPointerException on a null entity before any slot is bound.
        formPageReportValueContentEntity.getClass();
        // The entity's own id is never read; slot 1 is always 0.
        sqliteStatement.bindLong(1, 0);
        sqliteStatement.bindString(2, formPageReportValueContentEntity.getUuid());
        sqliteStatement.bindLong(3, formPageReportValueContentEntity.getLocalFormPageReportId());
        sqliteStatement.bindLong(4, formPageReportValueContentEntity.getLocalFormPageReportValueId());
        sqliteStatement.bindLong(5, formPageReportValueContentEntity.getServerId());
        Converters converters = this.dao.converters;
        sqliteStatement.bindString(6, Converters.contentItemTypeToString(formPageReportValueContentEntity.getContentItemType()));
        String str = formPageReportValueContentEntity.getFullUrl();
        if (str == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, str);
        }
        String str2 = formPageReportValueContentEntity.getMimeType();
        if (str2 == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, str2);
        }
        sqliteStatement.bindString(9, Converters.contentStatusToString(formPageReportValueContentEntity.getContentStatus()));
        sqliteStatement.bindString(10, Converters.creationTypeToString(formPageReportValueContentEntity.getCreationType()));
    }
}
