/*
 * A single Voyager screen that shows the stats overview. When its content enters composition, it
 * asks the shared TabShellViewModel to refresh. It maps the overview's five callbacks to a
 * navigator pop or to a push of one of four detail destinations. It is Parcelable so it can be
 * saved and restored. Its parcel carries only one marker int, and restoring returns the same
 * object.
 */
package net.cylerel.app.stats

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import org.koin.compose.koinInject
import statsui.StatsScreen
import app.tabroot.TabShellViewModel

data object StatsDestination : ParcelableScreen {
    /**
     * The key is a constant, so the screen has the same identity every time it is recreated.
     */
    private const val KEY = "StatsDestination"

    override val key: String
        get() = KEY

    @Composable
    override fun Content() {
        // currentOrThrow throws if Content is composed outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = koinInject<TabShellViewModel>()

        // Keying on Unit runs refreshAllData once when Content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.refreshAllData()
        }

        val onBackClick: () -> Unit = { navigator.pop() }
        val onViewIncidentStats = { navigator.push(IncidentStatsDestination) }
        val onViewTaskStats = { navigator.push(TaskStatsDestination) }
        val onViewTeamIncidentStats = { navigator.push(TeamIncidentStatsDestination) }
        val onViewTeamTaskStats = { navigator.push(TeamTaskStatsDestination) }

        StatsScreen(onBackClick, onViewIncidentStats, onViewTaskStats, onViewTeamIncidentStats, onViewTeamTaskStats)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A single marker int is written. createFromParcel must read exactly one int so the parcel
        // position stays aligned for whatever follows.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = StatsDestinationCreator()
}

class StatsDestinationCreator : Parcelable.Creator<StatsDestination> {
    override fun createFromParcel(source: Parcel): StatsDestination {
        // The marker is read only to consume it; its value is ignored because there is just one
        // instance to return.
        source.readInt()
        return StatsDestination
    }

    override fun newArray(size: Int): Array<StatsDestination?> {
        return arrayOfNulls(size)
    }
}
