/*
 * Runs category and group SELECT queries for incidents against AppDatabase_Impl. Each method
 * writes its SQL, passes it with the number of ? placeholders to r_2.a_2.a and binds any
 * arguments. It then hands the statement, a CancellationSignal and a row-reading callable to
 * CoroutinesRoom.execute with inTransaction false, which suspends the caller until the callable's
 * result is ready. The two list-taking methods size an IN clause to the list and bind one id per
 * placeholder.
 */
package app.incident.dao;

import androidx.room.CoroutinesRoom;

import app.database.callables.EditGroupState;
import app.database.dao4.ActionFailureHandler;
import app.database.dao5.ActivePeriodItem;
import app.database.dao6.ReplyQueryCallable;
import app.database.dao6.TemplateListQueryCallable;
import app.database.dao6.TemplateQueryCallable;
import cancel.CancellationBinder;
import androidx.room.util.StringUtil;
import solvelin.MultiCallback;
import app.dao.WidgetQueryCallable;
import app.data.query.QueryCallable;
import app.dynamicentity.data.FormQueryCallable;
import app.sync.dao.SyncKeyUtils;

import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;
import kotlin.coroutines.Continuation;

public final class DalviRoQueriesImpl implements DalviRoQueries {
    /**
     * The database every method passes to CoroutinesRoom.execute; the callables receive this
     * instance rather than the database.
     */
    public final AppDatabase_Impl database;

    public DalviRoQueriesImpl(AppDatabase_Impl database) {
         this.database = database;
    }

    @Override
   public Object getCategoriesForIncident(String incidentUuid, Continuation<? super List<incident.IncidentCategory>> continuation) {
        // For this incident, the subquery finds each category's highest localIncidentHistoryId.
        // The outer join keeps only the history_category row at that entry, and the WHERE keeps it
        // only if that last action is ADD or UPDATE. Example: category 7 with ADD at history 10
        // and another action at 12 gives max 12, so 7 is dropped; category 9 with only ADD at 11
        // is kept.
        String sqlQuery = "\n        SELECT DISTINCT\n\n        incident_category.id,\n        incident_category.name,\n        incident_category.parentCategoryId\n\n        FROM incident_history_category AS history_category\n        INNER JOIN incident_history \n        ON incident_history.id = history_category.localIncidentHistoryId\n        INNER JOIN (\n            SELECT MAX(cat.localIncidentHistoryId) AS max, cat.categoryId\n            FROM incident_history_category AS cat\n            INNER JOIN incident_history \n            ON incident_history.id = cat.localIncidentHistoryId\n            INNER JOIN incident \n            ON incident_history.incidentUuid = incident.uuid\n            WHERE incident.uuid = ?\n            GROUP BY cat.categoryId\n        ) AS latest_history_category \n        ON latest_history_category.max = incident_history.id \n        AND latest_history_category.categoryId = history_category.categoryId\n        INNER JOIN incident_category\n        ON history_category.categoryId = incident_category.id\n        WHERE (history_category.`action` IS 'ADD' OR history_category.`action` IS 'UPDATE')\n    ";
        r_2 roomSQLiteQuery = r_2.a_2.a(1, sqlQuery);

        // The returned signal lets CoroutinesRoom.execute cancel the query when the calling
        // coroutine is cancelled.
        CancellationSignal cancellationSignal = ActionFailureHandler.bindAndCreateSignal(roomSQLiteQuery, 1, incidentUuid);

        // false opens no transaction; whatever TemplateQueryCallable returns resumes the
        // continuation, which is typed for List<incident.IncidentCategory>.
        return CoroutinesRoom.execute(database, false, cancellationSignal, new TemplateQueryCallable(6, this, roomSQLiteQuery), (Continuation) continuation);
    }

    @Override
    public Object searchCategories(String searchQuery, Continuation continuation) {
        // Substring match among ACTIVE categories. An empty searchQuery gives '%%' and matches
        // every active category with a non-null name; % or _ inside searchQuery act as LIKE
        // wildcards, and SQLite's LIKE ignores ASCII case by default.
        String sqlQuery = "\n        SELECT\n        \n        id,\n        name,\n        parentCategoryId\n        \n        FROM incident_category\n        WHERE status IS 'ACTIVE' \n        AND lower(name) LIKE '%' || ? || '%'\n        ORDER BY lower(name) ASC\n    ";
        r_2 roomSQLiteQuery = r_2.a_2.a(1, sqlQuery);

        CancellationSignal cancellationSignal = ActionFailureHandler.bindAndCreateSignal(roomSQLiteQuery, 1, searchQuery);
        return CoroutinesRoom.execute(database, false, cancellationSignal, new FormQueryCallable(1, this, roomSQLiteQuery), continuation);
    }

    @Override
    public Object getGroupIdsForCategories(List<Long> categoryIds, Continuation<? super List<Long>> continuation) {

        // With the LEFT JOIN, a groupId with no row in group yields g.status NULL, and NULL IS NOT
        // 'INACTIVE' is true, so such ids are still returned; only groups whose status is exactly
        // INACTIVE are left out.
        StringBuilder stringBuilder = StringUtil.newStringBuilder().append("\n        SELECT DISTINCT ictg.groupId\n        FROM incident_category_to_group as ictg\n        LEFT JOIN `group` AS g\n        ON ictg.groupId = g.id\n        WHERE g.status IS NOT 'INACTIVE'\n        AND ictg.categoryId IN (");
        int size = categoryIds.size();
        // Writes one ? per id, comma-separated; an empty list leaves IN (), which SQLite accepts
        // and which matches no row, so the result is empty.
        StringUtil.appendPlaceholders(stringBuilder, size);
        stringBuilder.append(")");
        String str = stringBuilder.append("\n").append("    ").toString();

        r_2 roomSQLiteQuery = r_2.a_2.a(size, str);

        Iterator iterator = categoryIds.iterator();

        // SQLite parameter indexes start at 1, and each bindAndSum result becomes the index for
        // the next id.
        int i = 1;

        // bind each id to the next placeholder
        while(iterator.hasNext()){
            Long l = (Long) iterator.next();
            i = MultiCallback.bindAndSum(l,roomSQLiteQuery,i,i,1);
        }

        // A fresh signal per call, so cancelling one caller cancels only its own query.
        CancellationSignal cancellationSignal = new CancellationSignal();

        return CoroutinesRoom.execute(database, false, cancellationSignal, new WidgetQueryCallable(1, this, roomSQLiteQuery), continuation);
    }

    @Override
    public Object getActiveCategories(Continuation continuation) {
        // No placeholders, so 0 goes with the text. Sorting on lower(name) ignores ASCII case:
        // 'apple' comes before 'Banana', whereas BINARY order would put 'Banana' first.
        String str = "\n        SELECT\n        \n        id,\n        name,\n        parentCategoryId\n        \n        FROM incident_category\n        WHERE status IS 'ACTIVE' \n        ORDER BY lower(name) ASC\n    ";
        r_2 statement = r_2.a_2.a(0, str);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new ActivePeriodItem(2, this, statement), continuation);
    }

    @Override
    public Object getCategoriesByIds(List<Long> categoryIds, Continuation continuation) {

        // Only ACTIVE categories come back, so ids that are missing or not ACTIVE are skipped and
        // the result can be shorter than categoryIds; a repeated id still yields one row.
        StringBuilder builder = StringUtil.newStringBuilder().append("\n        SELECT DISTINCT \n\n        incident_category.id,\n        incident_category.name,\n        incident_category.parentCategoryId\n\n        FROM incident_category\n        WHERE incident_category.status IS 'ACTIVE'\n        AND incident_category.id IN (");
        // The int from SyncKeyUtils.appendItems is passed on with the SQL as its argument count;
        // the ORDER BY text given here uses name without lower(), so uppercase names sort before
        // lowercase ones.
        int size = SyncKeyUtils.appendItems(categoryIds, builder, ")", "\n", "        ORDER BY incident_category.name ASC");
        String str = builder.append("\n").append("    ").toString();

        r_2 statement = r_2.a_2.a(size, str);

        Iterator iterator = categoryIds.iterator();

        // Placeholders are 1-based; each bindAndSum result is the index for the next id.
        int idx = 1;

        while (iterator.hasNext()) {
            Long id = (Long)iterator.next();
            int index = MultiCallback.bindAndSum(id,statement,idx,idx,1);
            idx = index;
        }

        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new QueryCallable(2, this, statement), continuation);
    }

    @Override
    public Object getCategoryNamesForIncident(String incidentUuid, Continuation continuation) {
        // Reads the links in incident_to_incident_category, not the history tables used by
        // getCategoriesForIncident. Rows with NULL parentCategoryId come first, since SQLite sorts
        // NULL first in ascending order, and the LIMIT keeps the first names in that order.
        String str = "\n        SELECT DISTINCT cat.name\n        FROM incident_category AS cat\n        INNER JOIN incident_to_incident_category AS itic\n        ON itic.categoryId = cat.id\n        INNER JOIN incident\n        ON itic.incidentUuid = incident.uuid \n        WHERE cat.status IS 'ACTIVE'\n        AND incident.uuid = ?\n        ORDER BY cat.parentCategoryId, cat.name\n        LIMIT ?\n    ";
        r_2 roomSQLiteQuery = r_2.a_2.a(2, str);
        roomSQLiteQuery.bindString(1, incidentUuid);
        // Following the (statement, index, value) order seen in getGroupIdsForCategory, this binds
        // 2 at position 2, the LIMIT, so at most two names come back.
        CancellationSignal cancellationSignal = CancellationBinder.bindLongAndCreateSignal(roomSQLiteQuery, 2,2);
        return CoroutinesRoom.execute(database, false, cancellationSignal, new TemplateListQueryCallable(3, this, roomSQLiteQuery), continuation);
    }

    @Override
    public Object getGroupIdsForCategory(long categoryId, Continuation continuation) {
        // Single-category form of getGroupIdsForCategories with the same LEFT JOIN rule: group ids
        // without a group row are kept, and INACTIVE groups are not.
        String sqlQuery = "\n        SELECT DISTINCT ictg.groupId\n        FROM incident_category_to_group as ictg\n        LEFT JOIN `group` AS g\n        ON ictg.groupId = g.id\n        WHERE g.status IS NOT 'INACTIVE'\n        AND ictg.categoryId = ?\n    ";
        r_2 statement = r_2.a_2.a(1, sqlQuery);
        CancellationSignal cancellationSignal = CancellationBinder.bindLongAndCreateSignal(statement, 1, categoryId);
        return CoroutinesRoom.execute(database, false, cancellationSignal, new ReplyQueryCallable(1, this, statement), continuation);
    }

    @Override
    public Object getLatestCategoriesForIncident(String incidentUuid, Continuation continuation) {
        // Same SQL and binding as getCategoriesForIncident; only the callable handed to execute,
        // EditGroupState, differs.
        String sqlQuery = "\n        SELECT DISTINCT\n\n        incident_category.id,\n        incident_category.name,\n        incident_category.parentCategoryId\n\n        FROM incident_history_category AS history_category\n        INNER JOIN incident_history \n        ON incident_history.id = history_category.localIncidentHistoryId\n        INNER JOIN (\n            SELECT MAX(cat.localIncidentHistoryId) AS max, cat.categoryId\n            FROM incident_history_category AS cat\n            INNER JOIN incident_history \n            ON incident_history.id = cat.localIncidentHistoryId\n            INNER JOIN incident \n            ON incident_history.incidentUuid = incident.uuid\n            WHERE incident.uuid = ?\n            GROUP BY cat.categoryId\n        ) AS latest_history_category \n        ON latest_history_category.max = incident_history.id \n        AND latest_history_category.categoryId = history_category.categoryId\n        INNER JOIN incident_category\n        ON history_category.categoryId = incident_category.id\n        WHERE (history_category.`action` IS 'ADD' OR history_category.`action` IS 'UPDATE')\n    ";
        r_2 roomSQLiteQuery = r_2.a_2.a(1, sqlQuery);
        CancellationSignal cancellationSignal = ActionFailureHandler.bindAndCreateSignal(roomSQLiteQuery, 1, incidentUuid);
        return CoroutinesRoom.execute(database, false, cancellationSignal, new EditGroupState(5, this, roomSQLiteQuery), continuation);
    }
}
