/*
 * The composable for the action slot. Inside a replaceable group it remembers a
 * SubmitValidationAction, then renders an IconButton with the shared nav icon as content and that
 * action as its click handler. The action is rebuilt only when the form state instance or the
 * callback changes.
 */
package app.comment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.material.IconButtonKt;
import kotlin.jvm.functions.Function0;
import core.functions.Function2;
import core.lazy.UnitValue;
import kotlin.Unit;

public final class SubmitButtonContent implements Function2 {
  public final CreateSensorCommentState formState;
  public final Function0<Unit> onSubmit;
  /**
   * Passed into the action, which sets it to true when the form has unsaved input.
   */
  public final MutableState<Boolean> showDialog;

  public SubmitButtonContent(
    CreateSensorCommentState formState,
     Function0 < Unit > onSubmit,
    MutableState < Boolean > showDialog) {

    this.formState = formState;
    this.onSubmit = onSubmit;
    this.showDialog = showDialog;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    var composer = (Composer) p1;
    var changed = ((Number) p2).intValue();

    // Skips only when (changed & 3) == 2 and the composer allows skipping.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // The group keeps the remembered slot stable for this call site. endReplaceableGroup must
      // follow before IconButton.
      composer.startReplaceableGroup(445069829);
      var current = formState;
      // changedInstance compares by identity, so a new state object with equal contents still
      // counts as changed.
      boolean stateChanged = composer.changedInstance(current);
      var submit = onSubmit;
      // Bitwise OR means both changed checks always run, even when the first is already true.
      boolean invalid = stateChanged | composer.changed(submit);
      // Returns Composer.Companion.getEmpty() on the first composition, and that forces the action
      // to be built.
      Object remembered = composer.rememberedValue();
      // Rebuild the click action only when its inputs changed
      if (invalid || remembered == Composer.Companion.getEmpty()) {
        remembered = new SubmitValidationAction(current, submit, showDialog);
        composer.updateRememberedValue(remembered);
      }
      // The cast holds because only a SubmitValidationAction is ever stored in this slot.
      var onSubmitAction = (Function0) remembered;
      composer.endReplaceableGroup();
      // Passes the remembered action as onClick and navIconLambda as the button content.
      IconButtonKt.IconButton(onSubmitAction, null, false,
     CreateSensorCommentComposables.navIconLambda, composer, 24576, 14);
    }

    return UnitValue.INSTANCE;
  }
}
