package app.ui.compose;

import sensor.upload.ItemSelection;

/**
 * Replays one SensorCardKt.SensorCard call with the captured item, modifier, shape and elevation
 * whenever invoked with a Composer. The second invoke argument is ignored.
 */
public final class HeaderWrapper implements db.p_2 {
    public final ItemSelection item;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.foundation.shape.RoundedCornerShape shape;
    public final float elevation;
    public final int flags;

    public HeaderWrapper(ItemSelection item, androidx.compose.ui.Modifier modifier, androidx.compose.foundation.shape.RoundedCornerShape shape, float elevation, int flags) {
        this.item = item;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = elevation;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // The stored flags go through M0.y_2.b with their lowest bit set, so 6 becomes 7 and 7
        // stays 7. The result is the last SensorCard argument.
        int updatedChanged = M0.y_2.b(this.flags | 1);
        androidx.compose.foundation.shape.RoundedCornerShape shape = this.shape;
        float elevation = this.elevation;
        SensorCardKt.SensorCard(this.item, this.modifier, shape, elevation, composer, updatedChanged);
        return Qa.x_2.a;
    }
}
