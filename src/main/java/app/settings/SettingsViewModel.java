/*
 * Holds the settings screen state as a MutableStateFlow of SettingsUiState, seeded from
 * preferences, the translation manager's switch and a feature flag. Each setter writes to its
 * backing store first and then publishes a copy with only that field changed. resetUserGuide
 * starts a coroutine instead.
 */
package app.settings;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.prefs.AppPreferences;
import app.core.translation.TranslationManager;
import app.userguide.UserGuideEntityDao;
import analytics.NetworkMonitor;
import app.featureflags.RuntimeBehaviour;
import app.featureflags.AnalyticsDefaults;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import net.cylerel.app.core.Theme;

public final class SettingsViewModel extends ViewModel {
    public final MutableStateFlow<SettingsUiState> uiState;
    public final UserGuideEntityDao userGuideDao;

    public final AppPreferences userPreferences;

    public final TranslationManager translationManager;

    public SettingsViewModel(AppPreferences userPreferences, NetworkMonitor analytics, RuntimeBehaviour featureFlags, TranslationManager translationManager, UserGuideEntityDao userGuideDao) {
        this.userPreferences = userPreferences;
        this.translationManager = translationManager;
        this.userGuideDao = userGuideDao;
        // analytics and featureFlags are used only here, and the screen view is logged once per
        // instance.
        SettingsUiState settingsUiState = new SettingsUiState(userPreferences.getTheme(), userPreferences.isVibrateOnBeaconScan(), userPreferences.isVibrateOnNfcScan(), translationManager.getTranslationEnabled().getValue(), featureFlags.isFeatureEnabled(AnalyticsDefaults.SHOW_RESET_USER_GUIDE));
        // uiState changes only through the methods below; later changes made elsewhere to
        // preferences or the translation switch are not picked up.
        this.uiState = StateFlowKt.MutableStateFlow(settingsUiState);
        analytics.logScreenView("screen_settings");
    }

    /** Stores the theme chosen in the picker (null: the default) and shows it. */
    public final void setTheme(Theme theme) {
        this.userPreferences.setTheme(theme);
        // Mask 14 keeps both vibration flags and autoTranslate, so the false arguments are
        // ignored.
        this.uiState.setValue(SettingsUiState.copy(this.uiState.getValue(), theme, false, false, false, 14));
    }

    public final void toggleBeaconScanningVibration() {
        // The state is read once so the preference and the flow receive the same negated value;
        // mask 13 keeps theme, the NFC flag and autoTranslate.
        SettingsUiState state = this.uiState.getValue();
        this.userPreferences.setVibrateOnBeaconScan(!state.vibrateOnBeaconScan);
        this.uiState.setValue(SettingsUiState.copy(state, null, !state.vibrateOnBeaconScan, false, false, 13));
    }

    public final void toggleNfcScanningVibration() {
        SettingsUiState state = this.uiState.getValue();
        this.userPreferences.setVibrateOnNfcScan(!state.vibrateOnNfcScan);
        this.uiState.setValue(SettingsUiState.copy(state, null, false, !state.vibrateOnNfcScan, false, 11));
    }

    /** Auto-translate is the translation manager's switch, which its translate() reads. */
    public final void toggleAutoTranslate() {
        SettingsUiState state = this.uiState.getValue();
        // Mask 7 leaves theme and both vibration flags as they were.
        this.translationManager.getTranslationEnabled().setValue(!state.autoTranslate);
        this.uiState.setValue(SettingsUiState.copy(state, null, false, false, !state.autoTranslate, 7));
    }

    public final void resetUserGuide() {
        // Returns at once; the reset runs later in viewModelScope, which is cancelled when the
        // view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ResetUserGuideContinuationKt.resetUserGuideEntry(this, continuation));
    }
}
