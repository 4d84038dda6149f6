package net.cylerel.app

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import app.appstate.jobs.AuthState
import app.tabroot.BackgroundLocationListener
import app.zmq.ZmqServiceLauncher
import cafe.adriel.voyager.navigator.Navigator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.cylerel.app.core.features.appstate.AppStateController
import org.koin.android.ext.android.inject

/**
 * The app's one activity: the host of its screens. Its content is the Voyager navigator at the
 * app's root: the tab shell (TabRootDestination) while there is a session, sign-in when there is
 * none. The Intent it is started with (a widget, a notification) is handed to
 * GlobalDeepLinkController as a deep link, which the tabs open.
 */
class MainActivity : AppCompatActivity() {

    private val appStateController: AppStateController by inject()

    /** Runs the background sync link while a user is signed in. */
    private val zmqServiceLauncher: ZmqServiceLauncher by inject()

    /** Asks for runtime permissions (the background-location prompt, BackgroundLocationListener). */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    private val permissionState by lazy { PermissionState(this) }

    /** What the app recorded of its permission requests. */
    fun permissionState(): PermissionState = permissionState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zmqServiceLauncher.start()
        if (savedInstanceState == null) dispatchDeepLink(intent)
        setContent {
            MaterialTheme {
                val authState by appStateController.authState.collectAsState()
                val signedIn = authState != AuthState.UNAUTHENTICATED
                key(signedIn) {
                    if (signedIn) {
                        Navigator(TabRootDestination)
                    } else {
                        // Sign-in (LoginDestination, issue 7) is not in the build yet.
                        Box(modifier = Modifier.fillMaxSize())
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        dispatchDeepLink(intent)
    }

    override fun onResume() {
        super.onResume()
        promptForBackgroundLocation()
    }

    private fun dispatchDeepLink(intent: Intent?) {
        intent?.toDeepLink()?.let { GlobalDeepLinkController.dispatch(it) }
    }

    /**
     * Background location lets the app record presence while it is closed. Once location is
     * granted, the user is asked once whether to allow it all the time; yes asks the system.
     */
    private fun promptForBackgroundLocation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        if (appStateController.authState.value != AuthState.AUTHENTICATED) return
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION)) return
        if (granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) return
        if (permissionState.backgroundLocationRequested) return
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.background_location_title)
            .setMessage(R.string.background_location_message)
            .setPositiveButton(R.string.background_location_allow, BackgroundLocationListener(this))
            .setNegativeButton(R.string.background_location_not_now) { dialog, _ ->
                permissionState.onBackgroundLocationRequested()
                dialog.dismiss()
            }
            .show()
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /** The permission requests the app made, kept across launches. */
    class PermissionState(context: Context) {
        private val prefs = context.getSharedPreferences("permission_state", Context.MODE_PRIVATE)

        val backgroundLocationRequested: Boolean
            get() = prefs.getBoolean(KEY_BACKGROUND_LOCATION, false)

        fun onBackgroundLocationRequested() {
            prefs.edit().putBoolean(KEY_BACKGROUND_LOCATION, true).apply()
        }

        private companion object {
            const val KEY_BACKGROUND_LOCATION = "background_location_requested"
        }
    }
}
