/*
 * A stateless composable that shows the "create new sensor comment" string as Text, resolved
 * through the composer.
 */
package app.comment.ui;

import androidx.compose.runtime.Composer;
import app.material.TextComposable;
import app.resources.StringResources;
import core.functions.Function2;
import core.lazy.UnitValue;

public final class CreateSensorCommentTitle implements Function2 {
  /**
   * Stateless, so one shared instance backs CreateSensorCommentComposables.titleLambda.
   */
  public static final CreateSensorCommentTitle INSTANCE = new CreateSensorCommentTitle();

  @Override
  public Object invoke(Object p1, Object p2) {
    var composer = (Composer) p1;
    var changed = ((Number) p2).intValue();

    // It skips only when (changed & 3) == 2 and the composer reports it may skip. Otherwise it
    // draws the text.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // Only the string is given. Every other Text parameter is passed as null, zero or false.
      TextComposable.Text(StringResources.getString(R.string.create_new_sensor_comment, composer),
        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
        0, 131070);
    }

    return UnitValue.INSTANCE;
  }
}
