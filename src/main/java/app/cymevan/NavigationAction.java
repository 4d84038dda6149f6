/*
 * Zero-argument action whose kind selects how target is used. Kind 0 calls target as a Function1
 * with 1. Kind 1 passes target to i_2.r as NavigationArgs.TaskSearchArgs and returns that result.
 * Any other kind calls target as a Function0.
 */
package app.cymevan;

import Lb.i_2;
import Qa.x_2;
import db.a_2;
import db.l_2;
import net.cylerel.app.core.navigation.NavigationArgs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements a_2 {

    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        // target must have the type its kind expects, or the cast throws ClassCastException.
        switch (this.kind) {

            default:
                ((Function0) target).invoke();
                return x_2.a;

            case 0:
                Object obj = 1;
                ((Function1) target).invoke((Integer) obj);
                return x_2.a;

            case 1:
                return i_2.r((NavigationArgs.TaskSearchArgs) target);
        }
    }

    public NavigationAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
