/*
 * Sets visibleState to true when gate.hasInput() holds, and otherwise runs onDenied, returning
 * Unit.INSTANCE either way.
 */
package app.incidents.close;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PermissionGatedAction implements Function0 {
   public final OldCloseViewState gate;
   public final Function0 onDenied;
   public final MutableState visibleState;

   public PermissionGatedAction(OldCloseViewState gate, Function0 onDenied, MutableState visibleState) {
      this.gate = gate;
      this.onDenied = onDenied;
      this.visibleState = visibleState;
   }

   @Override
public Object invoke() {
        // hasInput() is read on each call, so the check uses the gate's state at that moment.
        if (gate.hasInput()) {
           visibleState.setValue(Boolean.TRUE);
        } else {
            onDenied.invoke();
        }

        return Unit.INSTANCE;
   }
}
