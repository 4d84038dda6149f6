/*
 * Writes one comment entity into form_report_comment through Room's insertion adapter: createQuery
 * supplies the upsert SQL and bind fills its ten placeholders from the entity in column order.
 * bind reads the owning FormReportDaoImpl's converters field, while the conversions themselves are
 * static Converters calls that turn the creation type into text and dates into longs. Nullable
 * values (user id, both dates and the comment text) become SQL NULL.
 */
package formreport;

import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;

public final class CommentInsertAdapter extends EntityInsertionAdapter {
    public final FormReportDaoImpl dao;

    public CommentInsertAdapter(FormReportDaoImpl formReportDaoImpl, AppDatabase_Impl appDatabaseImpl) {
        super(appDatabaseImpl);
        this.dao = formReportDaoImpl;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a bound 0 into NULL, so the id column never receives the value 0 from
        // this statement.
        return "INSERT OR REPLACE INTO `form_report_comment` (`id`,`serverId`,`creationType`,`periodId`,`formReportId`,`monitorId`,`userId`,`clientDate`,`serverDate`,`comment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        FormReportCommentEntity formReportCommentEntity = (FormReportCommentEntity) obj;
        // Dereferences the entity so a null argument throws here before any placeholder is bound.
        formReportCommentEntity.getClass();
        // The entity's own id is never read; slot 1 is always 0.
        sqliteStatement.bindLong(1, 0);
        sqliteStatement.bindLong(2, formReportCommentEntity.getServerId());
        Converters converters = this.dao.converters;
        sqliteStatement.bindString(3, Converters.creationTypeToString(formReportCommentEntity.getCreationType()));
        sqliteStatement.bindLong(4, formReportCommentEntity.getPeriodId());
        sqliteStatement.bindLong(5, formReportCommentEntity.getFormReportId());
        sqliteStatement.bindLong(6, formReportCommentEntity.getMonitorId());
        Long l = formReportCommentEntity.getUserId();
        if (l == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindLong(7, l);
        }
        // dateToLong can yield null, in which case slot 8 becomes SQL NULL rather than a number.
        Long dateToLong = Converters.dateToLong(formReportCommentEntity.getClientDate());
        if (dateToLong == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindLong(8, dateToLong);
        }
        Long dateToLong2 = Converters.dateToLong(formReportCommentEntity.getServerDate());
        if (dateToLong2 == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindLong(9, dateToLong2);
        }
        String str = formReportCommentEntity.getComment();
        if (str == null) {
            sqliteStatement.bindNull(10);
        } else {
            sqliteStatement.bindString(10, str);
        }
    }
}
