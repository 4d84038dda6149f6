/*
 * Holds two no-argument actions in one Function0, selected by variant. Variant 0 calls the stored
 * one-argument callback with null and returns unit. Any other variant converts stored
 * EditCommentArgs into navigation parameters and returns them. The target's type must suit the
 * variant, or the cast throws.
 */
package app.incidents.screens;

import core.lazy.UnitValue;

import db.Function0;
import kotlin.jvm.functions.Function1;

import navargs.NavigationArgsKt;

import net.cylerel.app.core.navigation.NavigationArgs;

public final class EditCommentNavigation implements Function0 {
    public final int variant;
    public final Object target;

    public EditCommentNavigation(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // db.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    ((Function1) this.target).invoke(null);
                    return UnitValue.INSTANCE;
                }
            default:
                return NavigationArgsKt.toParameters((NavigationArgs.EditCommentArgs) this.target);
        }
    }
}
