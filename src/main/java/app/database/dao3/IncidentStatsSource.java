/*
 * Seven Integer Flows: one global open-incident count, plus per-user recent history counts and
 * rounded averages of them over other users.
 */
package app.database.dao3;
import kotlinx.coroutines.flow.Flow;

public interface IncidentStatsSource
{
	Flow<Integer> countClosedIncidentsByUser(long userId);
	
	Flow<Integer> countOpenIncidents();
	
	Flow<Integer> averageOtherUsersOtherEvents(long userId);
	
	Flow<Integer> countOpenedIncidentsByUser(long userId);
	
	Flow<Integer> averageOtherUsersOpenedIncidents(long userId);
	
	Flow<Integer> countOtherEventsByUser(long userId);
	
	Flow<Integer> averageOtherUsersClosedIncidents(long userId);
}
