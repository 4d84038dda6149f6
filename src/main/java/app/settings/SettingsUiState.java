/*
 * Immutable settings snapshot holding the theme, two scan-vibration flags, the auto-translate flag
 * and showResetUserGuide. copy derives altered instances through a bit mask, and equals, hashCode
 * and toString read the same five fields.
 */
package app.settings;

import net.cylerel.app.core.Theme;

import solvelin.MultiCallback;

public final class SettingsUiState {
    public final boolean autoTranslate;
    public final boolean showResetUserGuide;
    public final Theme theme;
    public final boolean vibrateOnBeaconScan;
    public final boolean vibrateOnNfcScan;

    public SettingsUiState() {
        this(null, false, false, false, false);
    }

    public SettingsUiState(Theme theme, boolean vibrateOnBeaconScan, boolean vibrateOnNfcScan, boolean autoTranslate, boolean showResetUserGuide) {
        this.theme = theme;
        this.vibrateOnBeaconScan = vibrateOnBeaconScan;
        this.vibrateOnNfcScan = vibrateOnNfcScan;
        this.autoTranslate = autoTranslate;
        this.showResetUserGuide = showResetUserGuide;
    }

    /**
     * Each set bit of i keeps the source value and ignores the matching argument: 1 for theme, 2
     * for vibrateOnBeaconScan, 4 for vibrateOnNfcScan, 8 for autoTranslate. Mask 14 takes only the
     * new theme, and mask 7 takes only autoTranslate; showResetUserGuide is always copied from the
     * source.
     */
    public static SettingsUiState copy(SettingsUiState settingsUiState, Theme theme, boolean vibrateOnBeaconScan, boolean vibrateOnNfcScan, boolean autoTranslate, int i) {
        if ((i & 1) != 0) {
            theme = settingsUiState.theme;
        }
        if ((i & 2) != 0) {
            vibrateOnBeaconScan = settingsUiState.vibrateOnBeaconScan;
        }
        if ((i & 4) != 0) {
            vibrateOnNfcScan = settingsUiState.vibrateOnNfcScan;
        }
        if ((i & 8) != 0) {
            autoTranslate = settingsUiState.autoTranslate;
        }
        // With mask 0 no field has been read yet, so this call is what makes a null source throw
        // NullPointerException.
        settingsUiState.getClass();
        return new SettingsUiState(theme, vibrateOnBeaconScan, vibrateOnNfcScan, autoTranslate, settingsUiState.showResetUserGuide);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsUiState)) {
            return false;
        }
        SettingsUiState settingsUiState = (SettingsUiState) obj;
        // theme is compared with ==, that is, by reference.
        return this.theme == settingsUiState.theme && this.vibrateOnBeaconScan == settingsUiState.vibrateOnBeaconScan && this.vibrateOnNfcScan == settingsUiState.vibrateOnNfcScan && this.autoTranslate == settingsUiState.autoTranslate && this.showResetUserGuide == settingsUiState.showResetUserGuide;
    }

    @Override
    public final int hashCode() {
        Theme theme = this.theme;
        // Starts from theme's hash (0 when null) times 31, passes it through
        // MultiCallback.hashCombine with each flag in turn and a fixed false last, then adds
        // Boolean.hashCode of showResetUserGuide.
        return Boolean.hashCode(this.showResetUserGuide) + MultiCallback.hashCombine(MultiCallback.hashCombine(MultiCallback.hashCombine(MultiCallback.hashCombine((theme == null ? 0 : theme.hashCode()) * 31, 31, this.vibrateOnBeaconScan), 31, this.vibrateOnNfcScan), 31, this.autoTranslate), 31, false);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SettingsUiState(theme=");
        sb.append(this.theme);
        sb.append(", vibrateOnBeaconScan=");
        sb.append(this.vibrateOnBeaconScan);
        sb.append(", vibrateOnNfcScan=");
        sb.append(this.vibrateOnNfcScan);
        sb.append(", autoTranslate=");
        sb.append(this.autoTranslate);
        // showAutoTranslateSetting is printed as a fixed false; no field backs it.
        sb.append(", showAutoTranslateSetting=false, showResetUserGuide=");
        return MultiCallback.appendAll(sb, this.showResetUserGuide, ")");
    }
}
