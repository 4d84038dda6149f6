/*
 * Upserts a search-index row linking an identifier to a form report id and its creation type;
 * DeleteSearchIndexQuery later removes these rows by substring match. bind fills three slots in
 * column order and turns the creation type into text through Converters.
 */
package formreport;

import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;

public final class SearchIndexInsertAdapter extends EntityInsertionAdapter {
    public final FormReportDaoImpl dao;

    public SearchIndexInsertAdapter(FormReportDaoImpl formReportDaoImpl, AppDatabase_Impl appDatabaseImpl) {
        super(appDatabaseImpl);
        this.dao = formReportDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row that clashes with an existing key overwrites it instead of
        // failing on the constraint.
        return "INSERT OR REPLACE INTO `form_page_report_search` (`identifier`,`formReportId`,`creationType`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        FormPageReportSearchEntity formPageReportSearchEntity = (FormPageReportSearchEntity) obj;
        sqliteStatement.bindString(1, formPageReportSearchEntity.getIdentifier());
        sqliteStatement.bindLong(2, formPageReportSearchEntity.getFormReportId());
        Converters converters = this.dao.converters;
        sqliteStatement.bindString(3, Converters.creationTypeToString(formPageReportSearchEntity.getCreationType()));
    }
}
