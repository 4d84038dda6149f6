package net.cylerel.app

import app.prefs.AppPreferences
import net.cylerel.app.core.Theme

/** What the activity's handlers read through MainActivity.appComponent(): the theme store. */
class AppComponent(val themeStore: ThemeStore)

/** The theme chosen in the settings. */
class ThemeStore(private val preferences: AppPreferences) {
    fun currentTheme(): Theme = preferences.getTheme()
}
