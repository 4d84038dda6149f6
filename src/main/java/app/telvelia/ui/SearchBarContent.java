/*
 * Renders one of three small composable contents, selected by kind, with content reinterpreted to
 * match. Kind 0 draws an icon button whose click runs content as a Function0. Kind 1 draws an icon
 * button whose click runs a WrappedAction wrapped around content and remembered in the
 * composition. Any other kind draws content as a String of text. Every branch first checks its
 * changed flags and may skip drawing.
 */
package app.telvelia.ui;

import androidx.compose.runtime.Composer;

import common.SharedComposables;

import app.compose.internal.ComposableLambda;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import db.Function2;

import app.login.WrappedAction;

import material.Buttons;
import material.TextComposable;

public final class SearchBarContent implements Function2 {
    // 0: icon button with the given action, 1: icon button with a remembered wrapped action, otherwise text
    public final int kind;
    public final Object content;

    public SearchBarContent(Object content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // The low two bits of the second argument decide skipping. With flags 6
                    // (binary 110) they equal 2, so if the composer reports it may skip, the group
                    // is skipped and nothing new is emitted. With flags 7 they equal 3, and the
                    // button is always drawn.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposableLambda icon = TelveLiaComposables.iconLambda;
                        Buttons.iconButton((Function0) content, null, false, icon, composer, 24576, 14);
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The replace group keyed 989281970 holds one remembered slot. The
                        // WrappedAction is rebuilt only when content differs from the previous
                        // composition or the slot holds Composer.Companion.a, so the button
                        // otherwise keeps the same click object across recompositions.
                        composer.startReplaceGroup(989281970);
                        Function0 action = (Function0) content;
                        boolean changed = composer.changed(action);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.a) {
                            remembered = new WrappedAction(2, action);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        Buttons.iconButton(onClick, null, false, SharedComposables.iconContent, composer, 24576, 14);
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Only the text itself and the composer are supplied, and every other text
                        // parameter is passed as null, zero or false with a fixed default mask.
                        TextComposable.Text((String) content, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 131070);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
