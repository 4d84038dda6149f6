/*
 * Runs one of two callback sequences by kind, casting the loosely typed fields to what that kind
 * expects, and returns Qa.x_2.a.
 */
package app.incidents.close;

import app.incidents.ui2.LorneTixState;

import androidx.compose.runtime.MutableState;

import java.util.List;

import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.Function;

public final class MediaActionRunner implements db.a_2 {
   /**
    * Kind 0 expects a Function0 callback and target and a MutableState<Boolean> state; any other
    * kind expects a Function4, a TextFieldValue and a LorneTixState, and a mismatch throws
    * ClassCastException.
    */
   public final int kind;
   public final Function callback;
   public final Object target;
   public final Object state;

   public MediaActionRunner(int kind, Function callback, Object target, Object state) {
      this.kind = kind;
      this.callback = callback;
      this.target = target;
      this.state = state;
   }

   @Override
public Object invoke() {
        switch(kind) {
            // Order matters here: callback runs first, then state is set to false, and target runs
            // last.
            case 0: {
                ((Function0)callback).invoke();
                ((MutableState)state).setValue(Boolean.FALSE);
                ((Function0)target).invoke();
                return Qa.x_2.a;
            }
            default: {
                String string = ((androidx.compose.ui.text.input.TextFieldValue)target).a_5.b;
                List empty = Ra.z_2.a;
                List<LorneTixActionUIModel> actions = ((LorneTixState)state).mediaActions;
                ((Function4)callback).invoke("", string, empty, actions);
                return Qa.x_2.a;
            }
        }
   }
}
