package app.database.queries

import account.db.UserDaoImpl
import account.db.UserSummaryQueryModel
import android.database.Cursor
import app.database.group.IncidentTitleHolder
/* held until the DAO that builds this is in the build
import app.incident.dao2.IncidentSearchDaoImpl
*/
/* held until the DAO that builds this is in the build
import app.incident.dao2.IncidentSearchQueryModel
*/
import app.timeline.TimelineDaoImpl
/*
import com.google.android.gms.internal.measurement.zzu
import com.google.android.gms.measurement.internal.G0_2
*/
import converters.Converters
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
/* held until the DAO that builds this is in the build
import formreport.FormPageReportValueEntity
*/
/* held until the DAO that builds this is in the build
import formreport.FormReportDaoImpl
*/
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import listconverters.LongListConverter
/*
import metadata.AppMetadataCallable
*/
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.WeatherStatus
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import net.cylerel.app.core.enums.configuration.permission.PermissionType
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import v4.RoomSqlQuery

/**
 * Runs one of several DAO queries, selected by [queryKind], against the DAO in [owner]
 * with the statement or entity in [query].
 */
class DbQueryCallable(val queryKind: Int, val owner: Any?, val query: Any?) : Callable<Any?> {

    /*
    /**
     * Builds a kind-4 callable. The app id goes into owner and the service into query, which
     * matches the casts that kind 4 makes in call().
     */
    constructor(service: G0_2, appId: String) : this(4, appId, service)
    */

    /**
     * Each branch casts owner and query to the types its kind expects. A mismatched pair fails
     * with ClassCastException before any database work is done.
     */
    override fun call(): Any? = when (queryKind) {
        /* Kind 0 (DatabaseOwner, PermissionRecord) is built by no DAO in the build; its types are not in
           the first commit.
        0 -> {
            val _db = (owner as DatabaseOwner).database
            val _statement: RoomSqlQuery = query as RoomSqlQuery
            val _cursor: Cursor = query(_db, _statement, false)
            try {
                // Column indexes are looked up by name once, before the row loop, so the loop does
                // only positional reads. A missing column throws here rather than partway through
                // the rows.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                val _cursorIndexOfCreationType: Int = getColumnIndexOrThrow(_cursor, "creationType")
                val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parentId")
                // getCount() only sizes the list. An empty result gives an empty list, never null.
                val _result: MutableList<PermissionRecord> = ArrayList<PermissionRecord>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: PermissionRecord
                    val _tmpId: Long
                    // id and parentId are read without a null check, unlike uuid and title,
                    // because their record fields are non-null Longs.
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpUuid: String?
                    if (_cursor.isNull(_cursorIndexOfUuid)) {
                        _tmpUuid = null
                    } else {
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                    }
                    val _tmpName: PermissionCode?
                    _tmpName = Converters.toPermissionCode(_cursor.getString(_cursorIndexOfName))
                    val _tmpTitle: String?
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                    }
                    val _tmpType: PermissionType
                    // The text is upper-cased with Locale.ROOT so the match against constant names
                    // does not depend on the device locale. Under a Turkish locale, for example,
                    // "i" would become a dotted capital I. valueOf throws IllegalArgumentException
                    // for text that matches no constant.
                    _tmpType = PermissionType.valueOf(_cursor.getString(_cursorIndexOfType).uppercase(Locale.ROOT))
                    val _tmpCreationType: CreationType
                    _tmpCreationType = Converters.toCreationType(_cursor.getString(_cursorIndexOfCreationType))
                    val _tmpParentId: Long
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
                    _item = PermissionRecord(_tmpId,_tmpUuid,_tmpName,_tmpTitle,_tmpType,_tmpCreationType,_tmpParentId)
                    _result.add(_item)
                }
                _result
            } finally {
                // The cursor is closed and the statement released in finally, so both happen even
                // when a converter or valueOf throws partway through the rows.
                _cursor.close()
                _statement.release()
            }
        }

        */
        1 -> {
            val _db = (owner as TimelineDaoImpl).database
            val _statement: RoomSqlQuery = query as RoomSqlQuery
            val _cursor: Cursor = query(_db, _statement, false)
            try {
                // Only the first column of the first row is read. No row and a NULL value both
                // return null.
                val _result: Date?
                if (_cursor.moveToFirst()) {
                    val _tmp: Long?
                    if (_cursor.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getLong(0)
                    }
                    // The raw Long, or null, goes to Converters.toDate.
                    _result = Converters.toDate(_tmp)
                } else {
                    _result = null
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        }

        2 -> {
            val _db = (owner as UserDaoImpl).database
            val _statement: RoomSqlQuery = query as RoomSqlQuery
            val _cursor: Cursor = query(_db, _statement, false)
            try {
                // Columns are read by fixed position here, so the select list must keep this
                // order: uuid, id, first name, last name, job title, online, local profile
                // picture, status.
                val _result: UserSummaryQueryModel?
                if (_cursor.moveToFirst()) {
                    val _tmpUuid: String
                    // uuid and id are read without null checks, unlike the nullable columns that
                    // follow.
                    _tmpUuid = _cursor.getString(0)
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(1)
                    val _tmpFirstName: String?
                    if (_cursor.isNull(2)) {
                        _tmpFirstName = null
                    } else {
                        _tmpFirstName = _cursor.getString(2)
                    }
                    val _tmpLastName: String?
                    if (_cursor.isNull(3)) {
                        _tmpLastName = null
                    } else {
                        _tmpLastName = _cursor.getString(3)
                    }
                    val _tmpJobTitle: String?
                    if (_cursor.isNull(4)) {
                        _tmpJobTitle = null
                    } else {
                        _tmpJobTitle = _cursor.getString(4)
                    }
                    val _tmp: Int?
                    if (_cursor.isNull(5)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getInt(5)
                    }
                    val _tmpOnline: Boolean?
                    if (_tmp == null) {
                        _tmpOnline = null
                    } else {
                        _tmpOnline = _tmp != 0
                    }
                    val _tmpLocalProfilePicture: String?
                    if (_cursor.isNull(6)) {
                        _tmpLocalProfilePicture = null
                    } else {
                        _tmpLocalProfilePicture = _cursor.getString(6)
                    }
                    val _tmpStatus: ActivityStatus
                    _tmpStatus = Converters.toActivityStatus(_cursor.getString(7))
                    // Constructor order differs from column order: online and the picture come
                    // before the job title.
                    _result = UserSummaryQueryModel(_tmpUuid,_tmpId,_tmpFirstName,_tmpLastName,_tmpOnline,_tmpLocalProfilePicture,_tmpJobTitle,_tmpStatus)
                } else {
                    _result = null
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        }

        3 -> {
            val _db = (owner as IncidentTitleHolder).database
            val _statement: RoomSqlQuery = query as RoomSqlQuery
            val _cursor: Cursor = query(_db, _statement, false)
            try {
                val _result: String?
                if (_cursor.moveToFirst()) {
                    // No row and a NULL first column both give null, so callers cannot tell the
                    // two apart.
                    if (_cursor.isNull(0)) {
                        _result = null
                    } else {
                        _result = _cursor.getString(0)
                    }
                } else {
                    _result = null
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        }

        /* Kind 4 (analytics internals R8 merged in) is built by no DAO in the build; its types are not
           in the first commit.
        // Kind 4 does no database work. It passes an AppMetadataCallable built from the stored
        // service and app id to zzu with the label "internal.appMetadata".
        4 -> zzu("internal.appMetadata", AppMetadataCallable(query as G0_2, owner as String))
        */
        /* held until the DAO that builds this is in the build
        5 -> {
            // The statement is released in finalize(), not here.
            val _cursor: Cursor = query((owner as IncidentSearchDaoImpl).database, query as RoomSqlQuery, false)
            try {
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
                val _cursorIndexOfIncidentPriority: Int = getColumnIndexOrThrow(_cursor, "incidentPriority")
                val _cursorIndexOfIncidentUuid: Int = getColumnIndexOrThrow(_cursor, "incidentUuid")
                val _cursorIndexOfServerId: Int = getColumnIndexOrThrow(_cursor, "serverId")
                val _cursorIndexOfWeatherIcon: Int = getColumnIndexOrThrow(_cursor, "weatherIcon")
                val _cursorIndexOfTemperature: Int = getColumnIndexOrThrow(_cursor, "temperature")
                val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
                val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
                val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
                val _cursorIndexOfLocationHistoryUuid: Int = getColumnIndexOrThrow(_cursor, "locationHistoryUuid")
                val _cursorIndexOfModifiedDate: Int = getColumnIndexOrThrow(_cursor, "modifiedDate")
                val _cursorIndexOfCreatedDate: Int = getColumnIndexOrThrow(_cursor, "createdDate")
                val _cursorIndexOfWeight: Int = getColumnIndexOrThrow(_cursor, "weight")
                val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
                val _cursorIndexOfCategoryIds: Int = getColumnIndexOrThrow(_cursor, "categoryIds")
                val _result: MutableList<IncidentSearchQueryModel> = ArrayList<IncidentSearchQueryModel>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: IncidentSearchQueryModel
                    val _tmpName: String?
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                    }
                    val _tmpUserId: Long?
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
                    }
                    val _tmpAssignedTo: IncidentPriority?
                    _tmpAssignedTo = Converters.toIncidentPriority(_cursor.getString(_cursorIndexOfIncidentPriority))
                    val _tmpIncidentUuid: String?
                    if (_cursor.isNull(_cursorIndexOfIncidentUuid)) {
                        _tmpIncidentUuid = null
                    } else {
                        _tmpIncidentUuid = _cursor.getString(_cursorIndexOfIncidentUuid)
                    }
                    val _tmpServerId: Long?
                    if (_cursor.isNull(_cursorIndexOfServerId)) {
                        _tmpServerId = null
                    } else {
                        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId)
                    }
                    val _tmpWeatherIcon: WeatherStatus?
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfWeatherIcon)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfWeatherIcon)
                    }
                    // A NULL weatherIcon is still passed to the converter, as null.
                    _tmpWeatherIcon = Converters.toWeatherStatus(_tmp)
                    val _tmpTemperature: Double?
                    if (_cursor.isNull(_cursorIndexOfTemperature)) {
                        _tmpTemperature = null
                    } else {
                        _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature)
                    }
                    val _tmpLatitude: Double?
                    if (_cursor.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null
                    } else {
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
                    }
                    val _tmpLongitude: Double?
                    if (_cursor.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null
                    } else {
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
                    }
                    val _tmpLocation: String?
                    if (_cursor.isNull(_cursorIndexOfLocation)) {
                        _tmpLocation = null
                    } else {
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
                    }
                    val _tmpLocationHistoryUuid: String?
                    if (_cursor.isNull(_cursorIndexOfLocationHistoryUuid)) {
                        _tmpLocationHistoryUuid = null
                    } else {
                        _tmpLocationHistoryUuid = _cursor.getString(_cursorIndexOfLocationHistoryUuid)
                    }
                    val _tmpModifiedDate: Date?
                    val _tmp_1: Long?
                    if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedDate)
                    }
                    _tmpModifiedDate = Converters.toDate(_tmp_1)
                    val _tmpCreatedDate: Date?
                    val _tmp_2: Long?
                    if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedDate)
                    }
                    _tmpCreatedDate = Converters.toDate(_tmp_2)
                    val _tmpWeight: Double?
                    if (_cursor.isNull(_cursorIndexOfWeight)) {
                        _tmpWeight = null
                    } else {
                        _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight)
                    }
                    val _tmpSource: IncidentSource
                    // source is not null-checked, yet the resulting IncidentSource field is
                    // non-null.
                    _tmpSource = Converters.toIncidentSource(_cursor.getString(_cursorIndexOfSource))
                    val _tmpCategoryIds: List<Long>
                    val _tmp_3: String?
                    _tmp_3 = _cursor.getString(_cursorIndexOfCategoryIds)
                    val _tmp_4: List<Long>? = LongListConverter.toLongList(_tmp_3)
                    // A null list from the converter aborts the whole query with
                    // IllegalStateException. One row without category ids therefore fails every
                    // row, not just that one.
                    if (_tmp_4 == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.")
                    } else {
                        _tmpCategoryIds = _tmp_4
                    }
                    // Argument order differs from column order; for example, serverId comes before
                    // incidentUuid and the dates come before weight. Keep the two aligned when
                    // changing the model.
                    _item = IncidentSearchQueryModel(_tmpName,_tmpUserId,_tmpServerId,_tmpIncidentUuid,_tmpModifiedDate,_tmpCreatedDate,_tmpWeight,_tmpWeatherIcon,_tmpTemperature,_tmpAssignedTo,_tmpLocationHistoryUuid,_tmpLatitude,_tmpLongitude,_tmpLocation,_tmpSource,_tmpCategoryIds)
                    _result.add(_item)
                }
                _result
            } finally {
                _cursor.close()
            }
        }
        */

        else -> {
            /* held until the DAO that builds this is in the build
            // Any kind other than 0 to 5 is treated as an insert of a FormPageReportValueEntity
            // through owner.
            val _dao = owner as FormReportDaoImpl
            val __db = _dao.__db
            // The insert runs in its own transaction. It is marked successful only after
            // insertAndReturnId returns, so a throwing insert is not committed when endTransaction
            // runs in finally.
            __db.beginTransaction()
            try {
                val _result = _dao.__insertAdapterOfFormPageReportValueEntity.insertAndReturnId((query as FormPageReportValueEntity))
                __db.setTransactionSuccessful()
                _result
            } finally {
                __db.endTransaction()
            }
            */
            throw IllegalStateException() // the DAO of this kind is not in the build yet
        }
    }

    // Releases the statement of the search query (kind 5) once this callable is collected.
    @Throws(Throwable::class)
    fun finalize() {
        // Only kind 5 defers the release. Kinds 0 to 3 already release in call(), and kind 4 holds
        // the service rather than a statement, so the cast is limited to kind 5.
        if (queryKind == 5){
            (query as RoomSqlQuery).release()
        }
    }
}
