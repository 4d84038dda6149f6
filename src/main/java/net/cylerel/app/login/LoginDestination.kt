/*
 * Login screen entry for Voyager navigation. Content wires LoginRoute's callbacks to the current
 * navigator and a Toast, and the object is Parcelable so it can sit in a saved navigator stack.
 */
package net.cylerel.app.login

import android.os.Parcel
import android.os.Parcelable
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.login.LoginRoute
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen

data object LoginDestination : ParcelableScreen {
    override val key: String = "LoginDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current

        // The callbacks, in order, go back, push a screen, show a short toast with the
        // composition's context, and replace the whole stack with one screen so back cannot return
        // here.
        LoginRoute(
            { navigator.pop() },
            { screen -> navigator.push(screen) },
            { message -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() },
            { screen -> navigator.replaceAll(screen) },
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<LoginDestination> =
        object : Parcelable.Creator<LoginDestination> {
            // Consumes the int that writeToParcel wrote so the parcel position stays in step, then
            // ignores it and returns the singleton.
            override fun createFromParcel(parcel: Parcel): LoginDestination {
                parcel.readInt()
                return LoginDestination
            }

            override fun newArray(size: Int): Array<LoginDestination?> =
                arrayOfNulls(size)
        }
}
