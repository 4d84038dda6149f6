// Renamed-name hand-on (not project code): R8's `h1.Z_2.a` is `RectangleShape`.
package h1;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class Z_2 {
    private Z_2() {}

    public static final Shape a = RectangleShapeKt.getRectangleShape();
}
