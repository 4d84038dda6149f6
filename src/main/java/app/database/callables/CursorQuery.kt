/*
 * Runs one database read chosen by queryIndex and returns the mapped result. Index 1 reads at most
 * one PendingMediaEntity, index 2 reads a list of SyncOperationEntity, and every other index
 * throws IllegalStateException. Each branch casts owner to its DAO to reach the database and casts
 * statement to the query it runs. It then looks up every column index by name before reading rows,
 * maps each row field by field, and closes the cursor and releases the query in a finally block.
 * The caller must pair each index with a matching owner and statement; a mismatch fails with
 * ClassCastException before any query runs.
 */
package app.database.callables

import app.database.query.RoomSqlQuery as RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
/* held until the DAO that builds this is in the build
import app.dao.FormPageReportDaoImpl
*/
import app.dao.FormPageReportEntity
import app.database.adapter.PendingMediaEntity
import app.database.adapter.UploadDao2
import app.sync.dao.SyncOperationDao_Impl
import app.sync.dao.SyncOperationEntity
import converters.Converters
import java.util.concurrent.Callable
import listconverters.LongListConverter

// Runs one of several DAO operations, chosen by queryIndex, against the given owner and statement.
class CursorQuery(
    val queryIndex: Int,
    val owner: Any,
    val statement: Any
) : Callable<Any?> {

    /**
     * The when is the whole dispatch: only 1 and 2 have branches, so 0, negative and any larger
     * index reach the else branch and throw IllegalStateException without touching owner or
     * statement.
     */
    override fun call(): Any? = when (queryIndex) {
        /* Index 0 (FolderState inserting an IncidentOverview) is built by no DAO in the build; its
           owner type is not in the first commit.
        0 -> {
            val folderState = owner as FolderState
            val db = folderState.database
            // Commits only when insertAndReturnId returns normally. If it throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
            db.beginTransaction()
            try {
                val rowId: Long = folderState.dao.insertAndReturnId(statement as IncidentOverview)
                db.setTransactionSuccessful()
                rowId
            } finally {
                // Runs even on exception, so the transaction is never left open.
                db.endTransaction()
            }
        }
        */
        1 -> {
            // The cast happens before the query runs, so a wrong owner type fails before any
            // cursor exists and nothing needs closing.
            val database = (owner as UploadDao2).database
            // Despite its name, sortOrder is the whole query to run; it is released in the finally
            // block below once the cursor is done.
            val sortOrder = (statement as RoomSQLiteQuery)
            // The cursor is opened outside the try, so if query itself throws, neither close nor
            // release runs.
            val cursor = query(database, sortOrder, false)
            try {
                // All column positions are resolved once, before any row is read; if the result
                // set lacks any of these eleven names, getColumnIndexOrThrow throws and the
                // finally block still closes the cursor.
                val hasEntity_uuid = getColumnIndexOrThrow(cursor, "uuid")
                val hasEntity_tenantId = getColumnIndexOrThrow(cursor, "tenantId")
                val hasEntity_parentIdentifier = getColumnIndexOrThrow(cursor, "parentIdentifier")
                val hasEntity_uploadStatus = getColumnIndexOrThrow(cursor, "uploadStatus")
                val hasEntity_mediaType = getColumnIndexOrThrow(cursor, "mediaType")
                val hasEntity_filePath = getColumnIndexOrThrow(cursor, "filePath")
                val hasEntity_userId = getColumnIndexOrThrow(cursor, "userId")
                val hasEntity_creationType = getColumnIndexOrThrow(cursor, "creationType")
                val hasEntity_createdDate = getColumnIndexOrThrow(cursor, "createdDate")
                val hasEntity_capturedDate = getColumnIndexOrThrow(cursor, "capturedDate")
                val hasEntity_hasPOP = getColumnIndexOrThrow(cursor, "hasPOP")
                // Stays null when the query returns no rows, which is the branch's empty result.
                var hasEntityResult: PendingMediaEntity? = null
                // Only the first row is mapped; any further rows in the result are ignored.
                if (cursor.moveToFirst()) {
                    val hasEntity_uuid_ = cursor.getString(hasEntity_uuid)
                    val hasEntity_tenantId_ = cursor.getString(hasEntity_tenantId)
                    // The declared non-null type means a NULL in parentIdentifier fails right at
                    // this assignment rather than later inside PendingMediaEntity.
                    val hasEntity_parentIdentifier_: String = cursor.getString(
                        hasEntity_parentIdentifier
                    )
                    // uploadStatus is stored as text and turned into its typed value by
                    // Converters.toUploadStatus; mediaType and creationType below follow the same
                    // pattern.
                    var hasEntity_uploadStatus_ = Converters.toUploadStatus(
                        cursor.getString(
                            hasEntity_uploadStatus
                        )
                    )
                    val hasEntity_mediaType_ = Converters.toMediaType(
                        cursor.getString(
                            hasEntity_mediaType
                        )
                    )
                    // Like parentIdentifier, filePath is declared non-null, so a NULL here fails
                    // at this line.
                    val hasEntity_filePath_: String = cursor.getString(
                        hasEntity_filePath
                    )
                    // isNull is checked first so a NULL userId stays null instead of taking
                    // whatever getLong returns for a NULL column.
                    val _tmpHasEntityUserId: Long?
                    if (cursor.isNull(hasEntity_userId)) {
                        _tmpHasEntityUserId = null
                    } else {
                        _tmpHasEntityUserId = cursor.getLong(hasEntity_userId)
                    }
                    val hasEntity_creationType_ = Converters.toCreationType(
                        cursor.getString(
                            hasEntity_creationType
                        )
                    )
                    // createdDate is read as a nullable Long, and Converters.toDate receives null
                    // when the column is NULL; capturedDate below is handled the same way.
                    val _tmpHasEntityCreatedDate: Long?
                    if (cursor.isNull(hasEntity_createdDate)) {
                        _tmpHasEntityCreatedDate = null
                    } else {
                        _tmpHasEntityCreatedDate = cursor.getLong(hasEntity_createdDate)
                    }
                    val hasEntity_createdDate_ = Converters.toDate(_tmpHasEntityCreatedDate)
                    val _tmpHasEntityCapturedDate: Long?
                    if (cursor.isNull(hasEntity_capturedDate)) {
                        _tmpHasEntityCapturedDate = null
                    } else {
                        _tmpHasEntityCapturedDate = cursor.getLong(
                            hasEntity_capturedDate
                        )
                    }
                    val hasEntity_capturedDate_ = Converters.toDate(_tmpHasEntityCapturedDate)
                    // hasPOP is stored as an integer, and any nonzero value reads as true: 1 gives
                    // true, 0 gives false, and 2 would also give true.
                    val _tmpHasEntityHasPOP: Boolean
                    val _tmp: Int
                    _tmp = cursor.getInt(hasEntity_hasPOP)
                    _tmpHasEntityHasPOP = _tmp != 0
                    // Arguments are positional, so their order must match PendingMediaEntity's
                    // constructor parameters exactly.
                    hasEntityResult = PendingMediaEntity(
                        hasEntity_uuid_,
                        hasEntity_tenantId_,
                        hasEntity_parentIdentifier_,
                        hasEntity_uploadStatus_,
                        hasEntity_mediaType_,
                        hasEntity_filePath_,
                        _tmpHasEntityUserId,
                        hasEntity_creationType_,
                        hasEntity_createdDate_,
                        hasEntity_capturedDate_,
                        _tmpHasEntityHasPOP
                    )
                }
                // The block's value: the single mapped entity, or null when the cursor had no
                // rows.
                hasEntityResult
            } finally {
                // Runs on success and on any exception during mapping, so the cursor is closed and
                // the query released on every path after the cursor opens.
                cursor.close()
                sortOrder.release()
            }
        }
        2 -> {
            // The DAO is kept in a local because it is needed twice: once for its database and
            // again as an argument to stringToStatus.
            val syncOperationDao = owner as SyncOperationDao_Impl
            val database = syncOperationDao.database
            val sortOrder = statement as RoomSQLiteQuery
            val cursor = query(database, sortOrder, false)
            try {
                // Seventeen columns are resolved by name up front; a missing one throws before any
                // row is read.
                val hasEntity_identifier = getColumnIndexOrThrow(cursor, "identifier")
                val hasEntity_page = getColumnIndexOrThrow(cursor, "page")
                val hasEntity_params = getColumnIndexOrThrow(cursor, "params")
                val hasEntity_pageSize = getColumnIndexOrThrow(cursor, "pageSize")
                val hasEntity_totalSize = getColumnIndexOrThrow(cursor, "totalSize")
                val hasEntity_status = getColumnIndexOrThrow(cursor, "status")
                val hasEntity_priority = getColumnIndexOrThrow(cursor, "priority")
                val hasEntity_active = getColumnIndexOrThrow(cursor, "active")
                val hasEntity_createdDate = getColumnIndexOrThrow(cursor, "createdDate")
                val hasEntity_syncAllPages = getColumnIndexOrThrow(cursor, "syncAllPages")
                val hasEntity_lastSyncDate = getColumnIndexOrThrow(cursor, "lastSyncDate")
                val hasEntity_enableAutoRetry = getColumnIndexOrThrow(cursor, "enableAutoRetry")
                val hasEntity_autoRetryCount = getColumnIndexOrThrow(cursor, "autoRetryCount")
                val hasEntity_maxAutoRetryCount = getColumnIndexOrThrow(cursor, "maxAutoRetryCount")
                val hasEntity_deleteOnSuccess = getColumnIndexOrThrow(cursor, "deleteOnSuccess")
                val hasEntity_deleteOnFailure = getColumnIndexOrThrow(cursor, "deleteOnFailure")
                val hasEntity_canBatch = getColumnIndexOrThrow(cursor, "canBatch")
                // The list is presized to the row count; its element type is nullable, but every
                // element added below is a non-null entity.
                val hasEntityResultList = ArrayList<SyncOperationEntity?>(cursor.count)
                // The cursor starts before the first row, so moveToNext visits every row in order;
                // an empty result returns an empty list, never null.
                while (cursor.moveToNext()) {
                    val hasEntity: SyncOperationEntity
                    val hasEntity_identifier_ = cursor.getString(hasEntity_identifier)
                    val hasEntity_page_ = cursor.getInt(hasEntity_page)
                    // params is the only text column here that may be NULL, and it is kept as null
                    // rather than read with getString.
                    val hasEntity_params_: String?
                    if (cursor.isNull(hasEntity_params)) {
                        hasEntity_params_ = null
                    } else {
                        hasEntity_params_ = cursor.getString(hasEntity_params)
                    }
                    val hasEntity_pageSize_ = cursor.getInt(hasEntity_pageSize)
                    val hasEntity_totalSize_ = cursor.getInt(hasEntity_totalSize)
                    // status text is converted through SyncOperationDao_Impl.stringToStatus, which
                    // takes the DAO instance as its first argument.
                    val hasEntity_status_ = SyncOperationDao_Impl.stringToStatus(
                        syncOperationDao,
                        cursor.getString(hasEntity_status)
                    )
                    val hasEntity_priority_ = cursor.getInt(
                        hasEntity_priority
                    )
                    // active, syncAllPages, enableAutoRetry, deleteOnSuccess, deleteOnFailure and
                    // canBatch are stored as integers and read as nonzero means true, so 0 gives
                    // false and 1 gives true.
                    val hasEntity_active_: Boolean
                    val _tmp: Int
                    _tmp = cursor.getInt(hasEntity_active)
                    hasEntity_active_ = _tmp != 0
                    // createdDate must be present: a NULL column passes null to toDate, and a null
                    // result from toDate aborts the whole read with IllegalStateException.
                    val _tmpHasEntityCreatedDate: Long?
                    if (cursor.isNull(hasEntity_createdDate)) {
                        _tmpHasEntityCreatedDate = null
                    } else {
                        _tmpHasEntityCreatedDate = cursor.getLong(hasEntity_createdDate)
                    }
                    val _tmpHasEntityCreatedDate_ = Converters.toDate(_tmpHasEntityCreatedDate)
                    if (_tmpHasEntityCreatedDate_ == null) {
                        // Throwing here discards every row already collected, although the finally
                        // block still closes the cursor and releases the query.
                        throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    }
                    val hasEntity_createdDate_ = _tmpHasEntityCreatedDate_
                    val hasEntity_syncAllPages_: Boolean
                    val _tmp_: Int
                    _tmp_ = cursor.getInt(hasEntity_syncAllPages)
                    hasEntity_syncAllPages_ = _tmp_ != 0
                    // lastSyncDate, unlike createdDate, is allowed to stay null after conversion.
                    val _tmpHasEntityLastSyncDate: Long?
                    if (cursor.isNull(hasEntity_lastSyncDate)) {
                        _tmpHasEntityLastSyncDate = null
                    } else {
                        _tmpHasEntityLastSyncDate = cursor.getLong(
                            hasEntity_lastSyncDate
                        )
                    }
                    val hasEntity_lastSyncDate_ = Converters.toDate(_tmpHasEntityLastSyncDate)
                    val hasEntity_enableAutoRetry_: Boolean
                    val _tmp_1: Int
                    _tmp_1 = cursor.getInt(hasEntity_enableAutoRetry)
                    hasEntity_enableAutoRetry_ = _tmp_1 != 0
                    val hasEntity_autoRetryCount_ = cursor.getInt(
                        hasEntity_autoRetryCount
                    )
                    val hasEntity_maxAutoRetryCount_ = cursor.getInt(
                        hasEntity_maxAutoRetryCount
                    )
                    val hasEntity_deleteOnSuccess_: Boolean
                    val _tmp_2: Int
                    _tmp_2 = cursor.getInt(hasEntity_deleteOnSuccess)
                    hasEntity_deleteOnSuccess_ = _tmp_2 != 0
                    val hasEntity_deleteOnFailure_: Boolean
                    val _tmp_3: Int
                    _tmp_3 = cursor.getInt(hasEntity_deleteOnFailure)
                    hasEntity_deleteOnFailure_ = _tmp_3 != 0
                    val hasEntity_canBatch_: Boolean
                    val _tmp_4: Int
                    _tmp_4 = cursor.getInt(hasEntity_canBatch)
                    hasEntity_canBatch_ = _tmp_4 != 0
                    // Seventeen positional arguments; their order must match SyncOperationEntity's
                    // constructor parameters.
                    hasEntity = SyncOperationEntity(
                        hasEntity_identifier_,
                        hasEntity_page_,
                        hasEntity_params_,
                        hasEntity_pageSize_,
                        hasEntity_totalSize_,
                        hasEntity_status_,
                        hasEntity_priority_,
                        hasEntity_active_,
                        hasEntity_createdDate_,
                        hasEntity_syncAllPages_,
                        hasEntity_lastSyncDate_,
                        hasEntity_enableAutoRetry_,
                        hasEntity_autoRetryCount_,
                        hasEntity_maxAutoRetryCount_,
                        hasEntity_deleteOnSuccess_,
                        hasEntity_deleteOnFailure_,
                        hasEntity_canBatch_
                    )
                    hasEntityResultList.add(hasEntity)
                }
                // The block's value: one entity per row, in cursor order.
                hasEntityResultList
            } finally {
                // The same cleanup as in branch 1, running on both normal return and exception.
                cursor.close()
                sortOrder.release()
            }
        }
        else -> throw IllegalStateException() /* held until the DAO that builds this is in the build
        else -> {
            // Handles every queryIndex other than 0, 1 and 2.
            val database_ = (owner as FormPageReportDaoImpl).database
            val sortOrder = (statement as RoomSQLiteQuery)
            val cursor = query(database_, sortOrder, false)
            try {
                // Columns are read by position, not by name. The query must select userId,
                // reportId, pageId, parentId, elementId, values, generatedByElementId and
                // generatedByElementType in exactly that order, or fields are filled from the
                // wrong columns.
                val hasEntityResultList = ArrayList<FormPageReportEntity?>(cursor.count)
                while (cursor.moveToNext()) {
                    val hasEntity: FormPageReportEntity
                    val hasEntity_userId = cursor.getLong(0)
                    val hasEntity_reportId = cursor.getLong(1)
                    val hasEntity_pageId: String?
                    if (cursor.isNull(2)) {
                        hasEntity_pageId = null
                    } else {
                        hasEntity_pageId = cursor.getString(2)
                    }
                    val hasEntity_parentId: String?
                    if (cursor.isNull(3)) {
                        hasEntity_parentId = null
                    } else {
                        hasEntity_parentId = cursor.getString(3)
                    }
                    val hasEntity_elementId: String?
                    if (cursor.isNull(4)) {
                        hasEntity_elementId = null
                    } else {
                        hasEntity_elementId = cursor.getString(4)
                    }
                    val _tmpHasEntityValues: String
                    _tmpHasEntityValues = cursor.getString(5)
                    // The stored text becomes a list through LongListConverter.toStringList. A
                    // null result aborts the whole read with IllegalStateException.
                    val hasEntity_values = LongListConverter.toStringList(
                        _tmpHasEntityValues
                    )
                    if (hasEntity_values == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.")
                    }
                    // NULL is checked first so that a missing element id stays null instead of
                    // reading as 0.
                    val hasEntity_generatedByElementId: Int?
                    if (cursor.isNull(6)) {
                        hasEntity_generatedByElementId = null
                    } else {
                        hasEntity_generatedByElementId = cursor.getInt(6)
                    }
                    val hasEntity_generatedByElementType = Converters.toFormWidgetType(
                        cursor.getString(7)
                    )
                    hasEntity = FormPageReportEntity(
                        hasEntity_userId,
                        hasEntity_reportId,
                        hasEntity_pageId,
                        hasEntity_parentId,
                        hasEntity_elementId,
                        hasEntity_values,
                        hasEntity_generatedByElementId,
                        hasEntity_generatedByElementType
                    )
                    hasEntityResultList.add(hasEntity)
                }
                hasEntityResultList
            } finally {
                cursor.close()
                sortOrder.release()
            }
        }
        */
    }
}
