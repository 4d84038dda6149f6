/*
 * Exposes SQL aggregates over incident and incident_history as Room Flows of one Integer each.
 * Each method builds its query and binds the user id wherever the SQL has a placeholder. It then
 * passes createFlow the tables it reads and a Callable that returns column 0 of the first row, or
 * null when there is no row or the cell is NULL. Per-user methods count that user's history rows
 * from the last 24 hours by type, and the averageOtherUsers methods average those per-user counts
 * over every other user.
 */
package app.database.dao3;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import java.util.TreeMap;
import java.util.concurrent.Callable;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;
import kotlinx.coroutines.flow.Flow;

public final class IncidentStatsDao implements
		IncidentStatsSource {
	/**
	 * Every Callable reads this through IncidentStatsDao.this to run its query, and createFlow
	 * observes it.
	 */
	public final AppDatabase_Impl database;
	
	public IncidentStatsDao(AppDatabase_Impl appdatabase) {
		this.database = appdatabase;
	}
	
	/**
	 * Counts the user's CLOSE and RESOLVE history rows whose serverDate is within the last 24
	 * hours. The seconds from strftime('%s') are multiplied by 1000 to compare against serverDate
	 * in milliseconds.
	 */
	@Override
	public final Flow<Integer> countClosedIncidentsByUser(long userId) {
		TreeMap<Integer, r_2> queryPool = r_2.y;
		final r_2 query = r_2.a_2.a(
				1,
				"\n        SELECT COUNT(*) \n        FROM incident_history\n        WHERE userId IS ?\n        AND (type IS 'CLOSE' OR type IS 'RESOLVE')\n        AND serverDate >= strftime('%s', 'now', '-1 day') * 1000\n        LIMIT 1\n    ");
		// With a non-null long bound, userId IS ? matches exactly like userId = ?.
		query.bindLong(1, userId);
		// Room reruns the Callable and emits again whenever incident_history changes, while edits
		// to other tables emit nothing. The false means the Callable is not wrapped in a
		// transaction.
		return CoroutinesRoom
				.createFlow(
						this.database, false,
						new String[] { "incident_history" },
						new Callable<Integer>() {
							
							// query.release() is left to finalization rather than the end of call(), so
							// the bound query stays usable for every call().
							@Override
							public void finalize() {
								query.release();
							}
							
							public Integer call(
								) {
								final Cursor cursor = androidx.room.util.DBUtil
										.query(
												IncidentStatsDao.this.database,
												query, false);
								Integer result = null;
								try {
									// COUNT(*) always yields one non-null row, so null reaches a
									// Flow only from the AVG queries. An empty cursor or a NULL
									// cell gives null, not 0.
									if (cursor.moveToFirst() && !cursor.isNull(0)) {
										result = cursor
												.getInt(0);
									}
									return result;
								} finally {
									// The cursor is closed in finally, so it is freed even if
									// getInt throws.
									cursor.close();
								}
							}
						});
	}
	
	/**
	 * Counts distinct incident uuids whose status is OPENED or REOPENED, with no time window and
	 * no user filter.
	 */
	@Override
	public final Flow<Integer> countOpenIncidents() {
		TreeMap<Integer, r_2> queryPool = r_2.y;
		final r_2 query = r_2.a_2.a(
				0,
				"\n        SELECT COUNT(DISTINCT uuid)\n        FROM incident\n        WHERE incident.status IS 'OPENED' OR incident.status IS 'REOPENED'\n    ");
		
		// Only the incident table is observed, so history changes do not re-emit this count.
		return CoroutinesRoom
				.createFlow(
						this.database, false,
						new String[] { "incident" },
						new Callable<Integer>() {
							
							@Override
							public void finalize() {
								query.release();
							}
							
							public Integer call(
								) {
								final Cursor cursor = androidx.room.util.DBUtil
										.query(
												IncidentStatsDao.this.database,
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
	 * Averages the count of events whose type is not OPEN, REOPEN or CLOSE over each other user
	 * with at least one such event in the last 24 hours. Users with none are absent rather than
	 * zero: counts 3 and 4 give AVG 3.5, ROUND 4.0, and getInt returns 4.
	 */
	@Override
	public final Flow<Integer> averageOtherUsersOtherEvents(long userId) {
		TreeMap<Integer, r_2> queryPool = r_2.y;
		// RESOLVE is not excluded, and a NULL type passes every IS NOT test, so both count as
		// other events. A NULL userId also passes IS NOT and is grouped as one more user.
		final r_2 query = r_2.a_2.a(
				1,
				"\n        SELECT ROUND(AVG(user_count))\n        FROM (\n            SELECT user_count FROM (\n                SELECT userId, COUNT(*) user_count FROM incident_history\n                WHERE userId IS NOT ?\n                AND type IS NOT 'OPEN' \n                AND type IS NOT 'REOPEN' \n                AND type IS NOT 'CLOSE'\n                AND serverDate >= strftime('%s', 'now', '-1 day') * 1000\n                GROUP BY userId\n            )\n        )\n        LIMIT 1\n    ");
		query.bindLong(1, userId);
		return CoroutinesRoom
				.createFlow(
						this.database, false,
						new String[] { "incident_history" },
						new Callable<Integer>() {
							
							@Override
							public void finalize() {
								query.release();
							}
							
							public Integer call(
								) {
								final Cursor cursor = androidx.room.util.DBUtil
										.query(
												IncidentStatsDao.this.database,
												query, false);
								Integer result = null;
								try {
									// If no other user qualifies, AVG over zero rows is NULL and
									// the Flow emits null.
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
	 * Counts the user's OPEN and REOPEN history rows whose serverDate is within the last 24 hours.
	 */
	@Override
	public final Flow<Integer> countOpenedIncidentsByUser(long userId) {
		TreeMap<Integer, r_2> queryPool = r_2.y;
		final r_2 query = r_2.a_2.a(
				1,
				"\n        SELECT COUNT(*) \n        FROM incident_history\n        WHERE userId IS ?\n        AND (type IS 'OPEN' OR type IS 'REOPEN')\n        AND serverDate >= strftime('%s', 'now', '-1 day') * 1000\n        LIMIT 1\n    ");
		query.bindLong(1, userId);
		return CoroutinesRoom
				.createFlow(
						this.database, false,
						new String[] { "incident_history" },
						new Callable<Integer>() {
							
							@Override
							public void finalize() {
								query.release();
							}
							
							public Integer call(
								) {
								final Cursor cursor = androidx.room.util.DBUtil
										.query(
												IncidentStatsDao.this.database,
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
	 * Averages other users' OPEN and REOPEN counts from the last 24 hours and rounds the result. A
	 * single other user with 5 such events yields 5.
	 */
	@Override
	public final Flow<Integer> averageOtherUsersOpenedIncidents(long userId) {
		TreeMap<Integer, r_2> queryPool = r_2.y;
		final r_2 query = r_2.a_2.a(
				1,
				"\n        SELECT ROUND(AVG(user_count))\n        FROM (\n            SELECT user_count FROM (\n                SELECT userId, COUNT(*) user_count FROM incident_history\n                WHERE userId IS NOT ?\n                AND (type IS 'OPEN' OR type IS 'REOPEN')\n                AND serverDate >= strftime('%s', 'now', '-1 day') * 1000\n                GROUP BY userId\n            )\n        )\n        LIMIT 1\n    ");
		query.bindLong(1, userId);
		return CoroutinesRoom
				.createFlow(
						this.database, false,
						new String[] { "incident_history" },
						new Callable<Integer>() {
							
							@Override
							public void finalize() {
								query.release();
							}
							
							public Integer call(
								) {
								final Cursor cursor = androidx.room.util.DBUtil
										.query(
												IncidentStatsDao.this.database,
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
	 * Uses the same type filter as averageOtherUsersOtherEvents but for this user alone, so the
	 * two values count the same kinds of rows.
	 */
	@Override
	public final Flow<Integer> countOtherEventsByUser(long userId) {
		TreeMap<Integer, r_2> queryPool = r_2.y;
		final r_2 query = r_2.a_2.a(
				1,
				"\n        SELECT COUNT(*) \n        FROM incident_history\n        WHERE userId IS ?\n        AND type IS NOT 'OPEN' \n        AND type IS NOT 'REOPEN' \n        AND type IS NOT 'CLOSE'\n        AND serverDate >= strftime('%s', 'now', '-1 day') * 1000\n        LIMIT 1\n    ");
		query.bindLong(1, userId);
		return CoroutinesRoom
				.createFlow(
						this.database, false,
						new String[] { "incident_history" },
						new Callable<Integer>() {
							
							@Override
							public void finalize() {
								query.release();
							}
							
							public Integer call(
								) {
								final Cursor cursor = androidx.room.util.DBUtil
										.query(
												IncidentStatsDao.this.database,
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
	 * Averages other users' CLOSE and RESOLVE counts from the last 24 hours; it is the counterpart
	 * of countClosedIncidentsByUser.
	 */
	@Override
	public final Flow<Integer> averageOtherUsersClosedIncidents(long userId) {
		TreeMap<Integer, r_2> queryPool = r_2.y;
		final r_2 query = r_2.a_2.a(
				1,
				"\n        SELECT ROUND(AVG(user_count))\n        FROM (\n            SELECT user_count FROM (\n                SELECT userId, COUNT(*) user_count FROM incident_history\n                WHERE userId IS NOT ?\n                AND (type IS 'CLOSE' OR type IS 'RESOLVE')\n                AND serverDate >= strftime('%s', 'now', '-1 day') * 1000\n                GROUP BY userId\n            )\n        )\n        LIMIT 1\n    ");
		query.bindLong(1, userId);
		return CoroutinesRoom
				.createFlow(
						this.database, false,
						new String[] { "incident_history" },
						new Callable<Integer>() {
							
							@Override
							public void finalize() {
								query.release();
							}
							
							public Integer call(
								) {
								final Cursor cursor = androidx.room.util.DBUtil
										.query(
												IncidentStatsDao.this.database,
												query, false);
								Integer result = null;
								try {
									if (cursor.moveToFirst() && !cursor.isNull(0)) {
										// An average of 2.5 rounds to 3.0 in SQLite and is read
										// here as 3.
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
}
