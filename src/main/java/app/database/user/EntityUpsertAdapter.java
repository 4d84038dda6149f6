package app.database.user;

/* held until the DAO that builds this is in the build
import app.database.callables.IncidentSheetCallbacks;
*/

import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;
import androidx.room.EntityInsertionAdapter;

import net.cylerel.app.database.AppDatabase_Impl;

/**
 * Two INSERT OR REPLACE statements picked by variant: 0 writes user_content, any other variant
 * writes incident_history_form. Bind positions match the column lists in createQuery() one to one.
 */
public final class EntityUpsertAdapter extends EntityInsertionAdapter {
    public final int variant;
    public final Object owner;

    public EntityUpsertAdapter(Object owner, AppDatabase_Impl appDatabase_Impl, int variant) {
        super(appDatabase_Impl);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // There are nine placeholders. Because of OR REPLACE, a row that clashes on uuid
                // or another unique key replaces the stored row instead of being rejected.
                return "INSERT OR REPLACE INTO `user_content` (`id`,`userId`,`uuid`,`serverId`,`contentItemType`,`fullUrl`,`mimeType`,`contentStatus`,`creationType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `incident_history_form` (`eventUuid`,`localIncidentHistoryId`,`creationType`,`action`,`monitorName`,`formName`,`formReportId`,`completionDate`,`completedByUser`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        switch (this.variant) {
            case 0:
                UserContentEntry userContentEntry = (UserContentEntry) entity;
                // id 0 lets the nullif(?, 0) in the query auto-generate the row id
                sqliteStatement.bindLong(1, 0L);
                sqliteStatement.bindLong(2, userContentEntry.userId);
                // uuid is bound as a non-null string. fullUrl and mimeType below are the nullable
                // columns.
                sqliteStatement.bindString(3, userContentEntry.uuid);
                sqliteStatement.bindLong(4, userContentEntry.serverId);
                sqliteStatement.bindString(5, Converters.contentItemTypeToString(userContentEntry.contentItemType));
                String fullUrl = userContentEntry.fullUrl;
                if (fullUrl == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, fullUrl);
                }
                String mimeType = userContentEntry.mimeType;
                if (mimeType == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, mimeType);
                }
                // contentStatus and creationType go through Converters, so these columns hold
                // text.
                sqliteStatement.bindString(8, Converters.contentStatusToString(userContentEntry.contentStatus));
                sqliteStatement.bindString(9, Converters.creationTypeToString(userContentEntry.creationType));
                return;
            /* held until the DAO that builds this is in the build
            default:
                IncidentSheetCallbacks incidentSheetCallbacks = (IncidentSheetCallbacks) entity;
                sqliteStatement.bindString(1, incidentSheetCallbacks.eventUuid);
                sqliteStatement.bindLong(2, incidentSheetCallbacks.localIncidentHistoryId);
                sqliteStatement.bindString(3, Converters.creationTypeToString(incidentSheetCallbacks.creationType));
                sqliteStatement.bindString(4, Converters.actionToString(incidentSheetCallbacks.action));
                String monitorName = incidentSheetCallbacks.monitorName;
                if (monitorName == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, monitorName);
                }
                String formName = incidentSheetCallbacks.formName;
                if (formName == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, formName);
                }
                // formReportId is a boxed Long, so a missing id binds NULL rather than 0.
                Long formReportId = incidentSheetCallbacks.formReportId;
                if (formReportId == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindLong(7, formReportId.longValue());
                }
                // The date is stored as the Long from Converters.dateToTimestamp. A null result
                // binds NULL.
                Long completionDate = Converters.dateToTimestamp(incidentSheetCallbacks.completionDate);
                if (completionDate == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindLong(8, completionDate.longValue());
                }
                String completedByUser = incidentSheetCallbacks.completedByUser;
                if (completedByUser == null) {
                    sqliteStatement.bindNull(9);
                    return;
                } else {
                    sqliteStatement.bindString(9, completedByUser);
                    return;
                }
            */
            default:
                throw new IllegalStateException(); // the DAO of this kind is not in the build yet
        }
    }
}
