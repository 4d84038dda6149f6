/*
 * Runs one of several unrelated Room database operations behind a single Callable, chosen by kind.
 * Kinds 0 and 4 each insert one entity inside a transaction and return its id. Kinds 1, 2 and 3
 * map every cursor row into user summary, latest incident and content models. Kind 5 returns a
 * count and any other kind a boolean from the first row. source is the DAO whose database is used
 * and argument is the entity or query, so the pair must match the kind or call throws
 * ClassCastException. Cursors are closed inside call, and so are the queries except for kind 2.
 */
package app.database.dao5;

import account.db.UserDaoImpl;
import account.db.UserSummaryQueryModel;

import app.content.query.ContentQueryModel;
import app.dao.FormWidgetDao_Impl;
import app.data.query.LatestIncidentQueryModel;
import app.data.query.MonitorActivityDaoImpl;
import app.monitor.activity2.ActivityMonitorDaoImpl;
import app.monitor.activity2.MonitorActivityPeriodCommentEntity;
import app.monitor.db.CommentRoomDao;
import app.tokenauth.TokenAuthorityDaoImpl;

import converters.Converters;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.content.ContentItemType;
import net.cylerel.app.core.enums.content.ContentStatus;
import net.cylerel.app.core.enums.incident.IncidentSource;
import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.RoomDatabase;
import v4.r_2;

public final class QueryCallable implements Callable {
    /**
     * Values 0 to 5 pick a branch; any other value takes the default flag query.
     */
    public final int kind;
    /**
     * The DAO whose database, and for inserts whose adapter, the chosen branch uses.
     */
    public final Object source;
    /**
     * An entity for kinds 0 and 4, otherwise the query to run.
     */
    public final Object argument;

    public QueryCallable(int kind, Object source, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                DeviceStateDaoImpl deviceStateDaoImpl = (DeviceStateDaoImpl) this.source;
                RoomDatabase roomDatabase = deviceStateDaoImpl.database;
                // setTransactionSuccessful must come before endTransaction for the insert to
                // commit; if insertAndReturnId throws, endTransaction runs without it and the
                // insert is rolled back.
                roomDatabase.beginTransaction();
                try {
                    Long deviceStateId = deviceStateDaoImpl.insertAdapter.insertAndReturnId((DeviceStateEntity) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return deviceStateId;
                } finally {
                    roomDatabase.endTransaction();
                }

            case 1:
                AppDatabase_Impl appDatabase_Impl = ((UserDaoImpl) this.source).database;
                r_2 userQuery = (r_2) this.argument;
                Cursor userCursor = androidx.room.util.DBUtil.query(appDatabase_Impl, userQuery, false);
                try {
                    // Initial capacity is the row count; an empty result gives an empty list,
                    // never null.
                    ArrayList userList = new ArrayList(userCursor.getCount());
                    while (userCursor.moveToNext()) {
                        // Columns are read by position 0 to 7, so the query must select uuid, id,
                        // first name, last name, job title, active flag, profile image and status
                        // in that order, which differs from the constructor's argument order
                        // below.
                        String uuid = userCursor.getString(0);
                        long id = userCursor.getLong(1);
                        String firstName = userCursor.isNull(2) ? null : userCursor.getString(2);
                        String lastName = userCursor.isNull(3) ? null : userCursor.getString(3);
                        String jobTitle = userCursor.isNull(4) ? null : userCursor.getString(4);
                        Integer activeValue = userCursor.isNull(5) ? null : Integer.valueOf(userCursor.getInt(5));
                        // Gives three states: NULL becomes null, 0 becomes false, and any other
                        // value, for example 1, becomes true.
                        Boolean active = activeValue == null ? null : Boolean.valueOf(activeValue.intValue() != 0);
                        String profileImage = userCursor.isNull(6) ? null : userCursor.getString(6);
                        // Column 7 is read without a null check, so the converter receives
                        // whatever getString returns for it.
                        ActivityStatus status = Converters.toActivityStatus(userCursor.getString(7));
                        userList.add(new UserSummaryQueryModel(uuid, id, firstName, lastName, active, profileImage, jobTitle, status));
                    }
                    return userList;
                } finally {
                    userCursor.close();
                    userQuery.release();
                }

            case 2:
                // Unlike kinds 1 and 3, the query is not released in this branch.
                Cursor incidentCursor = androidx.room.util.DBUtil.query(((MonitorActivityDaoImpl) this.source).database, (r_2) this.argument, false);
                try {
                    ArrayList incidentList = new ArrayList(incidentCursor.getCount());
                    while (incidentCursor.moveToNext()) {
                        // Positions 0 to 6 must hold status, incident uuid, user id, latitude,
                        // longitude, location history uuid and source, with only the incident uuid
                        // and source read without a null check.
                        String status = incidentCursor.isNull(0) ? null : incidentCursor.getString(0);
                        String incidentUuid = incidentCursor.getString(1);
                        Long userId = incidentCursor.isNull(2) ? null : Long.valueOf(incidentCursor.getLong(2));
                        Double latitude = incidentCursor.isNull(3) ? null : Double.valueOf(incidentCursor.getDouble(3));
                        Double longitude = incidentCursor.isNull(4) ? null : Double.valueOf(incidentCursor.getDouble(4));
                        String locationHistoryUuid = incidentCursor.isNull(5) ? null : incidentCursor.getString(5);
                        IncidentSource source = Converters.toIncidentSource(incidentCursor.getString(6));
                        incidentList.add(new LatestIncidentQueryModel(status, incidentUuid, userId, latitude, longitude, locationHistoryUuid, source));
                    }
                    return incidentList;
                } finally {
                    incidentCursor.close();
                }

            case 3:
                AppDatabase_Impl appDatabase_Impl2 = ((FormWidgetDao_Impl) this.source).db;
                r_2 contentQuery = (r_2) this.argument;
                Cursor contentCursor = androidx.room.util.DBUtil.query(appDatabase_Impl2, contentQuery, false);
                try {
                    ArrayList contentList = new ArrayList(contentCursor.getCount());
                    while (contentCursor.moveToNext()) {
                        // Positions 0 to 3 are mime type, url, item type and status, while the
                        // constructor takes item type, url, mime type and status.
                        String mimeType = contentCursor.isNull(0) ? null : contentCursor.getString(0);
                        String url = contentCursor.isNull(1) ? null : contentCursor.getString(1);
                        ContentItemType contentItemType = Converters.toContentItemType(contentCursor.getString(2));
                        ContentStatus contentStatus = Converters.toContentStatus(contentCursor.getString(3));
                        contentList.add(new ContentQueryModel(contentItemType, url, mimeType, contentStatus));
                    }
                    return contentList;
                } finally {
                    contentCursor.close();
                    contentQuery.release();
                }

            case 4:
                ActivityMonitorDaoImpl activityMonitorDaoImpl = (ActivityMonitorDaoImpl) this.source;
                RoomDatabase roomDatabase2 = activityMonitorDaoImpl.database;
                // Same commit and rollback pattern as kind 0, but through the DAO's sensorUpdater
                // adapter for a comment entity.
                roomDatabase2.beginTransaction();
                try {
                    Long commentId = activityMonitorDaoImpl.sensorUpdater.insertAndReturnId((MonitorActivityPeriodCommentEntity) this.argument);
                    roomDatabase2.setTransactionSuccessful();
                    return commentId;
                } finally {
                    roomDatabase2.endTransaction();
                }

            case 5:
                Cursor countCursor = androidx.room.util.DBUtil.query(((CommentRoomDao) this.source).database, (r_2) this.argument, false);
                try {
                    // An empty result gives 0 rather than throwing, so a count over no rows still
                    // returns a number.
                    return Integer.valueOf(countCursor.moveToFirst() ? countCursor.getInt(0) : 0);
                } finally {
                    countCursor.close();
                    ((r_2) this.argument).release();
                }
            default:
                Cursor flagCursor = androidx.room.util.DBUtil.query(((TokenAuthorityDaoImpl) this.source).database, (r_2) this.argument, false);
                try {
                    // An empty result gives false; otherwise a first column of 0 gives false and
                    // any other value, for example 1, gives true.
                    return Boolean.valueOf(flagCursor.moveToFirst() ? flagCursor.getInt(0) != 0 : false);
                } finally {
                    flagCursor.close();
                    ((r_2) this.argument).release();
                }
        }
    }

    // The query of kind 2 is not released after the call, so it is released here.
    @Override
    public void finalize() throws Throwable {
        // This runs only when the garbage collector finalizes the object, so the kind 2 query is
        // released at an unpredictable time after call returns.
        switch (this.kind) {
            case 2:
                ((r_2) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
