/*
 * Defines the home tab as one parcelable object. Its content starts a navigator stack rooted at
 * HomeDestination and renders HomeTabScreen with that navigator, the surrounding tab navigator,
 * the injected TabsModel and the state collected from TabsModel.state. Writing it to a parcel
 * stores the int 1, and the creator reads that int back and returns HomeTab itself.
 */
package net.cylerel.app

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator

import net.cylerel.app.home.HomeDestination

import org.koin.compose.koinInject
import app.tabroot.HomeTabScreen

data object HomeTab : ParcelableTab {

    override val key: String = "HomeTab"

    @Composable
    override fun Content() {
        val tabNavigator = LocalTabNavigator.current
        val model = koinInject<TabsModel>()
        val state = TabsModel.state.collectAsState()
        Navigator(HomeDestination) { navigator ->
            HomeTabScreen(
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
        // This must be matched by the single readInt in createFromParcel.
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    /**
     * It is a static field under the CREATOR name, as Android requires for unparceling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<HomeTab> = ParcelCreator()

    private class ParcelCreator : Parcelable.Creator<HomeTab> {
        override fun createFromParcel(parcel: Parcel): HomeTab {
            parcel.readInt()
            return HomeTab
        }

        override fun newArray(size: Int): Array<HomeTab?> = arrayOfNulls(size)
    }
}
