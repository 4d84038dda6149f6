/*
 * A stateless composable that draws the return-arrow drawable as an Icon, tinted with the current
 * local content colour.
 */
package app.comment.ui;

import androidx.compose.runtime.Composer;
import app.material.ContentColorLocals;
import app.material.ContentColorValue;
import app.material.Icon;
import app.resources.PainterResources;
import core.functions.Function2;
import core.lazy.UnitValue;

public final class CreateSensorCommentNavIcon implements Function2 {
  /**
   * Single shared instance. The class has no state, so one object serves every call.
   */
  public static final CreateSensorCommentNavIcon INSTANCE = new CreateSensorCommentNavIcon();

  @Override
  public Object invoke(Object p1, Object p2) {
    var composer = (Composer) p1;
    // Compose passes the changed flags as a boxed number in the second argument.
    var changed = ((Number) p2).intValue();

    // Only when the low two bits of changed equal 2 and the composer reports skipping is drawing
    // skipped. For example, changed 6 gives 6 & 3 = 2, so it may skip; changed 1 gives 1, so it
    // always draws.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // The painter is resolved through the composer, the content description is null, and the
      // tint is read from LocalContentColor at this point in the tree.
      Icon.Icon(PainterResources.painterResource(R.drawable.ic_arrow_return_left, 0, composer), null,
        null,
        ((ContentColorValue) composer.consume(ContentColorLocals.getLocalContentColor())).getValue(),
        composer, 48, 4);
    }

    return UnitValue.INSTANCE;
  }
}
