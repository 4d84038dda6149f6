/*
 * Declares two searches that each take a term and return a Flow.
 */
package app.monitor.dao3;

import kotlinx.coroutines.flow.Flow;

public interface MonitorSearchDao {
    Flow findActiveMonitors(String searchTerm);

    Flow findActiveFormMonitors(String searchTerm);
}
