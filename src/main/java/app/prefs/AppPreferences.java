package app.prefs;

import net.cylerel.app.core.Theme;
import net.cylerel.app.core.enums.IncidentFeedSortType;
import net.cylerel.app.core.enums.LoginMethod;
import net.cylerel.app.core.enums.OnSiteViewType;

/**
 * Persistent settings covering session tokens, login, the selected site, display choices and
 * notification state.
 */
public interface AppPreferences {
    String getAuthToken();
    LoginMethod getLoginMethod();
    long getCurrentUserId();
    boolean isLoggedIn();
    void setFirstLaunch(boolean value);
    String getClusterUrl();
    void setUserEmail(String email);
    /**
     * Site ids are boxed Long, so null can be passed or returned to mean that no site is stored.
     */
    void setSelectedSiteId(Long siteId);
    boolean isFirstLaunch();
    void clearSession();
    /**
     * Stores the session a token exchange gives: tenant, cluster URL (read back by getClusterUrl()), expiry and content URL.
     */
    void saveUserSession(String tenant, String clusterUrl, Long expiresAt, String contentUrl);
    void setFcmToken(String str);
    void setClusterUrl(String str);
    Long getLastSiteId();
    String getTenantId();
    void setPassword(String str);
    void setLoginMethod(LoginMethod loginMethod);
    void setBiometricEnabled(boolean value);
    String getPassword();
    void setAccessToken(String str);
    OnSiteViewType getOnSiteViewType();
    String getLanguage();
    void saveLocation(String sessionToken, long userId, long timestamp);
    void saveOnSiteView(String viewType, long siteId, OnSiteViewType sortType);
    void setTheme(Theme theme);
    void setNotificationsEnabled(boolean value);
    /**
     * May return null, unlike the primitive long of {@link #getCurrentUserId()}.
     */
    Long getDefaultSiteId();
    String getRefreshToken();
    /** Stores the OAuth refresh token that {@link #getRefreshToken()} reads back. */
    void setRefreshToken(String str);
    void setLanguage(String str);
    String getSessionToken();
    IncidentFeedSortType getIncidentFeedSortType();
    void setLocationEnabled(boolean value);
    void setTenantId(String str);
    boolean hasAcceptedTerms();
    Theme getSelectedTheme();
    String getFcmToken();
    boolean isRememberMe();
    /** Stores the sign-in's remember-me choice that {@link #isRememberMe()} reads back. */
    void setRememberMe(boolean value);
    void setSessionTokenValue(String str);
    boolean isNotificationsEnabled();
    String getAccessToken();
    Theme getTheme();
    void setApiBaseUrl(String str);
    /** The backend address stored by {@link #setApiBaseUrl(String)}. */
    String getApiBaseUrl();
    void saveIncidentFeedSort(String sortField, long version, IncidentFeedSortType sortOrder);
    String getUsername();
    /** Stores the login that {@link #getUsername()} reads back (set at sign-in). */
    void setUsername(String str);
    Long getSelectedSiteId();
    /** Whether a beacon scan vibrates (the settings screen's switch). */
    boolean isVibrateOnBeaconScan();
    void setVibrateOnBeaconScan(boolean value);
    /** Whether an NFC tag scan vibrates (the settings screen's switch). */
    boolean isVibrateOnNfcScan();
    void setVibrateOnNfcScan(boolean value);
}
