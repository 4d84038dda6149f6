package app.data;

import app.form.CallContinuation;

public interface IncidentDao {
    /**
     * Suspending lookup by uuid. The result is null when no incident matches.
     */
    public abstract Object findIncident(String incidentUuid, CallContinuation continuation);
}
