/*
 * Provides the on-site task screen as a single navigation destination that can be written to and
 * restored from a Parcel. Every reference is the same object, so the key, equality and hash are
 * fixed, and the parcel form is one int. When shown, it refreshes the shared tab data once. It
 * then renders the task screen and turns its callbacks into navigator calls: popping back,
 * replacing the stack with incident details, or looking up a stored period and pushing its on-site
 * summary.
 */
package net.cylerel.app.cymevan

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import app.monitor.db.PeriodDao
import kotlinx.coroutines.launch
import net.cylerel.app.onsite.summary.OnSiteSummaryDestination
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.incidents.incidentsummary.IncidentDetailsDestination
import net.cylerel.app.core.navigation.NavigationArgs
import app.cymevan.TaskScreen
import org.koin.compose.koinInject
import app.tabroot.TabShellViewModel
import viewmodels.GroupContentEffect

object OnSiteDestination : ParcelableScreen {
    /**
     * Used as the key, so the navigator sees a single identity for this screen.
     */
    const val KEY = "OnSiteDestination"
    override val key: String
        get() = KEY

    @JvmField
    val CREATOR: Parcelable.Creator<OnSiteDestination> = ParcelCreator

    override fun equals(other: Any?): Boolean {
        return other is OnSiteDestination
    }

    /**
     * A constant hash stays consistent with equals, which treats every OnSiteDestination as equal.
     */
    override fun hashCode(): Int {
        return -781699781
    }

    override fun toString(): String {
        return KEY
    }

    object ParcelCreator : Parcelable.Creator<OnSiteDestination> {
        override fun createFromParcel(parcel: Parcel): OnSiteDestination {
            // Reads back the int written by writeToParcel, keeping the parcel position aligned.
            // The value is discarded and the singleton is returned.
            parcel.readInt()
            return OnSiteDestination
        }

        override fun newArray(size: Int): Array<OnSiteDestination?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay paired with the readInt in createFromParcel.
        dest.writeInt(1)
    }

    @Composable
    override fun Content() {
        // Throws if composed outside a navigator.
        val navigator = LocalNavigator.currentOrThrow
        val groupsViewModel: GroupContentEffect<*> = koinInject()
        val shell: TabShellViewModel = koinInject()
        val periods: PeriodDao = koinInject()
        val scope = rememberCoroutineScope()

        // The Unit key runs the refresh once when Content enters composition, not again on
        // recomposition.
        LaunchedEffect(Unit) {
            shell.refreshAllData()
        }

        TaskScreen(
            onScanClick = {
                groupsViewModel.loadGroupContent()
            },
            navigateToTelveLia = {
                with(navigator) {
                    pop()
                }
            },
            navigateToTaskDetails = { it: Any ->
                when (it) {
                    is NavigationArgs.NavigateToIncidentDetail -> {
                        // replaceAll clears the back stack, so going back from incident details
                        // does not return here.
                        navigator replaceAll IncidentDetailsDestination(it)
                    }
                    // A period of the list (its id) opens its on-site summary, its monitor read from
                    // the stored period.
                    is Int -> scope.launch {
                        // The lookup suspends in the remembered scope, which is cancelled when
                        // Content leaves composition. A missing period yields null, and nothing is
                        // pushed. Arguments of any other type match no branch and are ignored.
                        periods.findPeriodById(it.toLong())?.let { period -> navigator.push(OnSiteSummaryDestination(period.monitorId, period.periodId)) }
                    }
                }

            },
            null,
            null,
            currentComposer,
            0,
        )
    }
}
