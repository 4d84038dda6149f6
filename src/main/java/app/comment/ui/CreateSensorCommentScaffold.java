/*
 * Builds the create-comment Scaffold. It uses the shared title lambda as the top bar and a
 * remembered SubmitButtonContent as the actions slot. Content comes from a remembered
 * GroupContentEffect. The form state and callbacks are captured once in the constructor and passed
 * through to those children on every recomposition.
 */
package app.comment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.compose.internal.ComposableLambdas;
import app.material.ContentColorLocals;
import app.material.ContentColorValue;
import app.material.ScaffoldKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import core.lazy.UnitValue;
import kotlin.Unit;

public final class CreateSensorCommentScaffold implements Function2 {
  public final CreateSensorCommentState formState;
  public final Function0<Unit> onNavigateBack;
  public final MutableState<Boolean> showDialog;

  /**
   * Goes only to the content lambda. The action button receives onNavigateBack instead.
   */
  public final Function0<Unit> onSubmit;

  public CreateSensorCommentScaffold(CreateSensorCommentState formState,
                              Function0<Unit> onNavigateBack,
                              MutableState<Boolean> showDialog, Function0<Unit> onSubmit) {
    this.formState = formState;
    this.onNavigateBack = onNavigateBack;
    this.showDialog = showDialog;
    this.onSubmit = onSubmit;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    var composer = (Composer) p1;
    var changed = ((Number) p2).intValue();

    // Same skip rule as the other composables: it skips only when (changed & 3) == 2 and the
    // composer is skipping.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      var topBar = CreateSensorCommentComposables.titleLambda;
      // SubmitButtonContent gets onNavigateBack in its onSubmit slot, so an empty form navigates
      // back without asking for confirmation.
      var actions = ComposableLambdas.rememberComposableLambda(242203028,
        new SubmitButtonContent(formState, onNavigateBack, showDialog),
        composer);

      // No floating action button; fabPos stays 0 to match.
      var fab = (Function2) null;
      var fabPos = 0;

      var content = ComposableLambdas.rememberComposableLambda(135096523,
        new GroupContentEffect(0, onSubmit, formState), composer);

      // Reads the colour through getColor, which differs from the getValue call used by
      // CreateSensorCommentNavIcon.
      var color = ((ContentColorValue)
        composer.consume(ContentColorLocals.getLocalContentColor())).getColor();

      ScaffoldKt.Scaffold(topBar, fab, actions, content, color, 0L, fabPos,
        composer, 1576326, 34);
    }

    return UnitValue.INSTANCE;
  }
}
