package app.ui.compose;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Captures the arguments of one BackgroundBox.drawBackground call so it can be made again with a
 * Composer supplied later. invoke reads the stored values back unchanged and always returns
 * Unit.INSTANCE.
 */
public final class CardWrapper implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float weight;
    public final long color;
    public final int count;
    public final int flags;

    public CardWrapper(androidx.compose.ui.Modifier modifier, float weight, long color, int count, int flags) {
        this.modifier = modifier;
        this.weight = weight;
        this.color = color;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // Forces the lowest bit of the stored count before M0.y_2.b, so a count of 4 becomes 5 and
        // an odd count stays as it is.
        int updatedChanged = M0.y_2.b(this.count | 1);
        long color = this.color;
        int flags = this.flags;
        BackgroundBox.drawBackground(this.modifier, this.weight, color, composer, updatedChanged, flags);
        return Unit.INSTANCE;
    }
}
