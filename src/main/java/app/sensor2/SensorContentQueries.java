/*
 * Suspending read queries that look up sensor content by its uuid string.
 */
package app.sensor2;

import kotlin.coroutines.Continuation;


public interface SensorContentQueries {
    Object findContentDetails(String uuid, Continuation uploadContinuation);

    Object findOriginalContentUrl(String uuid, Continuation getSensorContinuation);
}
