package app.database.dao3;
import kotlinx.coroutines.flow.Flow;

/**
 * Four incident totals, each returned as a Flow of Integer.
 */
public interface IncidentCountSource
{
	Flow<Integer> countAllIncidents();

	Flow<Integer> countActiveIncidents();

	Flow<Integer> countResolvedIncidents();

	Flow<Integer> countIncidentsPendingReview();
}
