/*
 * Implements TranslationDao on top of Room. Reads build a query with bound arguments and then
 * either run it once through CoroutinesRoom.execute with a cancellation signal, or wrap it in a
 * Callable that CoroutinesRoom.createFlow re-runs whenever the translation table changes. Writes
 * wrap one of the shared statements held in the fields in a task class. Each task binds its
 * arguments, executes inside a transaction and hands the statement back. Statuses cross the
 * database boundary as their constant names, and the SQL filters compare against those same
 * strings.
 */
package app.translation;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;
import converters.Converters;
import app.database.dao4.ContentCleanupStatement;
import app.database.dao4.MultiEntityInsertAdapter;
import app.database.dao4.ObsoleteRecordDeleteStatement;
import app.database.dao4.QueryCallable;
import app.database.dao4.SensorUpdateStatement;
import app.database.dao4.SyncCleanupStatement;
import app.database.dao4.TenantConfigCleanupStatement;
import app.tasks.InsertTask;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.TranslationStatus;
import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class TranslationDaoImpl implements TranslationDao {
    /**
     * Room database that every query and task in this DAO runs against.
     */
    public final AppDatabase_Impl database;
    public final MultiEntityInsertAdapter insertAdapter;
    /**
     * Used by deleteOlderThan: TranslationLookupTask kind 0 binds the cutoff timestamp at position
     * 1 and returns the number of rows affected.
     */
    public final ObsoleteRecordDeleteStatement updateAdapter;
    /**
     * Used by updateTranslation: UpdateTranslationTask binds text, status name, timestamp and id
     * at positions 1 to 4.
     */
    public final SensorUpdateStatement dateUpdateAdapter;
    /**
     * Used by updateRetryCount: UpdateRetryCountTask binds retry count, status name and id at
     * positions 1 to 3.
     */
    public final ContentCleanupStatement retryUpdateAdapter;
    /**
     * Used by updateStatusAndDate: UpdateStatusDateTask binds status name, timestamp and id at
     * positions 1 to 3.
     */
    public final TenantConfigCleanupStatement statusUpdateAdapter;

    public TranslationDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        insertAdapter = new MultiEntityInsertAdapter(this, database, 2);
        // The instance is created but not kept.
        new SyncCleanupStatement(database, 3);
        updateAdapter = new ObsoleteRecordDeleteStatement(database, 3);
        dateUpdateAdapter = new SensorUpdateStatement(database, 3);
        retryUpdateAdapter = new ContentCleanupStatement(database, 3);
        statusUpdateAdapter = new TenantConfigCleanupStatement(database, 3);
    }

    /**
     * Maps a status to the text stored in the status column, e.g. PENDING becomes "PENDING"; the
     * SQL filters in this class match these exact strings. A null status throws
     * NullPointerException from the switch before the default is reached.
     */
    public static String toStatusName(TranslationDaoImpl dao, TranslationStatus status) {
        switch (status) {
            case NONE -> { return "NONE"; }
            case PENDING -> { return "PENDING"; }
            case COMPLETE -> { return "COMPLETE"; }
            case ERROR -> { return "ERROR"; }
            default -> throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
    }

    /**
     * Inverse of toStatusName, applied to every row read back. Matching is case-sensitive, so
     * "pending" or any unknown text throws IllegalArgumentException and aborts the whole read. A
     * null column value throws NullPointerException from the switch.
     */
    public static TranslationStatus fromStatusName(TranslationDaoImpl dao, String statusName) {
        switch (statusName) {
            case "NONE" -> { return TranslationStatus.NONE; }
            case "PENDING" -> { return TranslationStatus.PENDING; }
            case "ERROR" -> { return TranslationStatus.ERROR; }
            case "COMPLETE" -> { return TranslationStatus.COMPLETE; }
            default -> throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + statusName);
        }
    }

    @Override
    public final Object findByUuid(String uuid, String sourceLanguage, String targetLanguage, Continuation continuation) {
        TreeMap<Integer, r_2> y = r_2.y;
        // The query has three placeholders, filled below in the order uuid, source language,
        // target language. LIMIT 1 keeps at most one row when several match.
        r_2 query = r_2.a_2.a(3, "\n        SELECT *\n        FROM translation\n        WHERE uuid = ?\n        AND sourceLanguage = ?\n        AND targetLanguage = ?\n        LIMIT 1\n    ");
        query.bindString(1, uuid);
        query.bindString(2, sourceLanguage);
        query.bindString(3, targetLanguage);
        // The signal lets CoroutinesRoom cancel the running query if the calling coroutine is
        // cancelled.
        CancellationSignal signal = new CancellationSignal();
        QueryCallable callable = new QueryCallable(1, this, query);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Flow<List<TranslationEntity>> getPendingTranslations() {
        TreeMap<Integer, r_2> y = r_2.y;
        // Selects at most 20 PENDING rows, lowest id first. For example, with 25 pending rows the
        // last five appear only after earlier rows leave PENDING and the flow re-runs.
        r_2 query = r_2.a_2.a(0, "\n        SELECT * \n        FROM translation\n        WHERE status IS 'PENDING' \n        ORDER BY id ASC\n        LIMIT 20\n    ");
        // The flow re-queries whenever Room invalidates the translation table, so any write
        // through this DAO triggers a new emission.
        String[] tableNames = {"translation"};
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TranslationDaoImpl dao = TranslationDaoImpl.this;
                Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false);
                ArrayList list;
                try {
                    // getColumnIndexOrThrow fails fast when a column is missing instead of reading
                    // a wrong index, so SELECT * must keep returning all nine columns.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int uuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int sourceLanguageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sourceLanguage");
                    int targetLanguageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "targetLanguage");
                    int textIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    int translatedTextIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "translatedText");
                    int lastRequestDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastRequestDate");
                    int retryCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String uuid = cursor.getString(uuidIndex);
                        TranslationStatus status = TranslationDaoImpl.fromStatusName(dao, cursor.getString(statusIndex));
                        String sourceLanguage = cursor.getString(sourceLanguageIndex);
                        String targetLanguage = cursor.getString(targetLanguageIndex);
                        String text = cursor.getString(textIndex);
                        boolean translatedTextNull = cursor.isNull(translatedTextIndex);
                        Long lastRequestDate = null;
                        String translatedText = translatedTextNull ? null : cursor.getString(translatedTextIndex);
                        if (!cursor.isNull(lastRequestDateIndex)) {
                            lastRequestDate = cursor.getLong(lastRequestDateIndex);
                        }
                        Date date = Converters.fromTimestamp(lastRequestDate);
                        // A row whose lastRequestDate converts to null fails the whole emission
                        // with IllegalStateException instead of yielding an entity with a null
                        // date.
                        if (date == null) throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        int retryCount = cursor.getInt(retryCountIndex);
                        list.add(new TranslationEntity(id, uuid, status, sourceLanguage, targetLanguage, text, translatedText, date, retryCount));
                    }
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or status
                    // parsing throws.
                    cursor.close();
                }
                return list;
            }

            // This callable never calls query.release() inside call(); finalize is the only place it is
            // called.
            @Override
            public final void finalize() { query.release(); }
        };
        return CoroutinesRoom.createFlow(database, false, tableNames, callable);
    }

    @Override
    public final Flow<TranslationEntity> getLatestCompleted() {
        TreeMap<Integer, r_2> y = r_2.y;
        // Selects only the single COMPLETE row with the newest lastRequestDate and re-emits it as
        // the table changes. With no COMPLETE rows the flow emits null.
        r_2 query = r_2.a_2.a(0, "\n        SELECT *\n        FROM translation\n        WHERE status IS 'COMPLETE'\n        ORDER BY lastRequestDate DESC\n        LIMIT 1\n    ");
        String[] tableNames = new String[]{"translation"};
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                TranslationDaoImpl dao = TranslationDaoImpl.this;
                Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false);
                Object result;
                try {
                    int i = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int j = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int k = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int l = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sourceLanguage");
                    int m = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "targetLanguage");
                    int n = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    int o = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "translatedText");
                    int p = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastRequestDate");
                    int q = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                    boolean moveToFirst = cursor.moveToFirst();
                    Long lastRequestDate = null;
                    if (moveToFirst) {
                        long id = cursor.getLong(i);
                        String uuid = cursor.getString(j);
                        TranslationStatus status = TranslationDaoImpl.fromStatusName(dao, cursor.getString(k));
                        String sourceLanguage = cursor.getString(l);
                        String targetLanguage = cursor.getString(m);
                        String text = cursor.getString(n);
                        String translatedText = cursor.isNull(o) ? null : cursor.getString(o);
                        if (!cursor.isNull(p)) {
                            lastRequestDate = cursor.getLong(p);
                            result = lastRequestDate;
                        }
                        Date date = Converters.fromTimestamp(lastRequestDate);
                        // As in the pending flow, a missing date makes this emission fail rather
                        // than emit an entity.
                        if (date == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        int retryCount = cursor.getInt(q);
                        result = new TranslationEntity(id, uuid, status, sourceLanguage, targetLanguage, text, translatedText, date, retryCount);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // The query is released only when the callable is finalized, because createFlow
                // may run call() many times with the same query.
                query.release();
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, tableNames, callable);
    }

    @Override
    public final Object insert(TranslationEntity entity, Continuation continuation) {
        // InsertTask kind 1 receives this DAO and the entity, and passing true runs it inside a
        // Room transaction.
        InsertTask callable = new InsertTask(1, this, entity);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object updateTranslation(long id, String text, TranslationStatus status, Date date, Continuation continuation) {
        // The task captures all arguments up front. CoroutinesRoom.execute then runs it with
        // inTransaction true and delivers the updated-row count through the continuation.
        UpdateTranslationTask task = new UpdateTranslationTask(this, text, status, date, id);
        return CoroutinesRoom.execute(database, true, task, continuation);
    }

    @Override
    public final Object updateRetryCount(long id, int retryCount, TranslationStatus status, Continuation continuation) {
        // Same pattern as updateTranslation, but the task binds only the new retry count, the
        // status and the id.
        UpdateRetryCountTask task = new UpdateRetryCountTask(this, retryCount, status, id);
        return CoroutinesRoom.execute(database, true, task, continuation);
    }

    @Override
    public final Object deleteOlderThan(Date date, Continuation continuation) {
        // TranslationLookupTask kind 0 binds the date as a timestamp on the updateAdapter
        // statement, and a null timestamp binds SQL NULL. The count it returns is the number of
        // rows the statement changed.
        TranslationLookupTask task = new TranslationLookupTask(0, this, date);
        return CoroutinesRoom.execute(database, true, task, continuation);
    }

    @Override
    public final Object updateStatusAndDate(long id, TranslationStatus status, Date date, Continuation continuation) {
        UpdateStatusDateTask task = new UpdateStatusDateTask(this, status, date, id);
        return CoroutinesRoom.execute(database, true, task, continuation);
    }

    @Override
    public final Object getRetryableErrors(Continuation continuation) {
        TreeMap<Integer, r_2> y = r_2.y;
        // Selects at most 5 ERROR rows that still have retries left. A retryCount of 4 qualifies
        // and 5 does not, so a row drops out once its count reaches 5.
        r_2 query = r_2.a_2.a(0, "\n        SELECT * \n        FROM translation\n        WHERE status IS 'ERROR' \n        AND retryCount < 5\n        ORDER BY id ASC\n        LIMIT 5\n    ");
        CancellationSignal signal = new CancellationSignal();
        // Kind 0 calls query.release() in its finally, so this query object serves a single call.
        TranslationQueryTask task = new TranslationQueryTask(0, this, query);
        // Unlike the two flows, this is a one-shot read with a cancellation signal, and it yields
        // a list of up to five entities.
        return CoroutinesRoom.execute(database, false, signal, task, continuation);
    }
}
