/*
 * Draws the action menu as a translucent full-screen overlay. It is a reversed LazyColumn of round
 * icon buttons with text labels, and it holds items only while expanded is true. A tap on the
 * backdrop calls onHideActionMenu, and each item calls its own callback. Both composables read the
 * width size class from the same windowInfo. When the class is MEDIUM, labels sit left of the
 * icons, the column aligns to the end and gets extra bottom padding; otherwise labels sit right of
 * the icons and the column aligns to the start. The show flags and isTablet decide which optional
 * items are added.
 */
package app.tabroot

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.window.core.layout.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cylerel.app.R

/**
 * One menu entry: a 50dp circle filled with containerColor, holding the icon inset by 12dp on
 * every side (leaving a 26dp glyph), with the label beside it; the whole row is one click target
 * that calls onClick.
 */
@Composable
fun ActionMenuItem(
    label: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    windowInfo: WindowAdaptiveInfo,
) {
    // Only MEDIUM counts as a large window here; COMPACT and EXPANDED both take the other layout.
    // ActionMenu makes the same check on the same windowInfo, so entry layout and column alignment
    // stay in step.
    val isLargeWindow = windowInfo.windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.MEDIUM
    Row(
        modifier = modifier
            .wrapContentSize()
            .clickable { onClick() },
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // In a large window the label comes before the icon, so the icon ends up on the right edge
        // to match the column's Alignment.End.
        if (isLargeWindow) {
            Text(
                text = label,
                modifier = Modifier.padding(end = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(containerColor)
                .size(50.dp)
        ) {
            // The label doubles as the content description, so the icon is announced by name even
            // when no separate description exists.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = label,
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxSize(),
                tint = MaterialTheme.colorScheme.onPrimary,
            )
        }
        // In the other layouts the label follows the icon, so icons line up on the left edge under
        // Alignment.Start.
        if (!isLargeWindow) {
            Text(
                text = label,
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }
}

@Composable
fun ActionMenu(
    expanded: Boolean,
    isTablet: Boolean,
    showGroups: Boolean,
    showUsers: Boolean,
    showTags: Boolean,
    onHideActionMenu: () -> Unit,
    onEmergencyAlertClick: () -> Unit,
    onNewGroupClick: () -> Unit,
    onNewUserClick: () -> Unit,
    onNewNfcTagClick: () -> Unit,
    onNewBeaconClick: () -> Unit,
    onFormsClick: () -> Unit,
    onCreatePostClick: () -> Unit,
    onCreateIncidentClick: () -> Unit,
    modifier: Modifier = Modifier,
    windowInfo: WindowAdaptiveInfo = currentWindowAdaptiveInfo()
) {
    // Must match the check in ActionMenuItem; windowInfo is passed down to each item so both read
    // the same size class.
    val isLargeWindow = windowInfo.windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.MEDIUM
    // Remembered so the same source survives recompositions; with indication null, a backdrop tap
    // closes the menu without drawing a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The clickable on the column itself acts as a scrim: taps that land on an item go to that
    // item's own clickable, and taps anywhere else hide the menu. The 76dp bottom content padding
    // in large windows keeps the lowest item off the bottom of the screen area.
    LazyColumn(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onHideActionMenu() },
            )
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.9f))
            .padding(start = 76.dp, end = 16.dp)
            .fillMaxSize(),
        contentPadding = PaddingValues(
            top = 16.dp,
            bottom = if (isLargeWindow) 76.dp else 16.dp,
        ),
        reverseLayout = true,
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Bottom,
        horizontalAlignment = if (isLargeWindow) Alignment.End else Alignment.Start,
    ) {
        // The list is reversed, so the first item sits at the bottom.
        if (expanded) {
            // Declared first, so with reverseLayout the new incident entry sits at the very
            // bottom, nearest where the menu opens.
            item {
                ActionMenuItem(
                    label = stringResource(R.string.new_incident),
                    iconRes = R.drawable.baseline_sticky_note_2_24,
                    onClick = onCreateIncidentClick,
                    modifier = Modifier,
                    windowInfo = windowInfo,
                )
            }
            item {
                ActionMenuItem(
                    label = stringResource(R.string.new_post),
                    iconRes = R.drawable.baseline_rate_review_24,
                    onClick = onCreatePostClick,
                    modifier = Modifier,
                    windowInfo = windowInfo,
                )
            }
            item {
                ActionMenuItem(
                    label = stringResource(R.string.new_form),
                    iconRes = R.drawable.baseline_description_24,
                    onClick = onFormsClick,
                    modifier = Modifier,
                    windowInfo = windowInfo,
                )
            }
            // The NFC tag entry needs showTags; the beacon entry below also needs showTags and
            // additionally only appears when isTablet is false.
            if (showTags) {
                item {
                    ActionMenuItem(
                        label = stringResource(R.string.new_nfc_tag),
                        iconRes = R.drawable.outline_contactless_24,
                        onClick = onNewNfcTagClick,
                        modifier = Modifier,
                        windowInfo = windowInfo,
                    )
                }
                if (!isTablet) {
                    item {
                        ActionMenuItem(
                            label = stringResource(R.string.new_beacon),
                            iconRes = R.drawable.outline_location_on_24,
                            onClick = onNewBeaconClick,
                            modifier = Modifier,
                            windowInfo = windowInfo,
                        )
                    }
                }
            }
            if (showUsers) {
                item {
                    ActionMenuItem(
                        label = stringResource(R.string.new_user),
                        iconRes = R.drawable.baseline_person_add_24,
                        onClick = onNewUserClick,
                        modifier = Modifier,
                        windowInfo = windowInfo,
                    )
                }
            }
            if (showGroups) {
                item {
                    ActionMenuItem(
                        label = stringResource(R.string.new_group),
                        iconRes = R.drawable.outline_group_add_24,
                        onClick = onNewGroupClick,
                        modifier = Modifier,
                        windowInfo = windowInfo,
                    )
                }
            }
            // Declared last, so the emergency alert always lands at the top of the stack whichever
            // optional entries were added.
            item {
                ActionMenuItem(
                    label = stringResource(R.string.emergency_alert),
                    iconRes = R.drawable.baseline_warning_twoone_24,
                    onClick = onEmergencyAlertClick,
                    modifier = Modifier,
                    windowInfo = windowInfo,
                )
            }
        }
    }
}
