package app.monitor.dao;

import app.belnorix.CreateSensorContinuation;

/**
 * Source of successful scan rows for a single monitor activity period.
 */
public interface ScanSource {
    Object querySuccessfulScans(long periodId, CreateSensorContinuation continuation);
}
