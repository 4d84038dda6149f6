package net.cylerel.app.admin.sensors

import accounts.ui.AccountCheckboxRow
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.account2.WelleToSyncRepository
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.rememberNavigationResultStore
import org.koin.compose.koinInject

/**
 * The account (container) picker the tag and beacon forms push: the stored accounts, each switched
 * on or off; Done hands the picked ids back under "ACCOUNT_RESULT" (NavigationArgs.ContainerResult)
 * and pops. [args] carries nothing the picker reads.
 */
@Parcelize
data class SensorAccountDestination(
    val args: NavigationArgs.ContainerSelectorArgs? = null,
) : ParcelableScreen {
    @IgnoredOnParcel
    override val key = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val resultStore = rememberNavigationResultStore()
        val accounts by koinInject<WelleToSyncRepository>().observeForms().collectAsState(emptyList())
        var picked by remember { mutableStateOf(listOf<Long>()) }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.tag_accounts)) },
                    actions = {
                        TextButton(onClick = {
                            resultStore.setResult("ACCOUNT_RESULT", NavigationArgs.ContainerResult(picked))
                            navigator.pop()
                        }) { Text(stringResource(R.string.tag_accounts_done)) }
                    },
                )
            },
        ) { padding ->
            LazyColumn(Modifier.padding(padding)) {
                items(accounts, key = { it.accountId }) { account ->
                    AccountCheckboxRow(
                        checked = account.accountId in picked,
                        onCheckedChange = { on -> picked = if (on) picked + account.accountId else picked - account.accountId },
                        label = account.name.orEmpty(),
                    )
                }
            }
        }
    }
}
