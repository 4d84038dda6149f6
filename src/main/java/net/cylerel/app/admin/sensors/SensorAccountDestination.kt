/*
 * Lets the user check and uncheck stored accounts, then returns the checked ids to the screen
 * below. Content passes args to the container selector view model, collects its state and renders
 * ContainerSelectorScreen, with each toggle going back to the view model. Done stores
 * ACCOUNT_RESULT in the shared result store before popping, and the screen underneath
 * (EditMonitorDestination, EditTagDestination) reads that result and then removes it. The screen
 * is parcelled by hand and keeps only the preselected ids.
 */
package net.cylerel.app.admin.sensors

import accounts.ui.AccountCheckboxRow
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.containerselector.ui.ContainerSelectorState
import app.containerselector.ui.ContainerSelectorViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import editgroup.createScreenKey
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.currentResultStore
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The account picker (the sensor, beacon and group forms push it): the stored accounts, checked
 * as they are picked; done hands the picked ids back as ACCOUNT_RESULT ([NavigationArgs.ContainerResult]).
 */
data class SensorAccountDestination(val args: NavigationArgs.ContainerSelectorArgs? = null) : ParcelableScreen {

    override val key: String = createScreenKey(this)

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val results = currentResultStore()
        val viewModel = koinViewModel<ContainerSelectorViewModel> { parametersOf(args) }
        val state by viewModel.state.collectAsState()
        // Because state is a delegated property, done reads the selection as it stands at the
        // click, not as it was at composition. The result is set before pop, so it is already
        // waiting when the screen below recomposes. Back pops without a result, which leaves the
        // caller's selection unchanged.
        ContainerSelectorScreen(
            state = state,
            onBack = { navigator.pop() },
            onDone = {
                results.setResult("ACCOUNT_RESULT", NavigationArgs.ContainerResult(state.selectedIds))
                navigator.pop()
            },
            onToggle = viewModel::toggleAccount,
        )
    }

    override fun describeContents(): Int = 0

    /**
     * Only args.selectedIds are kept: their count, or -1 when there are none, followed by each id.
     * For example, ids [3, 7] are written as 2, 3, 7.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val ids = args?.selectedIds
        dest.writeInt(ids?.size ?: -1)
        ids?.forEach { dest.writeLong(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SensorAccountDestination> {
            override fun createFromParcel(source: Parcel): SensorAccountDestination {
                val size = source.readInt()
                // A count of -1 restores a picker with no args. A count of 0 instead restores args
                // holding an empty list, which is not the same thing.
                if (size < 0) return SensorAccountDestination()
                // The ids are read back in the order writeToParcel wrote them.
                return SensorAccountDestination(NavigationArgs.ContainerSelectorArgs(List(size) { source.readLong() }))
            }

            override fun newArray(size: Int): Array<SensorAccountDestination?> = arrayOfNulls(size)
        }
    }
}

/** The picker's page: back and done in the top bar, one checkable row per account. */
@Composable
fun ContainerSelectorScreen(state: ContainerSelectorState, onBack: () -> Unit, onDone: () -> Unit, onToggle: (Long) -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.accounts)) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, null) } },
                actions = { IconButton(onClick = onDone) { Icon(Icons.Filled.Check, stringResource(R.string.account_picker_done)) } },
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Loading is checked first, so the empty message shows only after loading has finished
            // and no account came back.
            when {
                state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                state.accounts.isEmpty() -> Text(stringResource(R.string.no_accounts), Modifier.align(Alignment.Center))
                else -> LazyColumn {
                    // Rows are keyed by accountId, and LazyColumn requires these keys to be unique
                    // within the list. A row is checked when its id is in selectedIds, and a null
                    // name shows as empty text.
                    items(state.accounts, key = { it.accountId }) { account ->
                        AccountCheckboxRow(account.accountId in state.selectedIds, { onToggle(account.accountId) }, account.name.orEmpty())
                    }
                }
            }
        }
    }
}
