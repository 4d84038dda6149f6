package app.database.dao3;

/**
 * Incident totals, mostly for one user or as a rounded average over every other user.
 */
public interface IncidentStatsSource
{
	zc.i_2<Integer> countClosedIncidentsByUser(long userId);
	
	zc.i_2<Integer> countOpenIncidents();
	
	zc.i_2<Integer> averageOtherUsersOtherEvents(long userId);
	
	zc.i_2<Integer> countOpenedIncidentsByUser(long userId);
	
	zc.i_2<Integer> averageOtherUsersOpenedIncidents(long userId);
	
	zc.i_2<Integer> countOtherEventsByUser(long userId);
	
	zc.i_2<Integer> averageOtherUsersClosedIncidents(long userId);
}
