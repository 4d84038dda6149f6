/*
 * Reports null for the last theme in availableThemes, else the theme, then waits 500 ms and calls
 * onDone.
 */
package app.settings

import net.cylerel.app.core.Theme

import kotlinx.coroutines.delay

suspend fun ThemeSelectionEffect(theme: Theme, availableThemes: Set<Theme>, onThemeSelected: (Theme?) -> Unit, onDone: () -> Unit) {
    // last() throws on an empty set.
    if (theme == availableThemes.last()) {
        onThemeSelected(null)
    } else {
        onThemeSelected(theme)
    }

    delay(500L)
    onDone()
}
