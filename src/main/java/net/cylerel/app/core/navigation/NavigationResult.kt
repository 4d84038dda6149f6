/*
 * Defines a callback through which a Bundle result is returned.
 */
package net.cylerel.app.core.navigation

import android.os.Bundle

interface NavigationResult {
    fun onNavigationResult(result: Bundle)
}
