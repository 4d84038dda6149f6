/*
 * Exposes 24-hour activity counts over form_page_report and monitor_activity_scan as Room Flows of
 * one Integer each. A row counts only if an inner join on monitorId finds its monitor ACTIVE. Each
 * method binds the user id and observes every table its SQL reads. It reads column 0 of the first
 * row, or null when the row or value is missing. Count methods match the given user, while the
 * averageOtherUsers methods average per-user counts over everyone else.
 */
package app.database.dao3;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import java.util.TreeMap;
import java.util.concurrent.Callable;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;
import kotlinx.coroutines.flow.Flow;

public final class MonitorStatsDao implements
		MonitorStatsSource {
	/**
	 * Each Callable reads this through MonitorStatsDao.this to run its query.
	 */
	public final AppDatabase_Impl database;
	
	public MonitorStatsDao(AppDatabase_Impl appdatabase) {
		this.database = appdatabase;
	}
	
	/**
	 * Counts the user's uncancelled form reports whose clientDate and serverDate are non-null and
	 * non-empty, and whose clientDate falls within the last 24 hours.
	 */
	@Override
	public final Flow<Integer> countFormReportsByUser(long userId) {
		TreeMap<Integer, r_2> queryPool = r_2.y;
		// With now at 1,700,086,400 seconds, the cutoff is 1,700,000,000 seconds, which is
		// compared as 1,700,000,000,000 milliseconds.
		final r_2 query = r_2.a_2.a(
				1,
				"\n        SELECT COUNT(*)\n        FROM form_page_report AS report\n        INNER JOIN monitor\n        ON monitor.id = report.monitorId\n        WHERE report.userId = ?\n        AND monitor.status IS 'ACTIVE'\n        AND report.cancel = 0\n        AND report.clientDate IS NOT NULL\n        AND report.serverDate IS NOT NULL\n        AND report.clientDate != ''\n        AND report.serverDate != ''\n        AND report.clientDate >= strftime('%s', 'now', '-1 day') * 1000\n        LIMIT 1\n    ");
		// The query uses report.userId = ?, so rows with a NULL userId never match.
		query.bindLong(1, userId);
		// Changes to either table re-emit, since a monitor leaving ACTIVE status changes the
		// count.
		return CoroutinesRoom
				.createFlow(
						this.database, false,
						new String[] { "form_page_report", "monitor" },
						new Callable<Integer>() {
							
							@Override
							public void finalize() {
								query.release();
							}
							
							public Integer call(
								) {
								final Cursor cursor = androidx.room.util.DBUtil
										.query(
												MonitorStatsDao.this.database,
												query, false);
								Integer result = null;
								try {
									if (cursor.moveToFirst() && !cursor.isNull(0)) {
										result = cursor
												.getInt(0);
									}
									return result;
								} finally {
									cursor.close();
								}
							}
						});
	}
	
	/**
	 * Averages other users' SUCCESS scan counts on active monitors, judged by scan.date over the
	 * last 24 hours. Users with no such scan are absent, not zero, and if none qualify the Flow
	 * emits null.
	 */
	@Override
	public final Flow<Integer> averageOtherUsersScans(long userId) {
		TreeMap<Integer, r_2> queryPool = r_2.y;
		// A NULL scan.userId passes IS NOT and forms its own group in the average.
		final r_2 query = r_2.a_2.a(
				1,
				"\n        SELECT ROUND(AVG(user_count))\n        FROM (\n            SELECT user_count FROM (\n                SELECT scan.userId, COUNT(*) user_count \n                FROM monitor_activity_scan AS scan\n                INNER JOIN monitor\n                ON monitor.id = scan.monitorId\n                WHERE scan.userId IS NOT ?\n                AND monitor.status IS 'ACTIVE'\n                AND scan.type IS 'SUCCESS'\n                AND scan.date >= strftime('%s', 'now', '-1 day') * 1000\n                GROUP BY scan.userId\n            )\n        )\n        LIMIT 1\n    ");
		query.bindLong(1, userId);
		return CoroutinesRoom
				.createFlow(
						this.database, false,
						new String[] { "monitor_activity_scan", "monitor" },
						new Callable<Integer>() {
							
							@Override
							public void finalize() {
								query.release();
							}
							
							public Integer call(
								) {
								final Cursor cursor = androidx.room.util.DBUtil
										.query(
												MonitorStatsDao.this.database,
												query, false);
								Integer result = null;
								try {
									if (cursor.moveToFirst() && !cursor.isNull(0)) {
										result = cursor
												.getInt(0);
									}
									return result;
								} finally {
									cursor.close();
								}
							}
						});
	}
	
	/**
	 * Counts this user's SUCCESS scans on active monitors within the last 24 hours; it is the
	 * per-user side of averageOtherUsersScans.
	 */
	@Override
	public final Flow<Integer> countScansByUser(long userId) {
		TreeMap<Integer, r_2> queryPool = r_2.y;
		final r_2 query = r_2.a_2.a(
				1,
				"\n        SELECT COUNT(*)\n        FROM monitor_activity_scan AS scan\n        INNER JOIN monitor\n        ON monitor.id = scan.monitorId\n        WHERE scan.userId = ?\n        AND monitor.status IS 'ACTIVE'\n        AND scan.type IS 'SUCCESS'\n        AND scan.date >= strftime('%s', 'now', '-1 day') * 1000\n        LIMIT 1\n    ");
		query.bindLong(1, userId);
		return CoroutinesRoom
				.createFlow(
						this.database, false,
						new String[] { "monitor_activity_scan", "monitor" },
						new Callable<Integer>() {
							
							@Override
							public void finalize() {
								query.release();
							}
							
							public Integer call(
								) {
								final Cursor cursor = androidx.room.util.DBUtil
										.query(
												MonitorStatsDao.this.database,
												query, false);
								Integer result = null;
								try {
									if (cursor.moveToFirst() && !cursor.isNull(0)) {
										result = cursor
												.getInt(0);
									}
									return result;
								} finally {
									cursor.close();
								}
							}
						});
	}
	
	/**
	 * Averages other users' form-report counts under the filters of countFormReportsByUser, plus
	 * one more inner join. A report whose pageId has no form_page row is dropped here but still
	 * counted there.
	 */
	@Override
	public final Flow<Integer> averageOtherUsersFormReports(long userId) {
		TreeMap<Integer, r_2> queryPool = r_2.y;
		final r_2 query = r_2.a_2.a(
				1,
				"\n        SELECT ROUND(AVG(user_count))\n        FROM (\n            SELECT user_count FROM (\n                SELECT report.userId, COUNT(*) user_count \n                FROM form_page_report AS report\n                INNER JOIN monitor\n                ON report.monitorId = monitor.id\n                INNER JOIN form_page\n                ON report.pageId = form_page.id\n                WHERE report.userId IS NOT ?\n                AND monitor.status IS 'ACTIVE'\n                AND report.cancel = 0\n                AND report.clientDate IS NOT NULL\n                AND report.serverDate IS NOT NULL\n                AND report.clientDate != ''\n                AND report.serverDate != ''\n                AND report.clientDate >= strftime('%s', 'now', '-1 day') * 1000\n                GROUP BY report.userId\n            )\n        )\n        LIMIT 1\n    ");
		query.bindLong(1, userId);
		// form_page is observed too, since removing a page can change this average.
		return CoroutinesRoom
				.createFlow(
						this.database, false,
						new String[] { "form_page_report", "monitor",
								"form_page" }, new Callable<Integer>() {
							
							@Override
							public void finalize() {
								query.release();
							}
							
							public Integer call(
								) {
								final Cursor cursor = androidx.room.util.DBUtil
										.query(
												MonitorStatsDao.this.database,
												query, false);
								Integer result = null;
								try {
									if (cursor.moveToFirst() && !cursor.isNull(0)) {
										result = cursor
												.getInt(0);
									}
									return result;
								} finally {
									// The cursor is closed in finally, so it is freed whether the
									// read succeeds or throws.
									cursor.close();
								}
							}
						});
	}
}
