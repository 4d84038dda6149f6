/*
 * Click handler that writes to a boolean MutableState according to kind: 0 sets true, 1 sets
 * false, and any other value flips the current value.
 */
package app.foregroundservice;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0{



    public final int kind;
    public final MutableState state;
    public ToggleStateAction(MutableState state, int kind) { this.kind = kind;
       this.state = state;
    };
    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                this.state.setValue(true);
                break;
            case 1:
                this.state.setValue(false);
                break;
            default:

                // The flip reads the current value and casts it to boolean, so the state must
                // already hold a non-null Boolean.
                this.state.setValue(!((boolean) this.state.getValue()));
                break;
        }

        return Unit.INSTANCE;
    }
}
