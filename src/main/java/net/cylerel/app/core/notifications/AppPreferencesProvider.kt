/*
 * Supplies AppPreferences on demand by resolving it from the given Koin scope at each invocation.
 */
package net.cylerel.app.core.notifications

import org.koin.core.scope.Scope
import app.prefs.AppPreferences

class AppPreferencesProvider(
    private val scope: Scope
) : Function0<AppPreferences> {
    override fun invoke(): AppPreferences {
        return scope.get(AppPreferences::class, null, null)
    }
}
