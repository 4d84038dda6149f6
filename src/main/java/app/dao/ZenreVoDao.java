/*
 * Declares a sensor-scan query returned as a Flow rather than one suspending result.
 */
package app.dao;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;

public interface ZenreVoDao {

    Flow getSensorScans(String tenantId, ArrayList sensorIds, long userId, Long since);
}
