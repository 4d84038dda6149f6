/*
 * Replays CommentScreenKt.CommentContent with a fixed set of UI state, form state, callbacks and
 * modifier. It keeps the caller's changed flags and sets bit 1 before passing them on.
 */
package app.comment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.util.ComposeUtils;
import app.text.DetailItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import core.functions.Function2;
import core.lazy.UnitValue;

public final class CreateSensorCommentScreenLambda implements Function2 {
  public final DetailItem uiState;
  public final Function1 onTextChange;
  public final CreateSensorCommentState formState;
  public final Function0 onSubmit;
  public final Boolean canSubmit;
  public final Function1 onBodyChange;
  public final Function0 onNavigateBack;
  public final Function1 onSelectionChange;
  public final Function1 onFieldChange;
  public final Modifier modifier;
  /**
   * Flags captured at construction time and reused on each invoke.
   */
  public final int changed;

  public CreateSensorCommentScreenLambda(
    DetailItem uiState,
    Function1 onTextChange,
    CreateSensorCommentState formState,
    Function0 onSubmit,
    Boolean canSubmit,
    Function1 onBodyChange,
    Function0 onNavigateBack,
    Function1 onSelectionChange,
    Function1 onFieldChange,
    Modifier modifier,
    int changed
  ) {
    this.uiState = uiState;
    this.onTextChange = onTextChange;
    this.formState = formState;
    this.onSubmit = onSubmit;
    this.canSubmit = canSubmit;
    this.onBodyChange = onBodyChange;
    this.onNavigateBack = onNavigateBack;
    this.onSelectionChange = onSelectionChange;
    this.onFieldChange = onFieldChange;
    this.modifier = modifier;
    this.changed = changed;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    var composer = (Composer) p1;

    // ORs in 1 before flag conversion. For example, a stored 6 becomes 7, and a stored 7 stays 7.
    var changed = this.changed | 1;

    // Arguments go in constructor order, followed by the composer and the converted flags.
    CommentScreenKt.CommentContent(uiState, onTextChange, formState, onSubmit, canSubmit,
      onBodyChange, onNavigateBack, onSelectionChange, onFieldChange, modifier,
      composer, ComposeUtils.updateChangedFlags(changed));

    return UnitValue.INSTANCE;
  }
}
