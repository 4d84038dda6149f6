/*
 * Five singleton kinds of monitor, compared by class and given fixed hash codes so that equal
 * instances hash alike. SearchAllMonitorsAction turns a kind into the monitor type list and the
 * progress calculation strategy that it passes to the monitor search. The three form kinds share
 * the FORM_MONITOR type and differ only in strategy, while the other two use strategy NONE.
 */
package monitor;

public abstract class MonitorKind {

    /**
     * Searches FORM_MONITOR with strategy BY_REQUIRED_PAGES.
     */
    public static final class Form extends MonitorKind {
        public static final Form INSTANCE = new Form();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof test, rather than an identity check, lets any other Form instance
            // still equal INSTANCE.
            if (!(o instanceof Form)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The constant hash keeps hashCode consistent with the class-based equals.
            return 1125175761;
        }

        @Override
        public final String toString() {
            return "MonitorForm";
        }
    }

    /**
     * Searches FORM_MONITOR with strategy BY_ASSIGNED_SENSORS.
     */
    public static final class FormSensor extends MonitorKind {
        public static final FormSensor INSTANCE = new FormSensor();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FormSensor)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1892397291;
        }

        @Override
        public final String toString() {
            return "MonitorFormSensor";
        }
    }

    /**
     * Searches FORM_MONITOR with strategy UNSCHEDULED.
     */
    public static final class FormUnscheduled extends MonitorKind {
        public static final FormUnscheduled INSTANCE = new FormUnscheduled();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FormUnscheduled)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -521910365;
        }

        @Override
        public final String toString() {
            return "MonitorFormUnscheduled";
        }
    }

    /**
     * Searches ONSITE_MONITOR with strategy NONE.
     */
    public static final class OnSite extends MonitorKind {
        public static final OnSite INSTANCE = new OnSite();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnSite)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -782037101;
        }

        @Override
        public final String toString() {
            return "MonitorOnSite";
        }
    }

    /**
     * Searches SENSOR_MONITOR with strategy NONE.
     */
    public static final class Sensor extends MonitorKind {
        public static final Sensor INSTANCE = new Sensor();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Sensor)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -675018361;
        }

        @Override
        public final String toString() {
            return "MonitorSensor";
        }
    }
}
