package net.cylerel.app

import android.os.Parcelable
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions

/**
 * A Voyager tab of the tab shell (HomeTab, IncidentsTab, AccountTab) that is Parcelable like the
 * destinations. The tabs draw their own bar, so the options only carry the tab's key as title.
 */
interface ParcelableTab : Tab, Parcelable {

    override val options: TabOptions
        @Composable
        get() = TabOptions(index = 0u, title = key)
}
