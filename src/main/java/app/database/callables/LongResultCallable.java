/*
 * Runs one of two database tasks selected by kind when call is invoked. Kind 0 inserts an
 * IncidentSearch inside a transaction and returns its row id. Any other kind runs a query and
 * returns column 0 of every row as a list of Longs. Owner and argument are cast by kind, so the
 * creator must pass a matching pair.
 */
package app.database.callables;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import cursors.CursorUtil2;
import net.cylerel.app.database.AppDatabase_Impl;
import app.monitor.dao2.TimelineDao;
import persistence.BaseDatabase;
import persistence.RoomSqlQuery;

public final class LongResultCallable implements Callable {
    /**
     * 0 selects the insert; every other value selects the query branch.
     */
    public final int kind;

    /**
     * A DatabaseDaoHolder for kind 0 and a TimelineDao otherwise. The cast happens only in call,
     * so a wrong type fails there with ClassCastException.
     */
    public final Object owner;
    /**
     * An IncidentSearch for kind 0 and a RoomSqlQuery otherwise.
     */
    public final Object argument;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final DatabaseDaoHolder dao = (DatabaseDaoHolder) this.owner;
                final BaseDatabase roomDatabase = dao.database;
                // The transaction opens before the insert. setTransactionSuccessful is reached
                // only if the insert returns, so an exception skips it and endTransaction rolls
                // the insert back.
                roomDatabase.beginTransaction();
                try {
                    final IncidentSearch incidentSearch = (IncidentSearch)this.argument;
                    final Long value = dao.incidentSearchAdapter.insertAndReturnId(incidentSearch);
                    roomDatabase.setTransactionSuccessful();
                    return value;
                }
                finally {
                    // endTransaction runs on every path. It commits only when
                    // setTransactionSuccessful was called, and this happens before the value
                    // leaves call.
                    roomDatabase.endTransaction();
                }
            }
            default: {
                AppDatabase_Impl database = ((TimelineDao) this.owner).database;
                RoomSqlQuery roomSqlQuery = (RoomSqlQuery) this.argument;
                // The cursor belongs to this branch and is closed in the finally block below.
                Cursor cursor = CursorUtil2.query(database, roomSqlQuery, false);
                try {
                    // The list is pre-sized to the row count. An empty result returns an empty
                    // list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only the first column is read, so the query must select the id in
                        // position 0.
                        arrayList.add(Long.valueOf(cursor.getLong(0)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the query released on both success and exception.
                    // Releasing here ties one query to one call.
                    cursor.close();
                    roomSqlQuery.release();
                }
            }
        }
    }

    /**
     * Stores the three values without checks. Mismatches surface only when call runs.
     */
    public LongResultCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }
}
