/*
 * Function0 that calls the close callback when disabled and otherwise writes true into the state
 * holder. Both variants do the same thing.
 */
package app.incidents.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    /**
     * Set by the creator, but neither branch behaves differently.
     */
    public final int variant;
    public final boolean $enabled;
    public final Function0 $onMenuClosed;
    public final MutableState $popupWillBeHidden$delegate;

    public ToggleAction(boolean enabled, Function0 onMenuClosed, MutableState popupWillBeHidden, int variant) {
        this.variant = variant;
        this.$enabled = enabled;
        this.$onMenuClosed = onMenuClosed;
        this.$popupWillBeHidden$delegate = popupWillBeHidden;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // When $enabled is false, only $onMenuClosed runs and the state holder is left
                // untouched.
                if (!this.$enabled) {
                    this.$onMenuClosed.invoke();
                } else {
                    // This branch is reached only when $enabled is true, so the value written is
                    // always Boolean.TRUE.
                    this.$popupWillBeHidden$delegate.setValue(Boolean.valueOf(this.$enabled));
                }
                return Unit.INSTANCE;
            default:
                if (!this.$enabled) {
                    this.$onMenuClosed.invoke();
                } else {
                    this.$popupWillBeHidden$delegate.setValue(Boolean.valueOf(this.$enabled));
                }
                return Unit.INSTANCE;
        }
    }
}
