/*
 * Composable slot content for app bars and icons, with one of four bodies chosen by a selector
 * fixed at construction. Selectors 0 and 1 draw an icon button whose click callback wraps the
 * stored Function0 and is remembered across recompositions; selector 2 draws the feed top app bar
 * with a navigation slot built from the same kind of handler; any other selector draws an icon
 * whose tint follows an ItemState. The type held in secondSlot therefore depends on the selector.
 */
package admin.monitors.addsensor;

import app.compose.internal.ComposableLambdas;

import app.di2.ItemState;

import app.feed.ui2.FeedComposables;
import app.feed.ui2.ScreenContentLambda;

import app.search.ui.SearchCallback;

import app.taskdetail.FormBySensorComposables;

import app.theme.ThemeColors;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import db.Function2;

import drawing.IconPainter;

import resources.PainterResources;

import widgets.AppBars;
import widgets.ContentColorLocals;
import widgets.ContentColorValue;
import widgets.Icon;
import widgets.IconButtons;

public final class ComposeSlotLambda implements Function2 {
    // selects which slot content invoke() emits
    public final int $switching_field;
    /**
     * A Function0 handler for selectors 0 to 2 and an ItemState for every other selector; a
     * mismatch throws ClassCastException in invoke.
     */
    public final Object secondSlot;

    public ComposeSlotLambda(Object slot, int i) {
        this.$switching_field = i;
        this.secondSlot = slot;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.$switching_field) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // When the low two flag bits equal 2 and the composer reports it may skip, the
                // previous output is kept and nothing is emitted.
                if ((((Number) flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1858106529);
                    Function0 function0 = (Function0) this.secondSlot;
                    // The callback is rebuilt only when the handler instance changed or nothing
                    // has been remembered yet, as on first composition; otherwise the remembered
                    // SearchCallback is reused, so the button keeps the same callback object
                    // across recompositions.
                    boolean changed = composer.changed(function0);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new SearchCallback(3, function0);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    IconButtons.iconButton((Function0) remembered, null, false, AddSensorComposableSingletons.backIcon, composer, 24576, 14);
                }
                return UnitValue.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(1823904324);
                    Function0 function02 = (Function0) this.secondSlot;
                    boolean changed2 = composer2.changed(function02);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Same remember pattern as selector 0, but SearchCallback gets 5 instead
                        // of 3 as its first argument and the button shows the empty-state icon.
                        remembered2 = new SearchCallback(5, function02);
                        composer2.updateRememberedValue(remembered2);
                    }
                    composer2.endReplaceGroup();
                    IconButtons.iconButton((Function0) remembered2, null, false, FormBySensorComposables.EmptyStateIconLambda, composer2, 24576, 14);
                }
                return UnitValue.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The handler is wrapped in a ScreenContentLambda and passed as a remembered
                    // composable lambda for the bar's third slot; the bar colour is read from
                    // LocalContentColor at this point in the composition.
                    ScreenContentLambda screenContentLambda = new ScreenContentLambda((Function0) this.secondSlot, 0);
                    AppBars.topAppBar(FeedComposables.feedTitle, null, ComposableLambdas.rememberComposableLambda(316316101, screenContentLambda, composer3), null, ((ContentColorValue) composer3.consume(ContentColorLocals.LocalContentColor)).barColor(), 0L, 0, composer3, 1573254, 42);
                }
                return UnitValue.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    IconPainter painter = PainterResources.painterResource(2131231191, 0, composer4);
                    long tint;
                    // Each tint branch opens its own replace group with its own key, so flipping
                    // highlighted swaps groups instead of reusing the other branch's slots.
                    if (((ItemState) this.secondSlot).highlighted) {
                        composer4.startReplaceGroup(-1833288793);
                        tint = ((ContentColorValue) composer4.consume(ContentColorLocals.LocalContentColor)).highlightColor();
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceGroup(-1833183455);
                        tint = ThemeColors.mutedColor((ContentColorValue) composer4.consume(ContentColorLocals.LocalContentColor));
                        composer4.endReplaceGroup();
                    }
                    Icon.icon(painter, null, null, tint, composer4, 48, 4);
                }
                return UnitValue.INSTANCE;
        }
    }
}
