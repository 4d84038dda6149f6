/*
 * Draws one grid cell by taking the device issue at the given index and showing a SyncActionButton
 * with that issue's string, icon and click handler. Each handler wraps onAction in a small action
 * object remembered with onAction as key, so it survives recomposition and is rebuilt only when
 * the callback changes. The empty entry uses the shared EmptyAction instance instead. Every button
 * gets a 100 dp height modifier.
 */
package app.ui.sync

import android.os.Build
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import devicesettings.DeviceIssueType
import app.ui.issues.DeviceIssue
import net.cylerel.app.R

/**
 * Grid item content that shows the action button for the device issue at an index.
 */
class StatusItemsContent(
    private val items: List<DeviceIssue>,
    private val onAction: (DeviceIssueType) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    /**
     * Called by the lazy grid for each cell; index must be within items, or items[index] throws
     * IndexOutOfBoundsException.
     */
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        val item = items[index]
        // Branches compare the item by equality against each DeviceIssue value in turn, so the
        // first matching branch decides the cell.
        when {
            item == DeviceIssue.Empty -> {
                val actionString = stringResource(R.string.device_issue_none)
                // Remembered without keys, because EmptyAction.INSTANCE does not depend on
                // onAction.
                val emptyLambda = remember { EmptyAction.INSTANCE }
                SyncActionButton(
                    text = actionString,
                    icon = R.drawable.device_issue_check,
                    onClick = emptyLambda,
                    modifier = Modifier.height(100.dp)
                )
            }
            item == DeviceIssue.Gps -> {
                val gpsString = stringResource(R.string.device_issue_gps)
                // Keyed on onAction, so passing a new callback yields a new wrapper, while
                // recompositions with the same callback reuse the old one.
                val gpsLambda = remember(onAction) { GpsIssueAction(onAction) }
                SyncActionButton(
                    text = gpsString,
                    icon = R.drawable.device_issue_location,
                    onClick = gpsLambda,
                    modifier = Modifier.height(100.dp)
                )
            }
            // Like Gps, this branch and PermissionsRequest use the location icon; only their text
            // and action wrapper differ.
            item == DeviceIssue.Permissions -> {
                val permString = stringResource(R.string.device_issue_permissions)
                val permLambda = remember(onAction) { PermissionsAction(onAction) }
                SyncActionButton(
                    text = permString,
                    icon = R.drawable.device_issue_location,
                    onClick = permLambda,
                    modifier = Modifier.height(100.dp)
                )
            }
            item == DeviceIssue.PermissionsRequest -> {
                val permReqString = stringResource(R.string.device_issue_permissions_request)
                val permReqLambda = remember(onAction) { PermissionsRequestAction(onAction) }
                SyncActionButton(
                    text = permReqString,
                    icon = R.drawable.device_issue_location,
                    onClick = permReqLambda,
                    modifier = Modifier.height(100.dp)
                )
            }
            item == DeviceIssue.PermissionsGrant -> {
                // On API levels below 31 this branch draws nothing, and the cell stays empty.
                if (Build.VERSION.SDK_INT >= 31) {
                    val permGrantString = stringResource(R.string.device_issue_permissions_grant)
                    val permGrantLambda = remember(onAction) { PermissionsGrantAction(onAction) }
                    SyncActionButton(
                        text = permGrantString,
                        icon = R.drawable.device_issue_check,
                        onClick = permGrantLambda,
                        modifier = Modifier.height(100.dp)
                    )
                }
            }
            item == DeviceIssue.Nfc -> {
                val nfcString = stringResource(R.string.device_issue_nfc)
                val nfcLambda = remember(onAction) { NfcIssueAction(onAction) }
                SyncActionButton(
                    text = nfcString,
                    icon = R.drawable.device_issue_check,
                    onClick = nfcLambda,
                    modifier = Modifier.height(100.dp)
                )
            }
            item == DeviceIssue.Notifications -> {
                val notifString = stringResource(R.string.device_issue_notifications)
                val notifLambda = remember(onAction) { NotificationsIssueAction(onAction) }
                SyncActionButton(
                    text = notifString,
                    icon = R.drawable.device_issue_notifications,
                    onClick = notifLambda,
                    modifier = Modifier.height(100.dp)
                )
            }
            item == DeviceIssue.BatteryOptimisation -> {
                val battString = stringResource(R.string.device_issue_battery_optimisation)
                val battLambda = remember(onAction) { BatteryOptimisationAction(onAction) }
                SyncActionButton(
                    text = battString,
                    icon = R.drawable.device_issue_battery,
                    onClick = battLambda,
                    modifier = Modifier.height(100.dp)
                )
            }
            else -> {
                // Reached by any DeviceIssue value without a branch above, so adding a new issue
                // value needs its own branch here or the grid throws when it draws that cell.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
