/*
 * Reading holding a value with max and min doubles. It has value equality over all three, a hash
 * mixing them in a fixed order, and a text form.
 */
package app.things;

import editgroup.EditGroupUtils;

public final class NoiseLevelReading extends DeviceReading {

    public final double value;

    public final double max;

    public final double min;

    public NoiseLevelReading(double value, double max, double min) {
        super();
        this.value = value;
        this.max = max;
        this.min = min;
    }

    /**
     * All three fields must match under Double.compare, so NaN equals NaN but 0.0 differs from
     * -0.0.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NoiseLevelReading)) {
                return false;
            } else {
                NoiseLevelReading reading = (NoiseLevelReading) other;
                return (Double.compare(value, reading.value) == 0)
                        && (Double.compare(max, reading.max) == 0)
                        && (Double.compare(min, reading.min) == 0);
            }
        } else {
            return true;
        }
    }

    /**
     * Starts from value's hash times 31 and folds in max through EditGroupUtils.combineHash, with
     * 31 as its third argument. It then adds min's hash, so field order affects the result.
     */
    @Override
    public final int hashCode() {
        return Double.hashCode(min) + EditGroupUtils.combineHash(max, Double.hashCode(value) * 31, 31);
    }

    /**
     * Prints value, max and min in that order, e.g. NoiseLevelReading(value=55.0, max=70.0,
     * min=40.0).
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NoiseLevelReading(value=");
        builder = builder.append(value).append(", max=").append(max).append(", min=");
        return builder.append(min).append(')').toString();
    }
}
