/*
 * Read-only view of a monitored device: type, text, status, latest value, threshold, unit,
 * timestamp and online/active flags.
 */
package app.things;

import app.devicemodel.DeviceName;
import app.devicemodel.DeviceStatus;

public interface DeviceThing {

    DeviceName getType();

    String getName();

    String getDescription();

    DeviceStatus getStatus();

    Double getCurrentValue();

    Double getThreshold();

    String getUnit();

    String getValueLabel();

    boolean isOnline();

    boolean isActive();

    Long getTimestamp();

    /**
     * Static bodies for the interface's default status checks, each taking the thing explicitly.
     */
    public static final class DefaultImpls {
        /**
         * True for any of the three out-of-range statuses, whether max, min or unspecified; other
         * statuses give false.
         */
        public static boolean isOutOfRange(DeviceThing thing) {
            return thing.getStatus() == DeviceStatus.OUT_OF_RANGE_MAX
                    || thing.getStatus() == DeviceStatus.OUT_OF_RANGE_MIN
                    || thing.getStatus() == DeviceStatus.OUT_OF_RANGE;
        }

        public static boolean isDisconnected(DeviceThing thing) {
            return thing.getStatus() == DeviceStatus.DISCONNECTED;
        }
    }
}
