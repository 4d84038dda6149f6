/*
 * One Function2 with two behaviours, fixed by the constructor used. It either forwards a Long and
 * a Boolean to a wrapped callback, or draws the settings card with a stored modifier and the given
 * composer.
 */
package app.group.ui;

import app.ui.compose.SettingsCardLayout;

import compose.ComposeUtils;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function2;

public final class DualModeInvoker implements Function2 {

    // 0 forwards (Long, Boolean) pairs to a callback, 1 renders the settings card.
    public final int mode;

    public final Object target;

    public DualModeInvoker(androidx.compose.ui.Modifier.Companion modifier, int changed) {
        this.mode = 1;
        this.target = modifier;
    }

    public DualModeInvoker(Function2 callback) {
        this.mode = 0;
        this.target = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.mode) {
            // Unboxing both values first means a null or wrongly typed argument throws before the
            // callback runs.
            case 0:
                ((Long) first).longValue();
                ((Boolean) second).booleanValue();
                ((Function2) this.target).invoke((Long) first, (Boolean) second);
                return UnitValue.INSTANCE;
            default:
                // In this mode the first argument is the composer, and the second only has to be
                // an Integer.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                SettingsCardLayout.SettingsCard((androidx.compose.ui.Modifier.Companion) this.target, composer, ComposeUtils.updateChangedFlags(1));
                return UnitValue.INSTANCE;
        }
    }
}
