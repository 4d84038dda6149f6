/*
 * Runs one database job, chosen by kind, for several DAOs that share this class. Kinds 0 and 2 and
 * the default branch read a query cursor into a list of models by fixed column positions. Each of
 * them closes the cursor and releases the query in a finally block, even when mapping throws. Kind
 * 3 inserts a list of rows in a transaction and returns their new ids. The owner supplies the
 * database, and the argument is the query or the rows; each branch casts both to the types it
 * expects.
 */
package app.data.query;

/* held until the DAO that builds this is in the build
import account.AccountComposables;
*/
/* held until the DAO that builds this is in the build
import account.EditGroupState;
*/

import converters.Converters;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.activity.ActivityType;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.core.enums.content.ContentItemType;

import app.incident.dao.DalviRoQueriesImpl;
import incident.IncidentCategory;
import app.monitor.activity2.ActivityMonitorDaoImpl;
import app.monitor.db.CommentRoomDao;
import app.monitor.db.PeriodCommentContentModel;

/* held until the DAO that builds this is in the build
import sensor.SensorListResult;
*/

/* held until the DAO that builds this is in the build
import room.RoomDatabase;
*/
import room.RoomSqlQuery;

import androidx.room.util.DBUtil;

/**
 * Raw Callable whose result type depends on kind, so callers must cast the returned list
 * themselves.
 */
public final class QueryCallable implements Callable {
    /**
     * Selects the branch in call: 0 for monitor periods, 2 for incident categories, 3 for inserts,
     * and any other value, 1 included, for comment content.
     */
    public final int kind;
    /**
     * The DAO whose database the branch uses; its class must match the kind, or the cast throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * A RoomSqlQuery for the reading branches, released at the end of each read, or an ArrayList
     * of rows to insert for kind 3.
     */
    public final Object argument;

    public QueryCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Each reading branch returns a new ArrayList, which is empty when the query matches no rows.
     */
    @Override
    public final Object call() {
        // Declared before the switch and used only by kind 0.
        Date endDate;
        Date startDate;
        switch (this.kind) {
            case 0:
                MonitorActivityDaoImpl monitorActivityDaoImpl = (MonitorActivityDaoImpl) this.owner;
                Cursor periodCursor = DBUtil.query(monitorActivityDaoImpl.database, (RoomSqlQuery) this.argument, false);
                try {
                    ArrayList periods = new ArrayList(periodCursor.getCount());
                    while (periodCursor.moveToNext()) {
                        long monitorId = periodCursor.getLong(0);
                        long periodId = periodCursor.getLong(1);
                        // Column positions follow the SELECT order of the active-periods query:
                        // the two ids, name, type, strategy, end, start, expected, done.
                        String name = periodCursor.isNull(2) ? null : periodCursor.getString(2);
                        String typeName = periodCursor.getString(3);
                        ActivityType activityType = Converters.toActivityType(typeName);
                        MonitorProgressCalculationStrategy strategy = Converters.toStrategy(periodCursor.getString(4));
                        endDate = Converters.toDate(periodCursor.isNull(5) ? null : Long.valueOf(periodCursor.getLong(5)));
                        // A null end or start date throws IllegalStateException and discards the
                        // rows read so far; the finally block still closes the cursor.
                        if (endDate != null) {
                            Long startMillis = periodCursor.isNull(6) ? null : Long.valueOf(periodCursor.getLong(6));
                            startDate = Converters.toDate(startMillis);
                            if (startDate != null) {
                                periods.add(new WorkTaskQueryModel(name, startDate, endDate, periodCursor.getInt(7), periodCursor.getInt(8), activityType, strategy, monitorId, periodId));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }
                    return periods;
                } finally {
                    // Releases the statement acquired in loadActivePeriods; this runs after the
                    // close even when mapping threw.
                    periodCursor.close();
                    ((RoomSqlQuery) this.argument).release();
                }
            /* held until the DAO that builds this is in the build
            case 1:
                EditGroupState editGroupState = (EditGroupState) this.owner;
                Cursor rowCursor = DBUtil.query(editGroupState.database, (RoomSqlQuery) this.argument, false);
                try {
                    ArrayList rows = new ArrayList(rowCursor.getCount());
                    while (rowCursor.moveToNext()) {
                        long rowId = rowCursor.getLong(0);
                        String rowText = rowCursor.getString(1);
                        String rowDetail = rowCursor.isNull(2) ? null : rowCursor.getString(2);
                        String rowExtra = rowCursor.isNull(3) ? null : rowCursor.getString(3);
                        // Column 4 is nullable, so a null is checked first rather than read by
                        // getInt as 0.
                        Integer rowNumber = rowCursor.isNull(4) ? null : Integer.valueOf(rowCursor.getInt(4));
                        rows.add(new AccountComposables(rowId, rowText, rowDetail, rowExtra, rowNumber));
                    }
                    return rows;
                } finally {
                    rowCursor.close();
                    ((RoomSqlQuery) this.argument).release();
                }
            */
            case 2:
                // Reads incident categories: an id, nullable text, and a nullable reference id
                // read as a Long so NULL stays null.
                DalviRoQueriesImpl dalviRoQueriesImpl = (DalviRoQueriesImpl) this.owner;
                Cursor categoryCursor = DBUtil.query(dalviRoQueriesImpl.database, (RoomSqlQuery) this.argument, false);
                try {
                    ArrayList categories = new ArrayList(categoryCursor.getCount());
                    while (categoryCursor.moveToNext()) {
                        long categoryId = categoryCursor.getLong(0);
                        String categoryText = categoryCursor.isNull(1) ? null : categoryCursor.getString(1);
                        Long referenceId = categoryCursor.isNull(2) ? null : Long.valueOf(categoryCursor.getLong(2));
                        // The constructor takes the reference id before the text, the reverse of
                        // the column order.
                        categories.add(new IncidentCategory(categoryId, referenceId, categoryText));
                    }
                    return categories;
                } finally {
                    categoryCursor.close();
                    ((RoomSqlQuery) this.argument).release();
                }
            case 3:
                ActivityMonitorDaoImpl activityMonitorDaoImpl = (ActivityMonitorDaoImpl) this.owner;
                androidx.room.RoomDatabase roomDatabase = activityMonitorDaoImpl.database;
                // The transaction begins before the try, so endTransaction runs only for a
                // transaction that was opened.
                roomDatabase.beginTransaction();
                try {
                    java.util.List<Long> result = activityMonitorDaoImpl.periodSensorInserter.insertAndReturnIdsList((ArrayList) this.argument);
                    // Marked successful only after the inserter returns; if it throws,
                    // endTransaction ends the transaction without this mark and the batch is not
                    // committed.
                    roomDatabase.setTransactionSuccessful();
                    return result;
                } finally {
                    roomDatabase.endTransaction();
                }
            // Any kind other than 0, 2 or 3 lands here, so its owner must be a CommentRoomDao.
            default:
                CommentRoomDao commentRoomDao = (CommentRoomDao) this.owner;
                Cursor contentCursor = DBUtil.query(commentRoomDao.database, (RoomSqlQuery) this.argument, false);
                try {
                    ArrayList contents = new ArrayList(contentCursor.getCount());
                    while (contentCursor.moveToNext()) {
                        String itemId = contentCursor.getString(0);
                        String itemTypeName = contentCursor.getString(1);
                        // The item type and status are read without a NULL check and converted to
                        // enums; only the two middle columns may be NULL.
                        ContentItemType contentItemType = Converters.toContentItemType(itemTypeName);
                        String contentText = contentCursor.isNull(2) ? null : contentCursor.getString(2);
                        String contentExtra = contentCursor.isNull(3) ? null : contentCursor.getString(3);
                        String statusName = contentCursor.getString(4);
                        contents.add(new PeriodCommentContentModel(itemId, contentItemType, contentText, contentExtra, Converters.toContentStatus(statusName)));
                    }
                    return contents;
                } finally {
                    // Closes the cursor and releases the query even if a converter threw while
                    // rows were being mapped.
                    contentCursor.close();
                    ((RoomSqlQuery) this.argument).release();
                }
        }
    }
}
