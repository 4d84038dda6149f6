/*
 * Four Integer Flows: a user's recent scan and form-report counts, and other users' averages.
 */
package app.database.dao3;
import kotlinx.coroutines.flow.Flow;

public interface MonitorStatsSource
{
	Flow<Integer> countFormReportsByUser(long userId);
	
	Flow<Integer> averageOtherUsersScans(long userId);
	
	Flow<Integer> countScansByUser(long userId);
	
	Flow<Integer> averageOtherUsersFormReports(long userId);
}
