package net.cylerel.app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.prefs.AppPreferences
import net.cylerel.app.R
import org.koin.compose.koinInject

/**
 * The account page: the signed-in user (the login the sign-in stored), the statistics and the
 * unscheduled forms (where the account tab's destination opens them: its compiled actions
 * app.dispatch.NavigationAction kind 1 and app.prirenex.ActionFunction kind 4) and the link to
 * settings.
 * The page's view items of the code (AccountHeaderItem, AccountButtonGridItem, AccountFooterItem,
 * bound by app/ui/lambdas) and their view model are not in the code, so the page is drawn here.
 */
@Composable
fun AccountContent(
    onSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
    onStatsClick: (() -> Unit)? = null,
    onFormsClick: (() -> Unit)? = null,
) {
    val preferences = koinInject<AppPreferences>()
    Column(modifier = modifier.fillMaxSize().padding(16.dp)) {
        Text(preferences.getUsername().orEmpty(), style = MaterialTheme.typography.h6)
        if (onStatsClick != null) {
            TextButton(onClick = onStatsClick) {
                Text(stringResource(R.string.stats_title), style = MaterialTheme.typography.subtitle1)
            }
        }
        if (onFormsClick != null) {
            TextButton(onClick = onFormsClick) {
                Text(stringResource(R.string.account_forms), style = MaterialTheme.typography.subtitle1)
            }
        }
        TextButton(onClick = onSettingsClick) {
            Text(stringResource(R.string.account_settings), style = MaterialTheme.typography.subtitle1)
        }
    }
}

/** The account page as AccountFragment shows it: settings open as SettingsFragment in its place. */
@Composable
fun AccountContent(fragment: androidx.fragment.app.Fragment) {
    AccountContent(onSettingsClick = {
        fragment.parentFragmentManager.beginTransaction()
            .replace(fragment.id, net.cylerel.app.settings.SettingsFragment())
            .addToBackStack(null)
            .commit()
    })
}
