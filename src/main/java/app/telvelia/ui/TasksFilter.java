/*
 * Defines two task filters as subclasses, each exposing a shared INSTANCE with value-style equals,
 * a constant hashCode and a fixed name from toString, so either filter can be compared, hashed and
 * printed without holding any state.
 */
package app.telvelia.ui;

public abstract class TasksFilter {

    public static final class OpenTasks extends TasksFilter {
        public static final OpenTasks INSTANCE = new OpenTasks();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // equals accepts any instance of the same subclass, so a separately created object
            // still equals INSTANCE, and the constant hashCode keeps all such objects in one hash
            // bucket.
            if (!(other instanceof OpenTasks)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 659435281;
        }

        @Override
        public final String toString() {
            return "OpenTasks";
        }
    }

    public static final class ClosedTasks extends TasksFilter {
        public static final ClosedTasks INSTANCE = new ClosedTasks();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClosedTasks)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 425845231;
        }

        @Override
        public final String toString() {
            return "ClosedTasks";
        }
    }
}
