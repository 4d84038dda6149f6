/*
 * Reads, updates and deletes rows of the posts' media queue, and each of its three queries goes
 * through CoroutinesRoom.execute, so the caller suspends until the work ends on Room's side. A
 * lookup by uuid maps one row into PendingPostMediaEntity. The content update binds both the
 * preview and the original URL, MIME type and status to a shared precompiled statement. The delete
 * builds its SQL for each call. The helpers longOrNull and bindOrNull carry nullable values
 * between Java and SQLite without turning them into 0 or failing a bind.
 */
package app.database.adapter;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.dao6.EntityDeleteOrUpdateQuery;
import converters.Converters;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import net.cylerel.app.core.enums.content.ContentStatus;
import net.cylerel.app.database.AppDatabase_Impl;
import androidx.room.CoroutinesRoom;
import v4.RoomSqlQuery;

/**
 * Room's implementation of the posts' media queue (pending_post_media, {@link IncidentSearchSourceContract}):
 * rows go in through UpsertAdapter kind 0 ({@code insertionAdapter}), uploaded content is recorded by
 * EntityDeleteOrUpdateQuery kind 1 ({@code contentUpdate}).
 */
public final class PendingPostMediaDaoImpl implements IncidentSearchSourceContract {
    public final AppDatabase_Impl database;
    public final Converters converters = new Converters();
    public final UpsertAdapter insertionAdapter;
    /**
     * A precompiled update shared by every updateContent call: each call acquires it and releases
     * it again, so its binds last for one call only.
     */
    public final EntityDeleteOrUpdateQuery contentUpdate;

    public PendingPostMediaDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new UpsertAdapter(this, database, 0);
        this.contentUpdate = new EntityDeleteOrUpdateQuery(database, 1);
    }

    @Override
    public Object findByUuid(String uuid, Continuation continuation) {
        // Placeholder 1 takes the uuid. With LIMIT 1, any further rows with the same uuid are not
        // read.
        RoomSqlQuery query = RoomSqlQuery.acquire(1, "SELECT * FROM pending_post_media WHERE uuid = ? LIMIT 1");
        query.bindString(1, uuid);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // Returns null when the cursor is empty. The cursor and the query are freed in finally,
        // whether the row maps or a converter throws.
        Callable<PendingPostMediaEntity> callable = () -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                // Columns are found by name, so the column order of SELECT * does not matter. A
                // column that is missing throws instead of reading the wrong field.
                return new PendingPostMediaEntity(
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "uuid")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tenantId")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "postUuid")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "commentUuid")),
                        Converters.toUploadStatus(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "uploadStatus"))),
                        Converters.toMediaType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mediaType"))),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "filePath")),
                        longOrNull(cursor, "userId"),
                        Converters.toCreationType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "creationType"))),
                        Converters.toDate(longOrNull(cursor, "createdDate")),
                        Converters.toDate(longOrNull(cursor, "capturedDate")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "hasPOP")) != 0,
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "previewUrl")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "previewMimeType")),
                        Converters.toContentStatus(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "previewContentStatus"))),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "originalUrl")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "originalMimeType")),
                        Converters.toContentStatus(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "originalContentStatus"))));
            } finally {
                cursor.close();
                query.release();
            }
        };
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    /**
     * Checks for SQL NULL before reading, because getLong on a NULL gives 0. A missing userId or
     * date therefore stays null and does not become user 0 or the epoch.
     */
    private static Long longOrNull(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    @Override
    public Object updateContent(String uuid, String tenantId, String previewUrl, String previewMimeType,
            ContentStatus previewContentStatus, String originalUrl, String originalMimeType,
            ContentStatus originalContentStatus, Continuation continuation) {
        // The flag true runs the work as a write. The result is the count of rows changed, and it
        // is 0 when no row matches.
        return CoroutinesRoom.execute(database, true, (Callable<Integer>) () -> {
            SupportSQLiteStatement statement = contentUpdate.acquire();
            // Bind indexes 1 to 8 follow the order of the statement's placeholders: preview URL,
            // MIME type and status, then the same for the original, then uuid and tenantId.
            // Reordering them writes values into the wrong columns.
            bindOrNull(statement, 1, previewUrl);
            bindOrNull(statement, 2, previewMimeType);
            statement.bindString(3, Converters.contentStatusToString(previewContentStatus));
            bindOrNull(statement, 4, originalUrl);
            bindOrNull(statement, 5, originalMimeType);
            statement.bindString(6, Converters.contentStatusToString(originalContentStatus));
            statement.bindString(7, uuid);
            statement.bindString(8, tenantId);
            // The outer finally releases the statement even when the update or the transaction
            // throws, so later calls can acquire it again.
            try {
                database.beginTransaction();
                try {
                    int changed = statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return changed;
                } finally {
                    database.endTransaction();
                }
            } finally {
                contentUpdate.release(statement);
            }
        }, continuation);
    }

    /**
     * A null value is bound as SQL NULL through bindNull, not passed to bindString.
     */
    private static void bindOrNull(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public Object deleteByIds(ArrayList<String> ids, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, (Callable<Integer>) () -> {
            // One placeholder per id, so 3 ids give "IN (?,?,?)", bound as 1, 2 and 3. The
            // statement is compiled on each call because the count of placeholders changes.
            StringBuilder sql = StringUtil.newStringBuilder();
            sql.append("DELETE FROM pending_post_media WHERE uuid IN (");
            StringUtil.appendPlaceholders(sql, ids.size());
            sql.append(")");
            SupportSQLiteStatement statement = database.compileStatement(sql.toString());
            int index = 1;
            for (String id : ids) {
                statement.bindString(index++, id);
            }
            database.beginTransaction();
            try {
                // Returns how many queued rows were deleted. Ids that are not in the table are not
                // counted.
                int changed = statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return changed;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }
}
