package net.cylerel.app

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator

import net.cylerel.app.belnorix.TasksDestination
import net.cylerel.app.cymevan.OnSiteDestination

import org.koin.compose.koinInject
import app.tabroot.AccountTabScreen

/**
 * The shell's on-site tab (app/tabroot/OnSiteTabLambda, app/prirenex/SwitchableThunk hand it to the
 * tab selection): the on-site feed over the task list, whose up arrow (its pop) goes back to it.
 * Written, missing from the first commit, as its siblings HomeTab and AccountTab.
 */
data object OnSiteTab : ParcelableTab {

    override val key: String = "OnSiteTab"

    @Composable
    override fun Content() {
        val tabNavigator = LocalTabNavigator.current
        val model = koinInject<TabsModel>()
        val state = TabsModel.state.collectAsState()
        Navigator(listOf(TasksDestination, OnSiteDestination)) { navigator ->
            AccountTabScreen(
                navigator = navigator,
                state = state,
                model = model,
                tabNavigator = tabNavigator,
            )
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<OnSiteTab> = ParcelCreator()

    private class ParcelCreator : Parcelable.Creator<OnSiteTab> {
        override fun createFromParcel(parcel: Parcel): OnSiteTab {
            parcel.readInt()
            return OnSiteTab
        }

        override fun newArray(size: Int): Array<OnSiteTab?> = arrayOfNulls(size)
    }
}
