package app.settings;

import androidx.lifecycle.O_2;

import kotlinx.coroutines.flow.MutableStateFlow;
import zc.q0_2;

import app.prefs.AppPreferences;
import app.core.translation.TranslationManager;
import app.userguide.UserGuideEntityDao;
import analytics.NetworkMonitor;
import app.featureflags.RuntimeBehaviour;
import app.featureflags.AnalyticsDefaults;

public final class SettingsViewModel extends O_2 {
    public final MutableStateFlow uiState;
    public final UserGuideEntityDao userGuideDao;

    public final AppPreferences userPreferences;

    public final TranslationManager sessionManager;

    /**
     * The initial state is read from preferences and the feature flag only once, here, so later
     * preference changes do not reach uiState through this constructor.
     */
    public SettingsViewModel(AppPreferences userPreferences, NetworkMonitor analytics, RuntimeBehaviour featureFlags, TranslationManager sessionManager, UserGuideEntityDao userGuideDao) {
        this.userPreferences = userPreferences;
        this.sessionManager = sessionManager;
        this.userGuideDao = userGuideDao;
        SettingsUiState settingsUiState = new SettingsUiState(userPreferences.getTheme(), userPreferences.hasAcceptedTerms(), userPreferences.isNotificationsEnabled(), userPreferences.isLoggedIn(), featureFlags.isFeatureEnabled(AnalyticsDefaults.SHOW_RESET_USER_GUIDE));
        this.uiState = q0_2.a(settingsUiState);
        // Logged once per view model instance, not on each recomposition.
        analytics.logScreenView("screen_settings");
    }
}
