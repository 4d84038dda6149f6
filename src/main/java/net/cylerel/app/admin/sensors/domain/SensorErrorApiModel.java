package net.cylerel.app.admin.sensors.domain;

/**
 * The body of a refused sensor create or update (HTTP 400); SensorRepository and SensorCreator read
 * its message ("serial number already exists"). Missing from the first commit, written from its users.
 */
public final class SensorErrorApiModel {
    public String message;

    @Override
    public String toString() {
        return "SensorErrorApiModel(message=" + message + ")";
    }
}
