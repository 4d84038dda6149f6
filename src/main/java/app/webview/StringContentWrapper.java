/*
 * Recomposition entry that calls the web view screen again with the captured URL, content callback
 * and modifier.
 */
package app.webview;

import recompose.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import functions.Function2;

public final class StringContentWrapper implements Function2 {
    public final Function0 $content;
    public final Modifier.Companion $modifier;
    public final String $url;

    public StringContentWrapper(String str, Function0 function0, Modifier.Companion modifier, int i) {
        this.$url = str;
        this.$content = function0;
        this.$modifier = modifier;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags passed on are built from 1 alone, the forced-call bit, and not from any
        // captured flags, so every re-run is marked as forced.
        int $this$updateChangedFlags_u24default = ComposeUtils.updateChangedFlags(1);
        WebViewScreenKt.WebViewScreen($url, $content, $modifier, composer, $this$updateChangedFlags_u24default);
        return UnitValue.INSTANCE;
    }
}
