/*
 * Defines the account tab as a single parcelable object. When shown, it opens its own navigator
 * stack rooted at AccountDestination and renders AccountTabScreen with that navigator, the
 * enclosing tab navigator, the injected TabsModel and the state collected from TabsModel.state.
 * Parceling writes the int 1, and reading consumes that int and returns this same object, so
 * restoring yields no second instance.
 */
package net.cylerel.app

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator

import net.cylerel.app.account.AccountDestination

import org.koin.compose.koinInject
import app.tabroot.AccountTabScreen

data object AccountTab : ParcelableTab {

    override val key: String = "AccountTab"

    @Composable
    override fun Content() {
        val tabNavigator = LocalTabNavigator.current
        val model = koinInject<TabsModel>()
        val state = TabsModel.state.collectAsState()
        // The stack is created inside this tab's content, so each tab keeps a separate back stack.
        Navigator(AccountDestination) { navigator ->
            AccountTabScreen(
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
    val CREATOR: Parcelable.Creator<AccountTab> = ParcelCreator()

    private class ParcelCreator : Parcelable.Creator<AccountTab> {
        override fun createFromParcel(parcel: Parcel): AccountTab {
            // The value is read only to keep the parcel position in step with writeToParcel.
            parcel.readInt()
            return AccountTab
        }

        override fun newArray(size: Int): Array<AccountTab?> = arrayOfNulls(size)
    }
}
