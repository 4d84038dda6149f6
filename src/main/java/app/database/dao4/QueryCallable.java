/*
 * Runs one Room read and maps its cursor into entities; the kind picks both the mapping and the
 * DAO type the owner is cast to. Kind 0 turns every row into a SensorEntity list, kind 1 reads at
 * most one TranslationEntity or null, and any other kind builds TimelineTaggedQuery rows from
 * positional columns. The param is the RoomSqlQuery to run, and each branch closes the cursor and
 * releases that query in a finally block once the read ends.
 */
package app.database.dao4;

import android.database.Cursor;

/* held until the DAO that builds this is in the build
import com.google.android.gms.measurement.internal.Y3_2;
*/
/* held until the DAO that builds this is in the build
import com.google.android.gms.measurement.internal.n1_2;
*/

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.query.IncidentHistoryDao_Impl;
import app.database.query.TimelineTaggedQuery;
import app.translation.TranslationDaoImpl;
import app.translation.TranslationEntity;
import listconverters.LongListConverter;
import converters.Converters;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.CreationType;
import net.cylerel.app.core.enums.TranslationStatus;
import net.cylerel.app.core.enums.configuration.sensor.SensorType;
import net.cylerel.app.core.enums.incident.IncidentAction;
import net.cylerel.app.database.AppDatabase_Impl;

/**
 * Callable without a type argument, so CoroutinesRoom receives the result as a plain Object and
 * callers cast it.
 */
public final class QueryCallable implements Callable {
    /**
     * Selects the branch in call; kind 0 is what SensorDaoImpl.findByNodeId builds.
     */
    public final int kind;
    /**
     * DAO whose database field supplies the connection; its expected type depends on kind.
     */
    public final Object owner;
    /**
     * A RoomSqlQuery in each live branch, cast without a check, so a mismatched kind raises
     * ClassCastException.
     */
    public final Object param;

    public QueryCallable(int kind, Object owner, Object param) {
        this.kind = kind;
        this.owner = owner;
        this.param = param;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                AppDatabase_Impl database = ((SensorDaoImpl) this.owner).database;
                v4.RoomSqlQuery query = (v4.RoomSqlQuery) this.param;
                // false turns off Room's maybeCopy flag, so rows are read straight from the live
                // cursor.
                Cursor cursor = DBUtil.query(database, query, false);
                ArrayList list;
                try {
                    // Column indexes are resolved once by name before the loop; a missing column
                    // throws IllegalArgumentException, and the finally block still closes the
                    // cursor.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int creationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationType");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int nodeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nodeId");
                    int serialNfcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serialNfc");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int beaconUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "beaconUuid");
                    int majorBeaconIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "majorBeaconId");
                    int minorBeaconIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minorBeaconId");
                    int modifiedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
                    int modifiedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int mapFloorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mapFloorId");
                    int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int identifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
                    int location1Index = CursorUtil.getColumnIndexOrThrow(cursor, "location1");
                    int location2Index = CursorUtil.getColumnIndexOrThrow(cursor, "location2");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int maximumScanDistanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maximumScanDistance");
                    int onSiteAccessPointIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onSiteAccessPoint");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int locationIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationIds");
                    // Sized to the row count so the list does not grow while filling; zero rows
                    // give an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String uuid = cursor.getString(uuidIndex);
                        // Required enum columns are read without a null check and converted from
                        // their stored text.
                        CreationType creationType = Converters.toCreationType(cursor.getString(creationTypeIndex));
                        long serverId = cursor.getLong(serverIdIndex);
                        long nodeId = cursor.getLong(nodeIdIndex);
                        // Each nullable column is tested with isNull first, so a NULL becomes Java
                        // null instead of whatever default value a getter might return.
                        String serialNfc = cursor.isNull(serialNfcIndex) ? null : cursor.getString(serialNfcIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        SensorType type = Converters.toSensorType(cursor.getString(typeIndex));
                        String beaconUuid = cursor.isNull(beaconUuidIndex) ? null : cursor.getString(beaconUuidIndex);
                        // Beacon ids stay boxed Integers so a missing major or minor id is kept
                        // distinct from 0.
                        Integer majorBeaconId = cursor.isNull(majorBeaconIdIndex) ? null : Integer.valueOf(cursor.getInt(majorBeaconIdIndex));
                        Integer minorBeaconId = cursor.isNull(minorBeaconIdIndex) ? null : Integer.valueOf(cursor.getInt(minorBeaconIdIndex));
                        String modifiedBy = cursor.isNull(modifiedByIndex) ? null : cursor.getString(modifiedByIndex);
                        // Dates are stored as longs and only read as a Long when present; a NULL
                        // reaches Converters.toDate as null.
                        Date modifiedDate = Converters.toDate(cursor.isNull(modifiedDateIndex) ? null : Long.valueOf(cursor.getLong(modifiedDateIndex)));
                        ActivityStatus status = Converters.toActivityStatus(cursor.getString(statusIndex));
                        Long mapFloorId = cursor.isNull(mapFloorIdIndex) ? null : Long.valueOf(cursor.getLong(mapFloorIdIndex));
                        String createdBy = cursor.isNull(createdByIndex) ? null : cursor.getString(createdByIndex);
                        Date createdDate = Converters.toDate(cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex)));
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String identifier = cursor.isNull(identifierIndex) ? null : cursor.getString(identifierIndex);
                        String location1 = cursor.isNull(location1Index) ? null : cursor.getString(location1Index);
                        String location2 = cursor.isNull(location2Index) ? null : cursor.getString(location2Index);
                        Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                        Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                        Float maximumScanDistance = cursor.isNull(maximumScanDistanceIndex) ? null : Float.valueOf(cursor.getFloat(maximumScanDistanceIndex));
                        // The flag is stored as an integer and any nonzero value counts as true,
                        // e.g. 1 gives true and 0 gives false.
                        boolean onSiteAccessPoint = cursor.getInt(onSiteAccessPointIndex) != 0;
                        String filePath = null;
                        if (!cursor.isNull(filePathIndex)) {
                            filePath = cursor.getString(filePathIndex);
                        }
                        // locationIds is stored as text and parsed by LongListConverter; the
                        // entity needs a non-null list, so a null result throws
                        // IllegalStateException and aborts the whole read.
                        List locationIds = LongListConverter.toLongList(cursor.getString(locationIdsIndex));
                        if (locationIds == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }
                        // Constructor arguments follow the column order above; SensorEntity takes
                        // 27 values, so adding a column means changing the index lookup, the read
                        // and this call together.
                        list.add(new SensorEntity(id, uuid, creationType, serverId, nodeId, serialNfc, name, type, beaconUuid,
                                majorBeaconId, minorBeaconId, modifiedBy, modifiedDate, status, mapFloorId, createdBy, createdDate,
                                description, identifier, location1, location2, longitude, latitude, maximumScanDistance,
                                onSiteAccessPoint, filePath, locationIds));
                    }
                } finally {
                    // Closing the cursor and releasing the query here means both happen whether
                    // the loop finishes or throws.
                    cursor.close();
                    query.release();
                }
                return list;
            }
            case 1: {
                // Kept as a typed local because it is needed both for the database and for
                // fromStatusName.
                TranslationDaoImpl dao = (TranslationDaoImpl) this.owner;
                AppDatabase_Impl database = dao.database;
                v4.RoomSqlQuery query = (v4.RoomSqlQuery) this.param;
                Cursor cursor = DBUtil.query(database, query, false);
                Object result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int sourceLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceLanguage");
                    int targetLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetLanguage");
                    int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    int translatedTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translatedText");
                    int lastRequestDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastRequestDate");
                    int retryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                    // Stays null when the query returns no rows, and call then returns null.
                    result = null;
                    // Only the first row is read; any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String uuid = cursor.getString(uuidIndex);
                        // Status text is turned back into an enum through the same DAO whose
                        // toStatusName writes it in MultiEntityInsertAdapter.
                        TranslationStatus status = TranslationDaoImpl.fromStatusName(dao, cursor.getString(statusIndex));
                        String sourceLanguage = cursor.getString(sourceLanguageIndex);
                        String targetLanguage = cursor.getString(targetLanguageIndex);
                        String text = cursor.getString(textIndex);
                        String translatedText = cursor.isNull(translatedTextIndex) ? null : cursor.getString(translatedTextIndex);
                        // lastRequestDate is read as a nullable long, but the entity requires a
                        // Date, so a NULL column or a null from toDate throws below instead of
                        // building the entity.
                        Long lastRequest = cursor.isNull(lastRequestDateIndex) ? null : Long.valueOf(cursor.getLong(lastRequestDateIndex));
                        Date lastRequestDate = Converters.toDate(lastRequest);
                        if (lastRequestDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // retryCount is read without an isNull check, matching the plain long
                        // bound for it on insert.
                        int retryCount = cursor.getInt(retryCountIndex);
                        // Built only after every required value passed its check, so a partly read
                        // row never becomes an entity.
                        result = new TranslationEntity(id, uuid, status, sourceLanguage, targetLanguage, text, translatedText,
                                lastRequestDate, retryCount);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
            /* held until the DAO that builds this is in the build
            case 2: {
                // j() and L(store) run before o(param). Keep this order when changing the lookup.
                Y3_2 service = ((n1_2) this.owner).a;
                service.j();
                com.google.android.gms.measurement.internal.q_2 store = service.c;
                Y3_2.L(store);
                return store.o((String) this.param);
            }
            */
            default: {
                // The owner must be IncidentHistoryDao_Impl here; any kind other than 0 and 1
                // reaches this branch.
                AppDatabase_Impl database = ((IncidentHistoryDao_Impl) this.owner).database;
                v4.RoomSqlQuery query = (v4.RoomSqlQuery) this.param;
                Cursor cursor = DBUtil.query(database, query, false);
                ArrayList list;
                try {
                    // Columns are read by position, not by name, so the query must select id, two
                    // nullable longs and the action text in exactly that order.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // Both middle columns may be NULL and are kept as null Longs in
                        // TimelineTaggedQuery.
                        Long first = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
                        Long second = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                        // Column 3 is converted without a null check.
                        IncidentAction action = Converters.toIncidentAction(cursor.getString(3));
                        list.add(new TimelineTaggedQuery(id, first, second, action));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }
    }
}
