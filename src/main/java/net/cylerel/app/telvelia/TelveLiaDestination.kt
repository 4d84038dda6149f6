/*
 * Provides the task search screen as a navigation destination that carries an optional query
 * string. The query is the screen's whole state: it feeds the key, equality, hash and parcel form,
 * and it is passed to the search screen as its filter. Content refreshes the shared tab data once.
 * It then maps navigating up to a pop and an incident-detail selection to a stack replacement.
 */
package net.cylerel.app.telvelia

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import onsitesearchscreen.TaskSearchScreen
import org.koin.compose.koinInject
import app.tabroot.TabShellViewModel
import net.cylerel.app.incidents.incidentsummary.IncidentDetailsDestination

class TelveLiaDestination(
    val query: String?
) : ParcelableScreen {
    /**
     * The query is part of the key, so destinations with different queries are distinct entries. A
     * null query makes the key end in "null".
     */
    override val key: String
        get() = "TelveLiaDestination $query"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelveLiaDestination> = ParcelCreator
    }

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: TabShellViewModel = koinInject()

        LaunchedEffect(Unit) {
            viewModel.refreshAllData()
        }
        TaskSearchScreen(
            filterData = NavigationArgs.TaskSearchArgs(query),
            onNavigateUp = {
                navigator.pop()
            },
            onNavigateToDetail = {
                when (it) {
                    is NavigationArgs.NavigateToIncidentDetail -> {
                        // replaceAll leaves only incident details on the stack. Selections of any
                        // other type match no branch and are ignored.
                        navigator replaceAll IncidentDetailsDestination(it)
                    }
                }
            }
        )
    }

    object ParcelCreator : Parcelable.Creator<TelveLiaDestination> {
        override fun createFromParcel(parcel: Parcel): TelveLiaDestination {
            // readString returns null when null was written, so a null query survives the round
            // trip through writeToParcel.
            val query = parcel.readString()
            return TelveLiaDestination(query)
        }

        override fun newArray(size: Int): Array<TelveLiaDestination?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
    }

    /**
     * Equality and hashCode use only query, so two destinations with the same query are
     * interchangeable, including two with a null query.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelveLiaDestination) return false

        if (query != other.query) return false

        return true
    }

    override fun hashCode(): Int {
        return query?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TelveLiaDestination(query=$query)"
    }
}
