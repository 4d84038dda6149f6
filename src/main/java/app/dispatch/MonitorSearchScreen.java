package app.dispatch;

import androidx.compose.runtime.MutableState;

/**
 * The monitor search screen's state setter that its compiled actions call (missing from the first
 * commit): sets a sheet's visible flag.
 */
public final class MonitorSearchScreen {
    private MonitorSearchScreen() {}

    @SuppressWarnings("unchecked")
    public static void setStateValue(MutableState state, boolean value) {
        state.setValue(value);
    }
}
