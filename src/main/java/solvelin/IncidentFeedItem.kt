/*
 * Shows one IncidentFeedDomainModel through a view-interop call that takes factory, reset, release
 * and update functions. A dirty mask built from per-parameter change checks decides whether the
 * whole body is skipped; otherwise the factory, reset and release objects are remembered once and
 * the update function is rebuilt when its inputs changed. On exit the restart scope gets a lambda
 * that calls IncidentFeedItem again.
 */
package solvelin

import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feed.ui.FeedItemFactory
import app.incident.feed.IncidentFeedDomainModel
import app.incidents.screens.ItemViewFactory
import app.tasks.ui.CreateGroupReference
import net.cylerel.app.core.Theme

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
    val restartComposer = composer.startRestartGroup(-2085918592)
    // Change flags of the parameters
    val baseFlags = changed or
        (if (restartComposer.changedInstance(item)) 4 else 2) or
        (if (restartComposer.changed(theme)) 32 else 16) or
        (if (restartComposer.changedInstance(onClick)) 256 else 128)
    // Each parameter owns three bits: item 0x0E, theme 0x70, onClick 0x380, modifier 0x1C00,
    // showActions 0xE000, onAction 0x70000; the lower value (2, 16, 128, ...) marks unchanged and
    // the doubled one changed.
    val showActionsDefault = defaults and 0x10
    val flagsWithShowActions = if (showActionsDefault != 0) {
        // A defaulted showActions gets 0x6000, which keeps its unchanged bit 0x2000 set; modifier
        // is always marked 0xC00 without a check.
        baseFlags or 0x6c00
    } else {
        baseFlags or 0xc00 or (if (restartComposer.changed(showActions)) 16384 else 8192)
    }
    val onActionDefault = defaults and 0x20
    val dirty = if (onActionDefault != 0) {
        flagsWithShowActions or 0x30000
    } else {
        flagsWithShowActions or (if (restartComposer.changedInstance(onAction)) 131072 else 65536)
    }
    var currentModifier = modifier
    var currentShowActions = showActions
    var currentOnAction = onAction
    // 0x12493 selects bit 0 and each parameter's unchanged bit; 74898 is 0x12492, so skipping
    // needs all six unchanged bits and bit 0 clear. Example: 2, 16, 128, 0xC00, 8192 and 65536
    // mask to 74898; a changed item gives 4 instead of 2, masking to 74896.
    if ((0x12493 and dirty) == 74898 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (showActionsDefault != 0) {
            currentShowActions = false
        }
        if (onActionDefault != 0) {
            currentOnAction = null
        }
        val fillModifier = v0_2.c
        restartComposer.startReplaceGroup(-1144142074)
        var factory = restartComposer.rememberedValue()
        // ItemViewFactory, FeedItemFactory and CreateGroupReference are each created on the first
        // pass only and reused afterward, each under its own replace-group key.
        if (factory == Composer.Empty) {
            factory = ItemViewFactory(2)
            restartComposer.updateRememberedValue(factory)
        }
        restartComposer.endReplaceableGroup()
        restartComposer.startReplaceGroup(-1144130862)
        var onReset = restartComposer.rememberedValue()
        if (onReset == Composer.Empty) {
            onReset = FeedItemFactory(5)
            restartComposer.updateRememberedValue(onReset)
        }
        restartComposer.endReplaceableGroup()
        restartComposer.startReplaceGroup(-1144128750)
        var onRelease = restartComposer.rememberedValue()
        if (onRelease == Composer.Empty) {
            onRelease = CreateGroupReference(3)
            restartComposer.updateRememberedValue(onRelease)
        }
        restartComposer.endReplaceableGroup()
        // Dirty bits count as changed only at the doubled value, so a defaulted showActions
        // (0x6000) or onAction (0x30000) does not force a rebuild; the new update captures the
        // resolved false and null.
        restartComposer.startReplaceGroup(-1144139234)
        // The update lambda is rebuilt when any of its inputs changed
        val invalid = ((dirty and 0x70) == 32) or
            restartComposer.changedInstance(item) or
            ((dirty and 0x380) == 256) or
            ((0xe000 and dirty) == 16384) or
            ((dirty and 0x70000) == 131072)
        var update = restartComposer.rememberedValue()
        if (invalid || update == Composer.Empty) {
            update = IncidentFeedItemViewUpdate(
                item,
                theme,
                onClick,
                currentShowActions,
                currentOnAction
            )
            restartComposer.updateRememberedValue(update)
        }
        restartComposer.endReplaceableGroup()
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
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The restarted call passes changed or 1; bit 0 lies inside the 0x12493 mask but not in
        // 74898, so that call never takes the skip branch.
        scope.updateScope { nextComposer: Composer, _: Int ->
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
