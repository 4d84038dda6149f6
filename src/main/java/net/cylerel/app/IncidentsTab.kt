/*
 * Defines the incidents tab as a single parcelable object. Its content opens a dedicated navigator
 * stack rooted at IncidentsDestination and renders IncidentsTabScreen with that navigator, the
 * enclosing tab navigator, the injected TabsModel and the state collected from TabsModel.state.
 * The parcel form is just the int 1, and unparceling consumes it and hands back IncidentsTab, so
 * there is never more than one instance.
 */
package net.cylerel.app

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator

import net.cylerel.app.incidentfeed.IncidentsDestination

import org.koin.compose.koinInject
import app.tabroot.IncidentsTabScreen

data object IncidentsTab : ParcelableTab {

    override val key: String = "IncidentsTab"

    @Composable
    override fun Content() {
        val tabNavigator = LocalTabNavigator.current
        val model = koinInject<TabsModel>()
        val state = TabsModel.state.collectAsState()
        Navigator(IncidentsDestination) { navigator ->
            IncidentsTabScreen(
                navigator = navigator,
                state = state,
                model = model,
                tabNavigator = tabNavigator,
            )
        }
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<IncidentsTab> = ParcelCreator()

    private class ParcelCreator : Parcelable.Creator<IncidentsTab> {
        override fun createFromParcel(parcel: Parcel): IncidentsTab {
            // Reading the int that writeToParcel wrote keeps later reads from the parcel aligned.
            parcel.readInt()
            return IncidentsTab
        }

        // The array starts all null and is filled in by the caller.
        override fun newArray(size: Int): Array<IncidentsTab?> = arrayOfNulls(size)
    }
}
