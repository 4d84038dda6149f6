/*
 * A Function2 that closes over the screen's arguments, callbacks, modifier and view model. When
 * invoked with a Composer, it forwards them all to CommentScreenKt.CreateSensorCommentScreen.
 * Holding them in fields lets the same screen call be replayed later with only a Composer
 * supplied.
 */
package app.comment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.util.ComposeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import core.functions.Function2;
import core.lazy.UnitValue;
import net.cylerel.app.core.navigation.NavigationArgs;

public final class CreateSensorCommentContentLambda implements Function2 {
  public final NavigationArgs.CreateSensorCommentArgs args;
  public final Function0 onNavigateBack;
  public final Function1 onTextChange;
  public final Function1 onSelectionChange;
  public final Modifier.Companion modifier;
  public final CreateSensorCommentViewModel viewModel;

  /**
   * The changed argument is accepted but not stored. invoke derives its flags from the constant 1
   * instead.
   */
  public CreateSensorCommentContentLambda(
    NavigationArgs.CreateSensorCommentArgs args,
    Function0 onNavigateBack,
    Function1 onTextChange,
    Function1 onSelectionChange,
    Modifier.Companion modifier,
    CreateSensorCommentViewModel viewModel,
    int changed
  ) {
    this.args = args;
    this.onNavigateBack = onNavigateBack;
    this.onTextChange = onTextChange;
    this.onSelectionChange = onSelectionChange;
    this.modifier = modifier;
    this.viewModel = viewModel;
  }

  /**
   * The second argument is ignored. The result is always Unit after the screen call returns.
   */
  @Override
  public Object invoke(Object p1, Object p2) {
    var composer = (Composer) p1;

    // Passes the fields in constructor order, then the composer, then flags computed by
    // ComposeUtils.updateChangedFlags(1).
    CommentScreenKt.CreateSensorCommentScreen(args, onNavigateBack, onTextChange, onSelectionChange,
      modifier, viewModel, composer, ComposeUtils.updateChangedFlags(1));
    return UnitValue.INSTANCE;
  }
}
