package app.monitor.data;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Queries linking monitor periods to sensors. The Object-returning methods deliver their result
 * through the continuation argument, while observePeriods returns a Flow.
 */
public interface PeriodMonitorDao {

    /**
     * Check whether a successful scan of a sensor exists in a period
     *
     * @param periodId identifier of the period to query
     * @param sensorId identifier of the sensor to query
     * @return 1 if such a scan exists, 0 otherwise
     */
    Object hasCompletedScan(long periodId, long sensorId, Continuation continuation);

    /**
     * Count the proof reports of a sensor in a period that have client and server dates and are not cancelled
     *
     * @param periodId identifier of the period to query
     * @param sensorId identifier of the sensor to query
     * @return total number of proof reports
     */
    Object countProofReports(long periodId, long sensorId, Continuation continuation);

    /**
     * Observe the running periods of active monitors linked to a sensor
     *
     * @param sensorId identifier of the sensor to query
     * @return flow of results (empty list if no running period available)
     */
    Flow<List<NorriVelQueryModel>> observePeriods(long sensorId);
}
