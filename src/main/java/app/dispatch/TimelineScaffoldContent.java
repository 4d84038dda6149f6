/*
 * Composable slot content for a screen scaffold, called with a Composer and change flags. Variant
 * 0 draws an icon button, and any other variant draws a text button; both click through the stored
 * Function0. Each branch skips its whole group when Compose reports that nothing changed.
 */
package app.dispatch;

import G0.IconButtons;
import G0.TextButtons;

import androidx.compose.runtime.Composer;

import app.compose.internal.ComposableLambda;

import admin.detail.CallbackAction;

import app.content.firestore.ContentLambdas;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import db.Function2;

public final class TimelineScaffoldContent implements Function2 {
    public final int variant;
    public final Function0 content;

    public TimelineScaffoldContent(int variant, Function0 function0) {
        this.variant = variant;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p0;
                // When the low two bits of the flags equal 2, the inputs are unchanged. Together
                // with getSkipping this allows skipToGroupEnd instead of emitting the button
                // again.
                if ((((Number) p1).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ComposableLambda iconContent = ContentDataSourceContract.iconContent;
                    IconButtons.iconButton(this.content, null, false, iconContent, composer, 24576, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(-1911138598);
                    Function0 onClick = this.content;
                    boolean changed = composer.changed(onClick);
                    Object remembered = composer.rememberedValue();
                    // The wrapper is rebuilt only when onClick differs from the last composition
                    // or nothing was stored yet. This keeps the text button's click object the
                    // same across recompositions.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new CallbackAction(2, onClick);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 clickAction = (Function0) remembered;
                    composer.endReplaceGroup();
                    TextButtons.textButton(clickAction, null, false, null, null, null, null, ContentLambdas.textContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
