package app.database.dao3;

/**
 * Last-day form report and scan counts for one user and for others.
 */
public interface MonitorStatsSource
{
	zc.i_2<Integer> countFormReportsByUser(long userId);
	
	zc.i_2<Integer> averageOtherUsersScans(long userId);
	
	zc.i_2<Integer> countScansByUser(long userId);
	
	zc.i_2<Integer> averageOtherUsersFormReports(long userId);
}
