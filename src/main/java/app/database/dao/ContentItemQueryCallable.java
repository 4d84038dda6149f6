package app.database.dao;

import android.database.Cursor;
import android.os.Bundle;

/* held until the DAO that builds this is in the build
import com.google.android.gms.measurement.internal.n1_2;
*/
import com.google.android.gms.measurement.internal.zzap;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.content.query.ContentQueryModel;
/* held until the DAO that builds this is in the build
import app.database.bridge.IncidentContentDaoImpl;
*/
import converters.Converters;
import app.database.query.IncidentHistoryDao_Impl;
import app.database.query.TimelineContentQuery;
import app.monitor.dao4.OnSiteHistoryDaoImpl;
import app.sensor2.SensorDaoImpl2;
import net.cylerel.app.core.enums.content.ContentItemType;
import net.cylerel.app.core.enums.content.ContentStatus;
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.r_2;
import androidx.room.util.DBUtil;

/**
 * kind 0 lists column 0 strings for MapDaoImpl. kind 1 runs no query: it builds a zzap from an
 * n1_2 source and zzr args. kinds 2 and 3 map IncidentContentDaoImpl and IncidentHistoryDao_Impl
 * rows, kind 4 reads one date, and any other value reads one nullable string from SensorDaoImpl2.
 */
public final class ContentItemQueryCallable implements Callable {
    public final int kind;
    public final Object source;
    public final Object args;

    public ContentItemQueryCallable(int kind, Object source, Object args) {
        this.kind = kind;
        this.source = source;
        this.args = args;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    AppDatabase_Impl database = ((MapDaoImpl) this.source).database;
                    r_2 query = (r_2) this.args;
                    Cursor cursor = DBUtil.query(database, query, false);
                    ArrayList list;
                    try {
                        int count = cursor.getCount();
                        list = new ArrayList<>(count);
                        while (cursor.moveToNext()) {
                            // Column 0 is added without the isNull check that the other string
                            // reads in this file use.
                            list.add(cursor.getString(0));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            /* held until the DAO that builds this is in the build
            case 1:
                {
                    // When kind is 1, the Object-typed source and args fields must hold an n1_2
                    // and a zzr, or the casts throw.
                    n1_2 service = (n1_2) this.source;
                    // j() runs on service.a before d0 is called with the app id. The returned
                    // Bundle goes to zzap with no null check.
                    service.a.j();
                    String appId = ((zzr) this.args).a;
                    Bundle bundle = service.a.d0(appId);
                    return new zzap(bundle);
                }
            */
            /* held until the DAO that builds this is in the build
            case 2:
                {
                    AppDatabase_Impl database = ((IncidentContentDaoImpl) this.source).database;
                    r_2 query = (r_2) this.args;
                    Cursor cursor = DBUtil.query(database, query, false);
                    ArrayList list;
                    try {
                        int count = cursor.getCount();
                        list = new ArrayList<>(count);
                        while (cursor.moveToNext()) {
                            String itemText = cursor.isNull(0) ? null : cursor.getString(0);
                            ContentItemType type = Converters.toContentItemType(cursor.getString(1));
                            ContentStatus status = Converters.toContentStatus(cursor.getString(2));
                            String extraText = cursor.isNull(3) ? null : cursor.getString(3);
                            // The constructor order is type, itemText, extraText, status, while
                            // the columns are itemText 0, type 1, status 2, extraText 3.
                            list.add(new ContentQueryModel(type, itemText, extraText, status));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            */
            case 3:
                {
                    AppDatabase_Impl database = ((IncidentHistoryDao_Impl) this.source).database;
                    r_2 query = (r_2) this.args;
                    Cursor cursor = DBUtil.query(database, query, false);
                    ArrayList list;
                    try {
                        int count = cursor.getCount();
                        list = new ArrayList<>(count);
                        while (cursor.moveToNext()) {
                            String itemText = cursor.isNull(0) ? null : cursor.getString(0);
                            ContentItemType type = Converters.toContentItemType(cursor.getString(1));
                            ContentStatus status = Converters.toContentStatus(cursor.getString(2));
                            String extraText = cursor.isNull(3) ? null : cursor.getString(3);
                            IncidentContentCapturedType capturedType = Converters.toIncidentContentCapturedType(cursor.getString(4));
                            Long timestamp = cursor.isNull(5) ? null : cursor.getLong(5);
                            Date date = Converters.toDate(timestamp);
                            // Column 6 is read without an isNull check while 0, 3 and 5 allow
                            // NULL. Although it is the last column, it is the first argument of
                            // TimelineContentQuery.
                            String ownerText = cursor.getString(6);
                            list.add(new TimelineContentQuery(ownerText, capturedType, date, type, itemText, extraText, status));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            case 4:
                {
                    AppDatabase_Impl database = ((OnSiteHistoryDaoImpl) this.source).database;
                    r_2 query = (r_2) this.args;
                    Cursor cursor = DBUtil.query(database, query, false);
                    try {
                        Object result = null;
                        // Only the first row is read. An empty cursor returns null.
                        if (cursor.moveToFirst()) {
                            Long timestamp = cursor.isNull(0) ? null : cursor.getLong(0);
                            result = Converters.toDate(timestamp);
                        }
                        return result;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            default:
                {
                    AppDatabase_Impl database = ((SensorDaoImpl2) this.source).database;
                    r_2 query = (r_2) this.args;
                    Cursor cursor = DBUtil.query(database, query, false);
                    try {
                        // No row and a NULL value both return null.
                        return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
        }
    }
}
