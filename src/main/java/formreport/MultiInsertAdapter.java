/*
 * One insertion adapter class serves two tables, chosen by the kind fixed at construction: kind 0
 * upserts pop scan values into form_page_report_value_pop_scan, and every other kind upserts rows
 * into incident_to_incident_category. createQuery and bind switch on the same kind, so the SQL and
 * the binding agree for a given instance. Only the pop scan branch needs the owner object, which
 * it casts to FormReportDaoImpl, and FormReportDaoImpl builds this adapter with kind 0.
 */
package formreport;

import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;
import app.incident4.IncidentToDalviRoEntity;

public final class MultiInsertAdapter extends EntityInsertionAdapter {
    /**
     * Selects both the query and the binder: 0 means pop scan, and anything else means the
     * incident category link.
     */
    public final int kind;
    /**
     * Must be a FormReportDaoImpl when kind is 0, or the cast in bind throws ClassCastException;
     * the other branch ignores it.
     */
    public final Object converterOwner;

    public MultiInsertAdapter(Object converterOwner, AppDatabase_Impl appDatabaseImpl, int i) {
        super(appDatabaseImpl);
        this.kind = i;
        this.converterOwner = converterOwner;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `form_page_report_value_pop_scan` (`uuid`,`widgetUuid`,`periodId`,`monitorId`,`localFormPageReportValueId`,`formReportId`,`formPageReportId`,`creationType`,`userId`,`sensorId`,`date`,`sensorSerial`,`sensorName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `incident_to_incident_category` (`incidentUuid`,`categoryId`,`creationType`) VALUES (?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                FormPageReportValuePopScanEntity formPageReportValuePopScanEntity = (FormPageReportValuePopScanEntity) obj;
                // uuid is bound with no null branch, unlike widgetUuid, sensorSerial and
                // sensorName, which fall back to SQL NULL.
                sqliteStatement.bindString(1, formPageReportValuePopScanEntity.getUuid());
                String str = formPageReportValuePopScanEntity.getWidgetUuid();
                if (str == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, str);
                }
                sqliteStatement.bindLong(3, formPageReportValuePopScanEntity.getPeriodId());
                sqliteStatement.bindLong(4, formPageReportValuePopScanEntity.getMonitorId());
                sqliteStatement.bindLong(5, formPageReportValuePopScanEntity.getLocalFormPageReportValueId());
                sqliteStatement.bindLong(6, formPageReportValuePopScanEntity.getFormReportId());
                sqliteStatement.bindLong(7, formPageReportValuePopScanEntity.getFormPageReportId());
                FormReportDaoImpl formReportDaoImpl = (FormReportDaoImpl) this.converterOwner;
                Converters converters = formReportDaoImpl.converters;
                sqliteStatement.bindString(8, Converters.creationTypeToString(formPageReportValuePopScanEntity.getCreationType()));
                sqliteStatement.bindLong(9, formPageReportValuePopScanEntity.getUserId());
                sqliteStatement.bindLong(10, formPageReportValuePopScanEntity.getSensorId());
                // A null date from dateToLong becomes SQL NULL in slot 11.
                Long dateToLong = Converters.dateToLong(formPageReportValuePopScanEntity.getDate());
                if (dateToLong == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindLong(11, dateToLong);
                }
                String str2 = formPageReportValuePopScanEntity.getSensorSerial();
                if (str2 == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindString(12, str2);
                }
                String str3 = formPageReportValuePopScanEntity.getSensorName();
                if (str3 == null) {
                    sqliteStatement.bindNull(13);
                    // Each branch returns so control does not fall through into the default case,
                    // which would cast the pop scan entity to IncidentToDalviRoEntity.
                    return;
                } else {
                    sqliteStatement.bindString(13, str3);
                    return;
                }
            default:
                // Three slots in column-list order: the incident uuid, the category id, and the
                // creation type as text.
                IncidentToDalviRoEntity incidentToDalviRoEntity = (IncidentToDalviRoEntity) obj;
                sqliteStatement.bindString(1, incidentToDalviRoEntity.incidentUuid);
                sqliteStatement.bindLong(2, incidentToDalviRoEntity.categoryId);
                sqliteStatement.bindString(3, Converters.creationTypeToString(incidentToDalviRoEntity.creationType));
                return;
        }
    }
}
