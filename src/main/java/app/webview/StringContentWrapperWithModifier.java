/*
 * Recomposition entry that calls the web view screen content again with the captured URL, content
 * callback, modifier and original changed flags.
 */
package app.webview;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringContentWrapperWithModifier implements Function2 {
    public final Function0 $content;
    public final int $$changed;
    public final Modifier $modifier;
    public final String $url;

    public StringContentWrapperWithModifier(String str, Function0 function0, Modifier modifier, int i) {
        this.$url = str;
        this.$content = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The forced-call bit 1 is set on the captured flags before updateChangedFlags adjusts
        // them; captured flags of 6 become 7, so this re-run is not skipped as unchanged.
        int $this$updateChangedFlags_u24default = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        WebViewScreenKt.WebViewScreenContent($url, $content, $modifier, composer, $this$updateChangedFlags_u24default);
        return UnitValue.INSTANCE;
    }
}
