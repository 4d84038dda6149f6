package solvelin

import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feed.ui.FeedItemFactory
import app.incident.feed.IncidentFeedDomainModel
import app.incidents.screens.ItemViewFactory
import app.tasks.ui.CreateGroupReference
import net.cylerel.app.core.Theme
import androidx.compose.runtime.D
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.T
import androidx.compose.runtime.V
import androidx.compose.runtime.a
import androidx.compose.runtime.d
import androidx.compose.runtime.g
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y

fun IncidentFeedItem(
    item: IncidentFeedDomainModel?,
    theme: Theme,
    onClick: (IncidentFeedDomainModel) -> Unit,
    modifier: Modifier?,
    showActions: Boolean,
    onAction: ((IncidentFeedDomainModel) -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.g(-2085918592)
    // Change flags of the parameters
    val baseFlags = changed or
        (if (restartComposer.y(item)) 4 else 2) or
        (if (restartComposer.K(theme)) 32 else 16) or
        (if (restartComposer.y(onClick)) 256 else 128)
    // Bit 0x10 of defaults means showActions was not supplied. Its flags are then set to 0x6c00
    // without comparing the value, and it is forced to false below.
    val showActionsDefault = defaults and 0x10
    val flagsWithShowActions = if (showActionsDefault != 0) {
        baseFlags or 0x6c00
    } else {
        baseFlags or 0xc00 or (if (restartComposer.a(showActions)) 16384 else 8192)
    }
    // Bit 0x20 does the same for onAction, which then falls back to null.
    val onActionDefault = defaults and 0x20
    val dirty = if (onActionDefault != 0) {
        flagsWithShowActions or 0x30000
    } else {
        flagsWithShowActions or (if (restartComposer.y(onAction)) 131072 else 65536)
    }
    var currentModifier = modifier
    var currentShowActions = showActions
    var currentOnAction = onAction
    // 74898 is 0x12492: each parameter slot holds its unchanged pattern (2, 16, 128, 0x400, 8192,
    // 65536) and bit 0 is clear. Only then can the body be bypassed.
    if ((0x12493 and dirty) == 74898 && restartComposer.h()) {
        restartComposer.D()
    } else {
        if (showActionsDefault != 0) {
            currentShowActions = false
        }
        if (onActionDefault != 0) {
            currentOnAction = null
        }
        val fillModifier = v0_2.c
        // Factory, reset and release callbacks are created on the first pass only and never
        // rebuilt.
        restartComposer.L(-1144142074)
        var factory = restartComposer.w()
        if (factory == Composer.Empty) {
            factory = ItemViewFactory(2)
            restartComposer.p(factory)
        }
        restartComposer.T(false)
        restartComposer.L(-1144130862)
        var onReset = restartComposer.w()
        if (onReset == Composer.Empty) {
            onReset = FeedItemFactory(5)
            restartComposer.p(onReset)
        }
        restartComposer.T(false)
        restartComposer.L(-1144128750)
        var onRelease = restartComposer.w()
        if (onRelease == Composer.Empty) {
            onRelease = CreateGroupReference(3)
            restartComposer.p(onRelease)
        }
        restartComposer.T(false)
        restartComposer.L(-1144139234)
        // The update lambda is rebuilt when any of its inputs changed
        val invalid = ((dirty and 0x70) == 32) or
            // item is compared again directly, so a change in item alone is enough to rebuild the
            // callback.
            restartComposer.y(item) or
            ((dirty and 0x380) == 256) or
            ((0xe000 and dirty) == 16384) or
            ((dirty and 0x70000) == 131072)
        var update = restartComposer.w()
        if (invalid || update == Composer.Empty) {
            update = IncidentFeedItemViewUpdate(
                item,
                theme,
                onClick,
                currentShowActions,
                currentOnAction
            )
            restartComposer.p(update)
        }
        restartComposer.T(false)
        androidx.compose.ui.viewinterop.b_2.b(
            factory as Function1<*, *>,
            fillModifier,
            onReset as Function1<*, *>,
            onRelease as Function1<*, *>,
            update as Function1<*, *>,
            restartComposer,
            3462,
            0
        )
        currentModifier = Modifier
    }
    // Reruns this function with the same arguments. changed or 1 sets bit 0, which keeps the
    // masked check at 254 from matching, so the body runs again on restart.
    val scope = restartComposer.V()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            IncidentFeedItem(
                item,
                theme,
                onClick,
                currentModifier,
                currentShowActions,
                currentOnAction,
                nextComposer,
                changed or 1,
                defaults
            )
        }
    }
}
