/*
 * Runs one of four navigation-related actions chosen by kind. Kinds 0 and 2 do their work and
 * return Unit, while kinds 1 and 3 return the route string for their args, so the caller must use
 * the return value.
 */
package app.incidents.ui;

import net.cylerel.app.core.navigation.NavigationArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.Navigator;
import routes.NavigationArgsKt;

public final class NavigationLambda implements Function0 {
    public final int kind;
    public final Object target;

    public NavigationLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                ((Navigator) this.target).navigateUp();
                yield Unit.INSTANCE;
            }
            case 1 -> {
                NavigationArgs.SensorSearchArgs sensorSearchArgs = (NavigationArgs.SensorSearchArgs) this.target;
                // The route comes from the args' toRoute, so any change to the args shape changes
                // the route.
                yield NavigationArgsKt.toRoute(sensorSearchArgs);
            }
            case 2 -> {
                ((Function0) this.target).invoke();
                yield Unit.INSTANCE;
            }
            default -> {
                NavigationArgs.TaskDetailArgs taskDetailArgs = (NavigationArgs.TaskDetailArgs) this.target;
                yield NavigationArgsKt.toRoute(taskDetailArgs);
            }
        };
    }
}
