package app.database.dao6

import app.account2.AccountDaoImpl
import app.monitor.activity2.ActivityMonitorDaoImpl
import app.monitor.activity2.MonitorActivityAlertEntity
import app.dynamic.DynamicMetaDataEntity
/* Kind 1 (adapter.AdapterCountDaoImpl) and kind 5 (analytics internals R8 merged in) are
   built by no DAO of the app; left out of the build.
import adapter.AdapterCountDaoImpl
*/
import app.database.query.RoomSqlQuery as RoomSQLiteQuery
import androidx.room.util.query
/*
import com.google.android.gms.common.internal.l_2
import com.google.android.gms.measurement.internal.Y3_2
import com.google.android.gms.measurement.internal.t1_2
import com.google.android.gms.measurement.internal.u1_2
import com.google.android.gms.measurement.internal.zzr
*/
import app.dynamicentity.data.FormDaoImpl
import formstructure.FormConditionalEntity
/* held until the DAO that builds this is in the build
import app.dao.FormStructureDaoImpl
*/
import incident.IncidentCategory
import app.incident.dao.DalviRoQueriesImpl
import net.cylerel.app.core.enums.configuration.form.FormConditionalType
import app.dynamic.NotificationRoomDao
import java.util.concurrent.Callable

// Runs one of several database or analytics lookups, chosen by kind.
class TemplateQueryCallable : Callable<Any?> {
    val kind: Int
    val source: Any
    val argument: Any

    constructor(kind: Int, source: Any, argument: Any) {
        this.kind = kind
        this.source = source
        this.argument = argument
    }

    /**
     * The kind picks both the query and the result type. Any kind outside 0..7 falls into the
     * NotificationRoomDao branch. A source or argument of the wrong type throws
     * ClassCastException.
     */
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val daoImpl = source as ReplyTemplateDaoImpl
                val db = daoImpl.db
                // The whole list is inserted in one transaction, so it commits or rolls back as a
                // unit. If the insert throws, endTransaction runs without setTransactionSuccessful
                // and the batch is undone.
                db.beginTransaction()
                try {
                    val ids = daoImpl.insertAdapter.insertAndReturnIdsList(argument as ArrayList<ReplyTemplateEntity>)
                    db.setTransactionSuccessful()
                    ids
                } finally {
                    db.endTransaction()
                }
            }
            /*
            1 -> {
                val daoImpl = source as AdapterCountDaoImpl
                val roomStatementPool = daoImpl.preparedStatement
                val db = daoImpl.db
                // The statement is bound before the transaction opens. The outer finally returns
                // it to the pool even when the update or transaction throws.
                val acquire = roomStatementPool.acquire()
                acquire.bindString(1, argument as String)

                try {
                    db.beginTransaction()
                    try {
                        // The result is the number of rows changed by the bound statement.
                        val executeUpdateDelete = acquire.executeUpdateDelete()
                        db.setTransactionSuccessful()
                        executeUpdateDelete
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    roomStatementPool.release(acquire)
                }
            }
            */
            2 -> {
                val daoImpl = source as AccountDaoImpl
                val db = daoImpl.db
                val sQLiteQuery = argument as RoomSQLiteQuery
                // Both finally steps always run. release hands the RoomSQLiteQuery back to Room's
                // pool, so the caller must not reuse argument afterwards.
                val query = query(db, sQLiteQuery, false)
                try {
                    // An empty result and a NULL in column 0 both give null.
                    val firstString = if (query.moveToFirst() && !query.isNull(0)) {
                        query.getString(0)
                    } else {
                        null
                    }
                    firstString
                } finally {
                    query.close()
                    sQLiteQuery.release()
                }
            }
            3 -> {
                val daoImpl = source as FormDaoImpl
                val db = daoImpl.db
                val sQLiteQuery = argument as RoomSQLiteQuery
                val query = query(db, sQLiteQuery, false)
                try {
                    // Capacity comes from the row count, and only column 0 is read per row.
                    val arrayList = ArrayList<Long>(query.getCount())
                    while (query.moveToNext()) {
                        arrayList.add(query.getLong(0))
                    }
                    arrayList
                } finally {
                    query.close()
                    sQLiteQuery.release()
                }
            }
            /* held until the DAO that builds this is in the build
            4 -> {
                val daoImpl = source as FormStructureDaoImpl
                val db = daoImpl.db
                val sQLiteQuery = argument as RoomSQLiteQuery
                val query = query(db, sQLiteQuery, false)
                try {
                    val arrayList = ArrayList<FormConditionalEntity>(query.getCount())
                    while (query.moveToNext()) {
                        val id = query.getLong(0)
                        val parentQuestionId = if (query.isNull(1)) null else java.lang.Long.valueOf(query.getLong(1))
                        // The text is upper-cased before valueOf, so stored case does not matter.
                        // Unknown text throws IllegalArgumentException.
                        val conditionType = FormConditionalType.valueOf(query.getString(2).uppercase())
                        val nextSectionId = if (query.isNull(3)) null else query.getString(3)
                        val nextQuestionId = if (query.isNull(4)) null else query.getString(4)
                        val conditional = FormConditionalEntity(id, parentQuestionId, conditionType, nextSectionId, nextQuestionId)
                        arrayList.add(conditional)
                    }
                    arrayList
                } finally {
                    query.close()
                    sQLiteQuery.release()
                }
            }
            */
            /*
            5 -> {
                val appInfo = argument as zzr
                val appId = appInfo.a
                l_2.h(appId)
                val service = source as Y3_2
                val consent = service.n0(appId)
                val analyticsStorage = t1_2.ANALYTICS_STORAGE
                // ANALYTICS_STORAGE must be granted by both the consent read for appId and the one
                // built from appInfo.L with 100. Otherwise a message is logged and null is
                // returned.
                if (consent.k(analyticsStorage) && u1_2.e(100, appInfo.L).k(analyticsStorage)) {
                    service.f0(appInfo).d()
                } else {
                    service.b().E.a("Analytics storage consent denied. Returning null app instance id")
                    null
                }
            }
            */
            6 -> {
                val daoImpl = source as DalviRoQueriesImpl
                val db = daoImpl.db
                val sQLiteQuery = argument as RoomSQLiteQuery
                val query = query(db, sQLiteQuery, false)
                try {
                    val arrayList = ArrayList<IncidentCategory>(query.getCount())
                    while (query.moveToNext()) {
                        val id = query.getLong(0)
                        val name = if (query.isNull(1)) null else query.getString(1)
                        val incidentID2 = if (query.isNull(2)) null else java.lang.Long.valueOf(query.getLong(2))
                        // Arguments go in as id, column 2, column 1, not in column order.
                        arrayList.add(IncidentCategory(id, incidentID2, name))
                    }
                    arrayList
                } finally {
                    query.close()
                    sQLiteQuery.release()
                }
            }
            7 -> {
                val daoImpl = source as ActivityMonitorDaoImpl
                val db = daoImpl.db
                // Single-row insert in a transaction; the result is the value returned by the
                // adapter.
                db.beginTransaction()
                try {
                    val longValue = daoImpl.alertInsertAdapter.f(argument as MonitorActivityAlertEntity)
                    db.setTransactionSuccessful()
                    longValue
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                // Default branch that every kind other than 0..7 reaches.
                val daoImpl = source as NotificationRoomDao
                val db = daoImpl.db
                db.beginTransaction()
                try {
                    val ids = daoImpl.insertAdapter.insertAndReturnIdsList(argument as ArrayList<DynamicMetaDataEntity>)
                    db.setTransactionSuccessful()
                    ids
                } finally {
                    db.endTransaction()
                }
            }
        }
    }
}
