/*
 * Captures every argument of a SensorItem call and replays them when invoked with a Composer. The
 * same item can then be drawn again with its original content, flags and callbacks.
 */
package app.search.ui;

import core.lazy.UnitValue;
import kotlin.jvm.functions.Function1;
import db.Function2;
import app.compose.ComposeUtils;
import sensor.upload.ItemSelection;

public final class ScreenUpdateLambda implements Function2 {
    public final ItemSelection content;
    public final androidx.compose.ui.Modifier.Companion modifier;
    public final boolean enabled;
    public final boolean showDivider;
    public final Function1 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenUpdateLambda(ItemSelection content, androidx.compose.ui.Modifier.Companion modifier, boolean enabled, boolean showDivider, Function1 onClick, int changedFlags, int defaultFlags) {
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.showDivider = showDivider;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The Integer argument is only checked for null and type; it has no effect on the flags.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // The lowest bit is forced on before ComposeUtils.updateChangedFlags, so a changedFlags of
        // 4 goes in as 5 and 5 stays 5. defaultFlags is passed on unchanged.
        int updatedFlags = ComposeUtils.updateChangedFlags(changedFlags | 1);
        Function1 onClick = this.onClick;
        int defaultFlags = this.defaultFlags;
        SensorItemKt.SensorItem(content, modifier, enabled, showDivider, onClick, composer, updatedFlags, defaultFlags);
        return UnitValue.INSTANCE;
    }
}
