/*
 * Navigation target for the forgot PIN/password flow. It carries a reset type and an optional
 * badge id, and turns them into ForgotPasswordArgs for ForgotPinPasswordScreen. Both values
 * round-trip through a Parcel in a fixed order so the screen can be rebuilt from saved state.
 */
package net.cylerel.app.login.reset

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import app.login.forgotpin.ForgotPinPasswordScreen

data class ForgotPasswordDestination(
    val resetType: String,
    val badgeId: String?,
) : ParcelableScreen {
    override val key: String = "ForgotPasswordDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Args are rebuilt from the parcelled fields on each composition, so after a restore the
        // screen receives the same values.
        val args =
            NavigationArgs.ForgotPasswordArgs(
                resetType = resetType,
                badgeId = badgeId,
            )

        ForgotPinPasswordScreen(
            args = args,
            onBack = navigator::pop,
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(resetType)
        dest.writeString(badgeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgotPasswordDestination> =
            object : Parcelable.Creator<ForgotPasswordDestination> {
                // Reads follow write order. resetType is non-null when written, so the !! holds
                // for parcels from writeToParcel, while badgeId may come back null.
                override fun createFromParcel(parcel: Parcel): ForgotPasswordDestination =
                    ForgotPasswordDestination(
                        resetType = parcel.readString()!!,
                        badgeId = parcel.readString(),
                    )

                override fun newArray(size: Int): Array<ForgotPasswordDestination?> =
                    arrayOfNulls(size)
            }
    }
}
