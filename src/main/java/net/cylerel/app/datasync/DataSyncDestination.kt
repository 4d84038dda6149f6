package net.cylerel.app.datasync

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import datasync.DataSyncScreen
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.TabRootDestination
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.forcereset.ForceResetDestination
import net.cylerel.app.resetToLogin
import org.koin.compose.koinInject

/**
 * The data-sync screen a sign-in goes on to (LoginRoute): it waits for the sync link's data (at
 * once after an offline sign-in), then the tab shell replaces it, or the forced reset when the
 * user's entry asks for one; its dialogs' Logout signs out.
 */
data class DataSyncDestination(val offline: Boolean) : ParcelableScreen {
    override val key: String = "DataSyncDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val appState: AppStateController = koinInject()
        DataSyncScreen(
            args = NavigationArgs.DataSyncArgs(offline),
            navigateToHome = { navigator.replaceAll(TabRootDestination) },
            navigateToForceReset = { state ->
                navigator.replaceAll(ForceResetDestination(state.forcePasswordReset, state.forcePinCodeReset))
            },
            navigateToLogin = { resetToLogin(appState, navigator) },
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (offline) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataSyncDestination> =
            object : Parcelable.Creator<DataSyncDestination> {
                override fun createFromParcel(parcel: Parcel): DataSyncDestination =
                    DataSyncDestination(parcel.readInt() == 1)

                override fun newArray(size: Int): Array<DataSyncDestination?> = arrayOfNulls(size)
            }
    }
}
