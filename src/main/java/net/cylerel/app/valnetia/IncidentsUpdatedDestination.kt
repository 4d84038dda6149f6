/*
 * Singleton destination for the incidents-updated screen. Content takes the navigator and a
 * Koin-provided TabShellViewModel, asks the view model to refresh, and shows
 * IncidentsUpdatedScreen with back and push callbacks. The object parcels as one int that is read
 * back and ignored.
 */
package net.cylerel.app.valnetia

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.tabroot.TabShellViewModel
import incidentsupdated.IncidentsUpdatedScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import org.koin.compose.koinInject
import net.cylerel.app.core.navigation.screenKeyOf

data object IncidentsUpdatedDestination : ParcelableScreen {
    override val key: String = screenKeyOf(this)

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: TabShellViewModel = koinInject()
        // Keyed on Unit, so refresh runs once when this content enters composition, not on each
        // recomposition. It runs again only if the screen leaves and re-enters composition.
        LaunchedEffect(Unit) {
            viewModel.refresh()
        }
        IncidentsUpdatedScreen(
            { navigator.pop() },
            { screen -> navigator.push(screen) },
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<IncidentsUpdatedDestination> =
        object : Parcelable.Creator<IncidentsUpdatedDestination> {
            override fun createFromParcel(parcel: Parcel): IncidentsUpdatedDestination {
                parcel.readInt()
                return IncidentsUpdatedDestination
            }

            override fun newArray(size: Int): Array<IncidentsUpdatedDestination?> =
                arrayOfNulls(size)
        }
}
