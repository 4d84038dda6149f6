package app.database.callables;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.dao.FormPageReportDaoImpl;
/* held until the DAO that builds this is in the build
import reports.store.ContentDao;
*/
/* held until the DAO that builds this is in the build
import content.ContentEntity;
*/
import converters.Converters;
import androidx.room.util.DBUtil;
import form.data.FormDatabase;
import form.data.FormPageEntity;
import app.incident3.IncidentSummaryContentQueryModel;
/* held until the DAO that builds this is in the build
import sensors.SensorListResult;
*/

import net.cylerel.app.core.enums.content.ContentItemType;
import net.cylerel.app.core.enums.content.ContentStatus;
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType;
import net.cylerel.app.core.enums.incident.IncidentSource;
import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.RoomDatabase;
import v4.RoomSqlQuery;

/**
 * Selector picks the work: 0 bulk insert, 1 content insert, 2 boolean lookup, 3 nullable long
 * lookup, 4 content summary list, and any other value a form page insert. Owner and arg must have
 * the types each case casts to.
 */
public final class ContentQueryCallable implements Callable {
    public final int selector;
    public final Object owner;
    public final Object arg;

    public ContentQueryCallable(int selector, Object owner, Object arg) {
        this.selector = selector;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        switch (this.selector) {
            /* held until the DAO that builds this is in the build
            case 0: {
                DatabaseDaoHolder holder = (DatabaseDaoHolder) this.owner;
                RoomDatabase db = holder.database;
                // The bulk insert runs as one transaction, so a failure part way rolls back every
                // row.
                db.beginTransaction();
                try {
                    SensorListResult value = holder.listAdapter.insertAll((ArrayList) this.arg);
                    db.setTransactionSuccessful();
                    return value;
                } finally {
                    db.endTransaction();
                }
            }
            */

            /* held until the DAO that builds this is in the build
            case 1: {
                ContentDao dao = (ContentDao) this.owner;
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    Long value = dao.contentAdapter.insertAndReturnId((ContentEntity) this.arg);
                    db.setTransactionSuccessful();
                    return value;
                } finally {
                    db.endTransaction();
                }
            }
            */

            case 2: {
                AppDatabase_Impl db = ((FormPageReportDaoImpl) this.owner).database;
                RoomSqlQuery query = (RoomSqlQuery) this.arg;
                Cursor c = DBUtil.query(db, query, false);
                try {
                    // An empty result gives false, never null.
                    return (c.moveToFirst()) ? (c.getInt(0) != 0) : false;
                } finally {
                    c.close();
                    query.release();
                }
            }

            case 3: {
                AppDatabase_Impl db = ((app.database.incident2.IncidentDaoImpl) this.owner).database;
                RoomSqlQuery query = (RoomSqlQuery) this.arg;
                Cursor c = DBUtil.query(db, query, false);
                try {
                    // Gives null both for no row and for a NULL first column, so callers cannot
                    // tell the two apart.
                    return (c.moveToFirst() && !c.isNull(0)) ? Long.valueOf(c.getLong(0)) : null;
                } finally {
                    c.close();
                    query.release();
                }
            }

            case 4: {
                AppDatabase_Impl db = ((app.incident3.IncidentDaoImpl) this.owner).database;
                RoomSqlQuery query = (RoomSqlQuery) this.arg;
                Cursor c = DBUtil.query(db, query, false);
                try {
                    // Presized from the row count. An empty result gives an empty list, never
                    // null.
                    ArrayList list = new ArrayList(c.getCount());
                    while (c.moveToNext()) {
                        boolean urlNull = c.isNull(0);
                        String url = null;
                        if (!urlNull) {
                            url = c.getString(0);
                        }
                        // Column indexes 0 to 8 must follow the query's select order. Columns 1,
                        // 2, 4, 6 and 8 are read without a null check.
                        ContentItemType itemType = Converters.toContentItemType(c.getString(1));
                        ContentStatus status = Converters.toContentStatus(c.getString(2));
                        String mimeType = null;
                        if (!c.isNull(3)) {
                            mimeType = c.getString(3);
                        }
                        IncidentContentCapturedType captured = Converters.toCapturedType(c.getString(4));
                        Date creationDate = Converters.fromTimestamp(c.isNull(5) ? null : c.getLong(5));
                        String historyUuid = c.getString(6);
                        // Stays a boxed Long so a NULL column stays null instead of becoming 0.
                        Long ownerId = c.isNull(7) ? null : c.getLong(7);
                        IncidentSource source = Converters.toIncidentSource(c.getString(8));

                        list.add(new IncidentSummaryContentQueryModel(historyUuid, captured, creationDate, itemType, url, mimeType, status, ownerId, source));
                    }
                    return list;
                } finally {
                    c.close();
                    query.release();
                }
            }

            // Every selector outside 0 to 4 lands here, so a new case must be added above it.
            default: {
                FormDatabase repo = (FormDatabase) this.owner;
                RoomDatabase db = repo.database;
                db.beginTransaction();
                try {
                    Long id = repo.pageAdapter.insertAndReturnId((FormPageEntity) this.arg);
                    db.setTransactionSuccessful();
                    return id;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
