/*
 * Closed set of user status values, each a singleton subclass. Equality is by subclass, so any two
 * ActiveStatus objects are equal. Each hashCode returns a fixed constant consistent with that, and
 * toString gives a short label.
 */
package app.user2;

public abstract class UserStatus {

    public static final class ActiveStatus extends UserStatus {

        public static final ActiveStatus INSTANCE = new ActiveStatus();

        public final boolean equals(Object other) {
            // The instanceof check keeps equality true even for an ActiveStatus made apart from
            // INSTANCE.
            return this == other || (other instanceof ActiveStatus);
        }

        public final int hashCode() {
            return 1862187557;
        }

        public final String toString() {
            return "StatusActive";
        }
    }

    public static final class InactiveStatus extends UserStatus {

        public static final InactiveStatus INSTANCE = new InactiveStatus();

        public final boolean equals(Object other) {
            return this == other || (other instanceof InactiveStatus);
        }

        public final int hashCode() {
            return 241519562;
        }

        public final String toString() {
            return "StatusInactive";
        }
    }
}
