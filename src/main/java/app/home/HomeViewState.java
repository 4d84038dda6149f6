/*
 * Immutable state for the home screen: the selected tab, a flag that switches to the
 * foreground-service demo, and two smart-task flags from which a visibility flag is derived at
 * construction. Changes go through copy, which builds a new instance so the derived flag is
 * recomputed. Equality, hashing and the text form cover the four stored inputs, not the derived
 * one.
 */
package app.home;

import solvelin.MultiCallback;

public final class HomeViewState {
    public final boolean hasOpenSmartTask;
    public final int selectedTabIndex;
    public final boolean showForegroundServiceDemo;
    public final boolean smartTaskSectionVisible;
    public final boolean smartTasksEnabled;

    /**
     * Default state: first tab, every flag false, so the smart-task section is hidden.
     */
    public HomeViewState() {
        this(0, false, false, false);
    }

    /**
     * Parameter order here (tab index first) differs from copy and toString, so positional calls
     * must be checked against this signature.
     */
    public HomeViewState(int selectedTabIndex, boolean showForegroundServiceDemo, boolean smartTasksEnabled, boolean hasOpenSmartTask) {
        this.showForegroundServiceDemo = showForegroundServiceDemo;
        this.smartTasksEnabled = smartTasksEnabled;
        this.hasOpenSmartTask = hasOpenSmartTask;
        this.selectedTabIndex = selectedTabIndex;
        // Visible only when both are true; e.g. enabled true with no open task gives false.
        this.smartTaskSectionVisible = smartTasksEnabled && hasOpenSmartTask;
    }

    // Each set bit in mask keeps the current value of the matching field instead of the given one.
    public static HomeViewState copy(HomeViewState homeViewState, boolean showForegroundServiceDemo, boolean smartTasksEnabled, boolean hasOpenSmartTask, int selectedTabIndex, int mask) {
        if ((mask & 1) != 0) {
            showForegroundServiceDemo = homeViewState.showForegroundServiceDemo;
        }
        if ((mask & 2) != 0) {
            smartTasksEnabled = homeViewState.smartTasksEnabled;
        }
        if ((mask & 4) != 0) {
            hasOpenSmartTask = homeViewState.hasOpenSmartTask;
        }
        if ((mask & 8) != 0) {
            // Example: copy(s, true, false, false, 0, 8) keeps s's tab index and takes the three
            // flags given.
            selectedTabIndex = homeViewState.selectedTabIndex;
        }
        // With mask 0 nothing above has read the source, so this call still throws
        // NullPointerException for a null source.
        homeViewState.getClass();
        return new HomeViewState(selectedTabIndex, showForegroundServiceDemo, smartTasksEnabled, hasOpenSmartTask);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeViewState)) {
            return false;
        }
        HomeViewState homeViewState = (HomeViewState) obj;
        // The derived visibility flag is left out because it follows from the two smart-task flags
        // already compared.
        if (this.showForegroundServiceDemo != homeViewState.showForegroundServiceDemo || this.smartTasksEnabled != homeViewState.smartTasksEnabled || this.hasOpenSmartTask != homeViewState.hasOpenSmartTask || this.selectedTabIndex != homeViewState.selectedTabIndex) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the three flags with factor 31 and adds the tab index; the same four fields as in
        // equals are used, so equal states give equal hashes.
        int hashCombine = MultiCallback.hashCombine(MultiCallback.hashCombine(Boolean.hashCode(this.showForegroundServiceDemo) * 31, 31, this.smartTasksEnabled), 31, this.hasOpenSmartTask);
        return Integer.hashCode(this.selectedTabIndex) + hashCombine;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeViewState(showForegroundServiceDemo=");
        sb.append(this.showForegroundServiceDemo);
        sb.append(", smartTasksEnabled=");
        sb.append(this.smartTasksEnabled);
        sb.append(", hasOpenSmartTask=");
        sb.append(this.hasOpenSmartTask);
        sb.append(", selectedTabIndex=");
        return sb.append(this.selectedTabIndex).append(")").toString();
    }
}
