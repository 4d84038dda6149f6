/*
 * Draws two filter chips side by side: the first is selected when kind is 0, the second when kind
 * is 1, and neither for any other value. Each chip's click handler is a remembered lambda wrapping
 * callback, TabSelectLambda for the first chip and IncidentsTabLambda for the second, rebuilt only
 * when callback changes. Both chips use the current LocalContentColor at half alpha.
 */
package app.feed.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.compose.colors.ColorAlpha;
import app.compose.internal.ComposableLambda;
import app.compose.widgets.ContentColorLocals;
import app.compose.widgets.ContentColorValue;
import app.compose.widgets.FilterChips;
import app.tabroot.IncidentsTabLambda;
import app.tabroot.TabSelectLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Row of two filter chips; the chip matching kind is shown as selected.
public final class TabSelectorContent implements Function2 {

    public final Function1<Integer, Unit> callback;
    public final int kind;

    public TabSelectorContent(int kind, Function1<? super Integer, Unit> callback) {
        this.kind = kind;
        this.callback = (Function1<Integer, Unit>) callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips drawing when the flags' low two bits equal 2 and the composer allows it. Flags 2
        // or 6 can skip; flags 0 or 3 cannot.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int selected = this.kind;
            boolean firstSelected = selected == 0;
            composer.startReplaceGroup(1532842455);
            Function1<Integer, Unit> callback = this.callback;
            boolean changed = composer.changed(callback);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.a;
            // empty is read once here and reused for the second chip's check.
            if (changed || rememberedValue == empty) {
                rememberedValue = new TabSelectLambda(1, callback);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            ComposableLambda leadingIconContent = ContentDataSourceContract.LeadingIconContent;
            ProvidableCompositionLocal localContentColor = ContentColorLocals.LocalContentColor;
            // The 0.5f alpha is applied to the color read from LocalContentColor at this point, so
            // the chip follows the surrounding content color.
            FilterChips.FilterChip(firstSelected, function0, null, false, leadingIconContent, null, 0L, ColorAlpha.withAlpha(0.5f, ((ContentColorValue) composer.consume(localContentColor)).getColor()), composer, 24576, 236);
            boolean secondSelected = selected == 1;
            composer.startReplaceGroup(1532855895);
            // Each changed call reads and stores its own slot, so the second group needs its own
            // check rather than reusing changed.
            boolean changed2 = composer.changed(callback);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new IncidentsTabLambda(1, callback);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            FilterChips.FilterChip(secondSelected, function02, null, false, ContentDataSourceContract.TrailingIconContent, null, 0L, ColorAlpha.withAlpha(0.5f, ((ContentColorValue) composer.consume(localContentColor)).getColor()), composer, 24576, 236);
        }
        return Unit.INSTANCE;
    }
}
