/*
 * Runs one of five no-argument actions chosen by kind, after casting the shared target to the type
 * that kind expects. Kind 0 and the default pass navigation args to Lb.i_2.r, kind 2 pops the
 * navigator, and kind 3 passes FALSE to a monitor's visibility flow. Kind 1 reads a value out of
 * the target's state fields.
 */
package ixdaro.old;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.cylerel.app.core.navigation.NavigationArgs;
import app.cymevan.ActivityMonitorLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class IxdaRoAction implements Function0 {
    public final int kind;
    /**
     * The target's runtime type must match kind; on a mismatch, invoke throws ClassCastException.
     */
    public final Object target;

    public IxdaRoAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.kind) {
            case 0:
                return Lb.i_2.r((NavigationArgs.IxdaRoArgs) this.target);
            case 1:
                M0.t_2 dragState = (M0.t_2) this.target;
                // Kind 1 returns the value in l when it is non-null. Otherwise a non-NaN offset
                // from j is passed to c together with 0 and the value in g, and a NaN offset falls
                // back to the value in g unchanged.
                obj = ((MutableState) dragState.l).getValue();
                if (obj == null) {
                    float offset = ((FloatState) dragState.j).getFloatValue();
                    if (!Float.isNaN(offset)) {
                        MutableState currentValue = dragState.g;
                        obj = dragState.c(offset, 0.0f, ((MutableState) currentValue).getValue());
                    } else {
                        obj = ((MutableState) dragState.g).getValue();
                    }
                }
                break;
            case 2:
                cafe.adriel.voyager.navigator.Navigator navigator = (cafe.adriel.voyager.navigator.Navigator) this.target;
                navigator.pop();
                return Unit.INSTANCE;
            case 3:
                ActivityMonitorLambda monitor = (ActivityMonitorLambda) this.target;
                Boolean bool = Boolean.FALSE;
                MutableStateFlow visibility = monitor.visibility;
                // getClass() throws NullPointerException if the flow is null, before k is reached.
                visibility.getClass();
                visibility.k(null, bool);
                obj = Unit.INSTANCE;
                break;
            default:
                return Lb.i_2.r((NavigationArgs.IncidentArgs) this.target);
        }
        return obj;
    }
}
