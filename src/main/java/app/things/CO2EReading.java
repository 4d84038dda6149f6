/*
 * Reading holding a current and a previous double, with value-based equality, hashing and a
 * readable text form.
 */
package app.things;

public final class CO2EReading extends DeviceReading {

    public final double currentValue;

    public final double previousValue;

    public CO2EReading(double currentValue, double previousValue) {
        super();
        this.currentValue = currentValue;
        this.previousValue = previousValue;
    }

    /**
     * Matches only the same class with both doubles equal under Double.compare, where NaN equals
     * NaN and 0.0 differs from -0.0.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CO2EReading)) {
                return false;
            } else {
                CO2EReading reading = (CO2EReading) other;
                return (Double.compare(currentValue, reading.currentValue) == 0) && (Double.compare(previousValue, reading.previousValue) == 0);
            }
        } else {
            return true;
        }
    }

    /**
     * Current hash is weighted by 31 before adding the previous hash. Two zero values give 0.
     */
    @Override
    public final int hashCode() {
        return Double.hashCode(previousValue) + Double.hashCode(currentValue) * 31;
    }

    /**
     * Produces text such as CO2EReading(currentValue=1.5, previousValue=1.0).
     */
    @Override
    public final String toString() {
        StringBuilder cache = new StringBuilder("CO2EReading(currentValue=");
        cache = cache.append(currentValue).append(", previousValue=").append(previousValue).append(')');
        return cache.toString();
    }
}
