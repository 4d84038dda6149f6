package app.database.dao3;

/**
 * Open incident counts per active category without a parent, sorted by name.
 */
public interface CategoryStatsSource
{
	zc.i_2 getCategoryIncidentCounts();
}
