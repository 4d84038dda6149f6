/*
 * Holds the arguments of one ComposeContent.Content call so that the call can be made again later.
 * invoke takes the composer from its first argument and requires the second to be an Integer, then
 * calls Content again with the stored item, modifier, flags and click callback.
 */
package app.search.ui;

import compose.ComposeUtils;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function1;
import db.Function2;
import monitor.MonitorSummary;

public final class ComposeLambdaWithExtra implements Function2 {
    public final int changedBits;
    public final int changedBitsExtra;
    public final MonitorSummary item;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Function1 onClick;

    public ComposeLambdaWithExtra(MonitorSummary monitorSummary, androidx.compose.ui.Modifier modifier, boolean isEnabled, boolean isVisible, Function1 function1, int n, int n2) {
        this.item = monitorSummary;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.onClick = function1;
        this.changedBits = n;
        this.changedBitsExtra = n2;
    }

    @Override // db.Function2
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // Bit 0 is ORed into the stored changed bits before ComposeUtils.updateChangedFlags sees
        // them, so 6 becomes 7 and 7 stays 7. changedBitsExtra is passed on unchanged.
        int flags = ComposeUtils.updateChangedFlags(this.changedBits | 1);
        Function1 function1 = this.onClick;
        int n = this.changedBitsExtra;
        ComposeContent.Content(this.item, this.modifier, this.isEnabled, this.isVisible, function1, composer, flags, n);
        return UnitValue.INSTANCE;
    }
}
