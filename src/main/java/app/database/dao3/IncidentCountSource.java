package app.database.dao3;

/**
 * Four incident totals, each returned as a zc.i_2 of Integer.
 */
public interface IncidentCountSource
{
	zc.i_2<Integer> countAllIncidents();

	zc.i_2<Integer> countActiveIncidents();

	zc.i_2<Integer> countResolvedIncidents();

	zc.i_2<Integer> countIncidentsPendingReview();
}
