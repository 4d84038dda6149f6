/*
 * Two singleton status values, Active and Inactive, form a closed choice: SearchAllMonitorsAction
 * maps them to ActivityStatus.ACTIVE and INACTIVE, and anything else to NONE. Equality is by
 * class, so any instance of a subclass equals its INSTANCE. Each subclass returns a fixed hash
 * code to stay consistent with that.
 */
package monitor;

public abstract class MonitorActivity {

    public static final class Active extends MonitorActivity {
        public static final Active INSTANCE = new Active();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Active)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -396545171;
        }

        @Override
        public final String toString() {
            return "StatusActive";
        }
    }

    public static final class Inactive extends MonitorActivity {
        public static final Inactive INSTANCE = new Inactive();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Inactive)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1442147566;
        }

        @Override
        public final String toString() {
            return "StatusInactive";
        }
    }
}
