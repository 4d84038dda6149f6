package app.sensor2;

import app.sensor.GetSensorContinuation;

import upload.UploadContinuation;

public interface SensorContentQueries {
    /**
     * Both lookups filter sensor_content by uuid. The SQL lives in SensorContentQueries_Impl.
     */
    Object findContentDetails(String uuid, UploadContinuation uploadContinuation);

    Object findOriginalContentUrl(String uuid, GetSensorContinuation getSensorContinuation);
}
