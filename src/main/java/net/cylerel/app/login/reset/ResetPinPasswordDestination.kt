/*
 * Navigation target that opens ResetPinPasswordScreen with a reset token, base URL, reset type and
 * tenant id. Content packs the four values into ResetPasswordArgs and wires back to pop.
 * writeToParcel and CREATOR move the same four strings in the same order so the screen survives a
 * saved-state restore.
 */
package net.cylerel.app.login.reset

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import passwordreset.ResetPinPasswordScreen

data class ResetPinPasswordDestination(
    val token: String,
    val baseUrl: String,
    val resetType: String,
    val tenantId: String,
) : ParcelableScreen {
    override val key: String = "ResetPinPasswordDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val args =
            NavigationArgs.ResetPasswordArgs(
                token = token,
                baseUrl = baseUrl,
                resetType = resetType,
                tenantId = tenantId,
            )

        ResetPinPasswordScreen(
            args = args,
            onBack = navigator::pop,
        )
    }

    override fun describeContents(): Int = 0

    /**
     * All four fields are strings, so this order is the only thing that tells them apart when they
     * are read back.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(token)
        dest.writeString(baseUrl)
        dest.writeString(resetType)
        dest.writeString(tenantId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResetPinPasswordDestination> =
            object : Parcelable.Creator<ResetPinPasswordDestination> {
                // Each read uses !! because every field is non-null when written. Reordering these
                // reads would not fail, but would, for example, hand the token to baseUrl.
                override fun createFromParcel(parcel: Parcel): ResetPinPasswordDestination =
                    ResetPinPasswordDestination(
                        token = parcel.readString()!!,
                        baseUrl = parcel.readString()!!,
                        resetType = parcel.readString()!!,
                        tenantId = parcel.readString()!!,
                    )

                override fun newArray(size: Int): Array<ResetPinPasswordDestination?> =
                    arrayOfNulls(size)
            }
    }
}
