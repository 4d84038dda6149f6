package Ua;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/** Renamed name: androidx.compose.ui.draw.ClipKt. {@code b} is Modifier.clip(shape). */
public final class f_2 {
    private f_2() {
    }

    public static Modifier b(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
