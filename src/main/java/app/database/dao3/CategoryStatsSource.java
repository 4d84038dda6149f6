/*
 * Declares a Flow source of per-category open-incident count rows.
 */
package app.database.dao3;
import kotlinx.coroutines.flow.Flow;

public interface CategoryStatsSource
{
	Flow<java.util.List<DalviRoStatQueryModel>> getCategoryIncidentCounts();
}
