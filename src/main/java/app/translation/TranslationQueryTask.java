package app.translation;

import android.database.Cursor;

/* held until the DAO that builds this is in the build
import androidx.work.impl.WorkDatabase_Impl;
*/

/* held until the DAO that builds this is in the build
import i5.B_2;
*/

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.TranslationStatus;
import net.cylerel.app.core.enums.incident.IncidentAction;
import net.cylerel.app.database.AppDatabase_Impl;

import converters.Converters;
import app.database.query.IncidentHistoryDao_Impl;
import app.database.query.TimelineCommentQuery;
import app.incident4.ContentDao_Impl;
import app.incident4.DalviRoEntity;

import v4.r_2;

/**
 * One Callable shared by several DAOs. kind selects the branch and fixes what source and statement
 * must be. A mismatch fails with ClassCastException.
 */
public final class TranslationQueryTask implements Callable {
    public final int kind;
    public final Object source;
    public final Object statement;

    public TranslationQueryTask(int kind, Object source, Object statement) {
        this.kind = kind;
        this.source = source;
        this.statement = statement;
    }

    @Override
    public Object call() {
        // Any kind other than 0, 1 or 2 falls to the default insert branch.
        switch (this.kind) {
            case 0:
                TranslationDaoImpl dao = (TranslationDaoImpl) this.source;
                AppDatabase_Impl database = dao.database;
                r_2 query = (r_2) this.statement;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
                ArrayList list;
                try {
                    // Same name-based mapping as in TranslationDaoImpl.getPendingTranslations. A
                    // row whose Date converts to null aborts the list with IllegalStateException.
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
                        if (date == null) throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        int retryCount = cursor.getInt(retryCountIndex);
                        list.add(new TranslationEntity(id, uuid, status, sourceLanguage, targetLanguage, text, translatedText, date, retryCount));
                    }
                } finally {
                    // The cursor is closed and query.release() is called after every run, whether or not
                    // reading succeeded.
                    cursor.close();
                    query.release();
                }
                return list;
            /* held until the DAO that builds this is in the build
            case 1:
                WorkDatabase_Impl workDb = ((B_2) this.source).a;
                r_2 sql1 = (r_2) this.statement;
                Cursor cursor1 = androidx.room.util.DBUtil.query(workDb, sql1, false);
                try {
                    // An empty result gives FALSE. Otherwise any non-zero first column gives TRUE,
                    // e.g. 2 gives TRUE and 0 gives FALSE.
                    return cursor1.moveToFirst() ? Boolean.valueOf(cursor1.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    cursor1.close();
                }
            */
            case 2:
                AppDatabase_Impl appDb = ((IncidentHistoryDao_Impl) this.source).database;
                r_2 sql2 = (r_2) this.statement;
                Cursor cursor2 = androidx.room.util.DBUtil.query(appDb, sql2, false);
                try {
                    ArrayList list2 = new ArrayList(cursor2.getCount());
                    // Columns are read by position, so the query must select the first uuid, the
                    // nullable second uuid, the action and the topic flag, in that order.
                    while (cursor2.moveToNext()) {
                        String firstUuid = cursor2.getString(0);
                        String secondUuid = cursor2.isNull(1) ? null : cursor2.getString(1);
                        IncidentAction action = Converters.toIncidentAction(cursor2.getString(2));
                        // Any non-zero value counts as true.
                        boolean isTopic = cursor2.getInt(3) != 0;
                        list2.add(new TimelineCommentQuery(firstUuid, secondUuid, action, isTopic));
                    }
                    return list2;
                } finally {
                    cursor2.close();
                    sql2.release();
                }
            default:
                ContentDao_Impl contentDao = (ContentDao_Impl) this.source;
                contentDao.database.beginTransaction();
                try {
                    // The value returned by insertAndReturnId is returned only after database.setTransactionSuccessful(); database.endTransaction()
                    // runs even if insertAndReturnId throws.
                    Long insertId = contentDao.deletionAdapter.insertAndReturnId((DalviRoEntity) this.statement);
                    contentDao.database.setTransactionSuccessful();
                    return insertId;
                } finally {
                    contentDao.database.endTransaction();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 1 calls release() on its statement here. Kinds 0 and 2 already do it in call(), and
        // the default kind holds an entity, not a query.
        if (this.kind != 1) {
            super.finalize();
        } else {
            ((r_2) this.statement).release();
        }
    }
}
