/*
 * Closed set of three priority levels, each a singleton subclass reached through its INSTANCE
 * field. equals accepts any instance of the same subclass, so a second instance built another way
 * still compares equal to INSTANCE. hashCode returns a fixed constant per level, which keeps it
 * consistent with that equality, and toString returns the level's simple name.
 */
package app.incidents.screens;

/**
 * Declares no members; code tells levels apart only by their subclass type.
 */
public abstract class Priority {

    public static final class HighPriority extends Priority {
        public static final HighPriority INSTANCE = new HighPriority();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HighPriority)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed value per level; every HighPriority instance gives the same hash, as equals
            // requires.
            return 380854023;
        }

        @Override
        public final String toString() {
            return "HighPriority";
        }
    }

    public static final class LowPriority extends Priority {
        public static final LowPriority INSTANCE = new LowPriority();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LowPriority)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed per level like the others, so all LowPriority instances hash alike.
            return -1656500393;
        }

        @Override
        public final String toString() {
            return "LowPriority";
        }
    }

    public static final class MediumPriority extends Priority {
        public static final MediumPriority INSTANCE = new MediumPriority();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MediumPriority)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed per level like the others, so all MediumPriority instances hash alike.
            return 946121114;
        }

        @Override
        public final String toString() {
            return "MediumPriority";
        }
    }
}
