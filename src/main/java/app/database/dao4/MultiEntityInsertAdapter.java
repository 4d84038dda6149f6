/*
 * Lets one Room insertion adapter class serve several tables: the kind fixed at construction picks
 * both the INSERT OR REPLACE text and how bind writes an entity into its placeholders. The owner
 * is the DAO that created the adapter and is cast back to a DAO type inside bind, so kind and
 * owner must match. SensorDaoImpl uses kind 0 for sensor_content rows built from
 * LocalContentEntity, while the default branch writes TranslationEntity rows and asks
 * TranslationDaoImpl for the status name.
 */
package app.database.dao4;

/* held until the DAO that builds this is in the build
import app.database.callables.DatabaseDaoHolder;
*/
/* held until the DAO that builds this is in the build
import app.database.callables.IncidentOverview;
*/
import app.translation.TranslationDaoImpl;
import app.translation.TranslationEntity;
import converters.Converters;
import androidx.sqlite.db.SupportSQLiteStatement;

import net.cylerel.app.core.enums.TranslationStatus;
import net.cylerel.app.database.AppDatabase_Impl;

public final class MultiEntityInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    /**
     * Chosen once; createQuery and bind both switch on it, so a kind names a table and an entity
     * type together.
     */
    public final int kind;
    /**
     * Creating DAO, cast in bind to SensorDaoImpl for kind 0 and to TranslationDaoImpl in the
     * default branch.
     */
    public final Object owner;

    public MultiEntityInsertAdapter(Object owner, AppDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        String sql;
        switch (this.kind) {
            case 0: {
                // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite assigns a new rowid;
                // with OR REPLACE a row that conflicts on a unique key is replaced instead of the
                // insert failing.
                sql = "INSERT OR REPLACE INTO `sensor_content` (`id`,`uuid`,`sensorId`,`serverId`,`contentItemType`,`fullUrl`,`mimeType`,`contentStatus`,`creationType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
                break;
            }
            case 1: {
                sql = "INSERT OR REPLACE INTO `incident_history_location` (`id`,`uuid`,`localIncidentHistoryId`,`creationType`,`latitude`,`longitude`,`mapFloorId`,`location`,`action`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
                break;
            }
            default: {
                sql = "INSERT OR REPLACE INTO `translation` (`id`,`uuid`,`status`,`sourceLanguage`,`targetLanguage`,`text`,`translatedText`,`lastRequestDate`,`retryCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        }

        return sql;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0: {
                LocalContentEntity content = (LocalContentEntity) entity;
                // Binds 0 for id on every content insert, so nullif turns it into NULL and each
                // row gets a fresh id.
                statement.bindLong(1, 0L);
                statement.bindString(2, content.uuid);
                statement.bindLong(3, content.sensorId);
                statement.bindLong(4, content.serverId);
                Converters converters = ((SensorDaoImpl) this.owner).converters;
                // Enum columns are written as strings by the static Converters helpers.
                statement.bindString(5, Converters.fromContentItemType(content.contentItemType));
                String fullUrl = content.fullUrl;
                // Nullable text columns get bindNull instead of bindString when the field is null.
                if (fullUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, fullUrl);
                }
                String mimeType = content.mimeType;
                if (mimeType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, mimeType);
                }
                statement.bindString(8, Converters.fromContentStatus(content.contentStatus));
                statement.bindString(9, Converters.fromCreationType(content.creationType));
                return;
            }
            /* held until the DAO that builds this is in the build
            case 1: {
                IncidentOverview location = (IncidentOverview) entity;
                statement.bindLong(1, 0L);
                statement.bindString(2, location.uuid);
                statement.bindLong(3, location.localIncidentHistoryId);
                Converters converters = ((DatabaseDaoHolder) this.owner).converters;
                statement.bindString(4, Converters.fromCreationType(location.creationType));
                Double latitude = location.latitude;
                if (latitude == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, latitude);
                }
                Double longitude = location.longitude;
                if (longitude == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, longitude);
                }
                Long mapFloorId = location.mapFloorId;
                if (mapFloorId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, mapFloorId);
                }
                String place = location.location;
                if (place == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, place);
                }
                statement.bindString(9, Converters.fromIncidentAction(location.action));
                return;
            }
            */
            default: {
                // The default branch casts the entity to TranslationEntity, matching the
                // translation insert that createQuery's default returns.
                TranslationEntity translation = (TranslationEntity) entity;
                // Unlike kind 0, the translation's own id is bound: an id of 0 yields a new row,
                // while an id of 42 rewrites row 42 through OR REPLACE if that row exists.
                statement.bindLong(1, translation.id);
                statement.bindString(2, translation.uuid);
                TranslationStatus status = translation.status;
                // Status is stored as the text TranslationDaoImpl.toStatusName gives for it;
                // QueryCallable reads it back through fromStatusName on the same DAO.
                statement.bindString(3, TranslationDaoImpl.toStatusName((TranslationDaoImpl) this.owner, status));
                statement.bindString(4, translation.sourceLanguage);
                statement.bindString(5, translation.targetLanguage);
                statement.bindString(6, translation.text);
                String translatedText = translation.translatedText;
                if (translatedText == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, translatedText);
                }

                // lastRequestDate becomes a nullable long through Converters.toTimestamp; a null
                // result leaves column 8 NULL.
                Long lastRequestDate = Converters.toTimestamp(translation.lastRequestDate);
                if (lastRequestDate == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, lastRequestDate);
                }

                statement.bindLong(9, translation.retryCount);
                return;
            }
        }
    }
}
