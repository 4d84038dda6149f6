/*
 * A click action that drives a Boolean MutableState according to kind: 0 sets it false, 1 and 2
 * flip it, and any other value sets it true.
 */
package app.comment.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import core.lazy.UnitValue;

public final class ToggleStateAction implements Function0 {
  public final int kind;
  public final MutableState visibleState;

  /**
   * The constructor takes the state first and the kind second.
   */
  public ToggleStateAction(MutableState visibleState, int kind) {
    this.kind = kind;
    this.visibleState = visibleState;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0: {
        visibleState.setValue(false);
        return UnitValue.INSTANCE;
      }

      case 1:
      case 2: {
        // Reads then writes the value, so true becomes false and false becomes true. A null value
        // throws on unboxing.
        visibleState.setValue(!(boolean) visibleState.getValue());
        return UnitValue.INSTANCE;
      }

      // Any kind other than 0, 1 or 2, including negative values, forces the state to true.
      default: {
        visibleState.setValue(true);
        return UnitValue.INSTANCE;
      }
    }
  }
}
