/*
 * A Function0 wrapper that runs a held action and returns Unit.
 */
package app.comment.ui;

import kotlin.jvm.functions.Function0;
import core.lazy.UnitValue;

public final class DelegatingAction implements Function0 {
  public final int kind;
  public final Function0 action;

  public DelegatingAction(int kind, Function0 action) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public Object invoke() {
    // Whatever kind holds, the wrapped action runs exactly once and Unit is returned.
    switch (kind) {
      case 0: {
        action.invoke();
        return UnitValue.INSTANCE;
      }

      case 1: {
        action.invoke();
        return UnitValue.INSTANCE;
      }

      default: {
        action.invoke();
        return UnitValue.INSTANCE;
      }
    }
  }
}
