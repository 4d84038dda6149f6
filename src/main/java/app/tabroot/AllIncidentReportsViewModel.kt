package app.tabroot

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shared by the full-screen destinations (create post, comment, edit comment): whether one of them
 * covers the tabs, so the shell can hide its bottom bar. Entering one (loadReportsEffect,
 * openDrawer) marks it covered, leaving it (closeDrawer) uncovered.
 */
class AllIncidentReportsViewModel {
    private val covered = MutableStateFlow(false)

    val isCovered: StateFlow<Boolean> = covered.asStateFlow()

    fun loadReportsEffect() {
        covered.value = true
    }

    fun openDrawer(@Suppress("UNUSED_PARAMETER") source: Any?) {
        covered.value = true
    }

    fun closeDrawer() {
        covered.value = false
    }
}
