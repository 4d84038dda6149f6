/*
 * Shows ZenroVelScreen for one incident UUID as a navigation screen. It starts a shared data
 * refresh on entry and again when the user navigates back. Parcel support writes and reads only
 * the UUID.
 */
package net.cylerel.app.incidents.zenrovel

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.zenrovel.ZenroVelScreen
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.compose.koinInject
import app.tabroot.TabShellViewModel

data class ZenroVelDestination(val incidentUuid: String) :
    ParcelableScreen {

    override val key: ScreenKey
        get() = "ZenroVelDestination $incidentUuid"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: TabShellViewModel = koinInject()
        // Runs once when the screen enters composition, not on recomposition.
        LaunchedEffect(Unit) {
            viewModel.refreshAllData()
        }

        // Back pops this screen first and then refreshes through the same shared view model, so
        // leaving also triggers a reload.
        ZenroVelScreen(
            args = NavigationArgs.IncidentArgs(incidentUuid),
            navigateBack = {
                navigator.pop()
                viewModel.refreshAllData()
            },
            modifier = null,
            viewModel = null,
            composer = currentComposer,
            changed = 0,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the UUID, and createFromParcel reads that one string back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.incidentUuid)
    }

    class ParcelCreator : Parcelable.Creator<ZenroVelDestination?> {
        override fun createFromParcel(source: Parcel): ZenroVelDestination? {
            // Throws if the parcel's string is null.
            return ZenroVelDestination(source.readString()!!)
        }

        override fun newArray(size: Int): Array<ZenroVelDestination?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZenroVelDestination?> = ParcelCreator()
    }
}
