package ixdaro.old

import app.prefs.AppPreferences
import net.cylerel.app.core.Theme

/* Renamed names (see stubs/NAMES.md) as the report form (IxdaRoScreen) reads them: the theme chosen in the settings. */
fun AppPreferences.theme(): Theme = getTheme()
