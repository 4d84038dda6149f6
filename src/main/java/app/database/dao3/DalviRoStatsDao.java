/*
 * Counts open or reopened incidents for each active top-level category and exposes the rows as a
 * Room Flow. The Flow re-queries whenever any of the three joined tables changes.
 */
package app.database.dao3;

import androidx.room.CoroutinesRoom;

import java.util.TreeMap;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;
import kotlinx.coroutines.flow.Flow;

public final class DalviRoStatsDao implements CategoryStatsSource   {
	/**
	 * Passed to createFlow, and read back by QueryCallable through its owner field to run the
	 * query.
	 */
	public final AppDatabase_Impl database;


	public DalviRoStatsDao(AppDatabase_Impl appdatabase) {
		this.database = appdatabase;
	}

	@Override
	public final Flow getCategoryIncidentCounts() {
		TreeMap<Integer, r_2> queryPool = r_2.y;
		// COUNT(DISTINCT) counts an incident once per category. The subquery keeps ACTIVE
		// categories whose parent is NULL or empty. Sorting on the lowercased name puts "alpha"
		// before "Beta".
		final r_2 query = r_2.a_2.a(2, "\n        SELECT \n\n        itic.categoryId AS categoryId,\n        category.name AS categoryName,\n        COUNT(DISTINCT inc.uuid) AS numIncidents\n\n        FROM incident AS inc \n        INNER JOIN incident_to_incident_category AS itic \n        ON itic.incidentUuid = inc.uuid \n        INNER JOIN incident_category AS category\n        ON itic.categoryId = category.id\n        WHERE (inc.status IS 'OPENED' OR inc.status IS 'REOPENED')\n        AND itic.categoryId IN (\n            SELECT DISTINCT incident_category.id\n            FROM incident_category\n            LEFT JOIN incident\n            WHERE incident_category.status IS 'ACTIVE'\n            AND (incident_category.parentCategoryId IS NULL OR incident_category.parentCategoryId == '')\n            LIMIT ?\n        )\n        GROUP BY itic.categoryId\n        ORDER BY LOWER(category.name) ASC\n        LIMIT ?\n    ");
		// One value fills both placeholders, so at most 10 category ids pass the subquery and at
		// most 10 rows are emitted.
		long limit = 10;
		query.bindLong(1, limit);
		query.bindLong(2, limit);
		// Kind 0 maps each row to a model and calls query.release() only at finalization.
		return CoroutinesRoom.createFlow(this.database, false, new String[]{"incident", "incident_to_incident_category", "incident_category"}, new QueryCallable(0,this,query));
	}

}
