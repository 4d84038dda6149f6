/*
 * Composable body with two variants chosen by kind. Kind 0 draws an IconButton showing
 * PrileLinSelectionComposables.iconLambda, and its click runs a remembered ActionRunner around
 * onChange. Any other kind draws a Button that calls onChange directly and shows
 * DialogButtonSlots.secondaryLabel. Both variants skip their work when the low two bits of the
 * changed word equal 2 and the composer is skipping.
 */
package app.prilelin.ui;

import material.IconButtonComposable;

import app.di.ButtonComposable;

import app.feed.ui.ActionRunner;

import app.ui.compose.DialogButtonSlots;

import app.compose.internal.ComposableLambda;

import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;

public final class SwitchableLambda implements db.Function2 {

    public final int kind;
    public final Function0 onChange;

    public SwitchableLambda(int kind, Function0 onChange) {
        this.kind = kind;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int flags = ((Number) p2).intValue();
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    // The replace group with a fixed key keeps the remembered click-action slot in
                    // its own group. The group must be closed by endReplaceGroup before IconButton
                    // is emitted.
                    composer.startReplaceGroup(-1035191592);
                    Function0 function = this.onChange;
                    // changed() compares onChange with the value recorded in this slot on the last
                    // pass, so a new callback instance forces a new ActionRunner.
                    boolean shouldInvalidate = composer.changed(function);
                    Object k = composer.rememberedValue();
                    // Remember the click action until the callback changes.
                    if (shouldInvalidate || k == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        k = new ActionRunner(1, function);
                        // Storing the new runner lets later passes with the same onChange reuse
                        // it, which keeps the click action handed to IconButton stable.
                        composer.updateRememberedValue((Object) k);
                    }

                    Function0 action = (Function0) k;
                    composer.endReplaceGroup();
                    IconButtonComposable.IconButton(action, null, false, PrileLinSelectionComposables.iconLambda, composer, 24576, 14);
                } else {
                    composer.skipToGroupEnd();
                }

                return UnitValue.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int flags = ((Number) p2).intValue();
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    ComposableLambda secondaryLabel = DialogButtonSlots.secondaryLabel;
                    // Unlike kind 0, onChange is handed to Button as the click handler without
                    // being remembered.
                    ButtonComposable.Button(this.onChange, null, false, null, null, null, secondaryLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }

                return UnitValue.INSTANCE;
            }
        }
    }
}
