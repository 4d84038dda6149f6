package net.cylerel.app

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import net.cylerel.app.core.navigation.LocalNavigationResultStore
import net.cylerel.app.core.navigation.NavigationResultStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.appstate.jobs.AuthState
import app.nfc.NfcTags
import app.tabroot.BackgroundLocationListener
import app.location.LocationTracker
import app.zmq.ZmqServiceLauncher
import back.BackInterceptor
import host.FragmentListener
import navigation.backPressOf
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.login.LoginDestination
import net.cylerel.app.application.CylerelApplication
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.get

/**
 * The app's one activity: the host of its screens. Its content is the Voyager navigator at the
 * app's root: the tab shell (TabRootDestination) while there is a session, sign-in when there is
 * none (a sign-in goes on through the data-sync screen). The Intent it is started with (a widget, a notification, a reset link) is handed to
 * GlobalDeepLinkController as a deep link, which the tabs (or sign-in) open; an NFC tag read while it
 * is in front goes to NfcTags. It also hosts the fragment screens (FragmentListener): while a resumed
 * one intercepts back (BackInterceptor), back presses are swallowed.
 */
class MainActivity : AppCompatActivity(), FragmentListener {

    private val appStateController: AppStateController by inject()

    private val nfcTags: NfcTags by inject()

    /** Runs the background sync link while a user is signed in. */
    private val zmqServiceLauncher: ZmqServiceLauncher by inject()

    /** Asks for runtime permissions (the background-location prompt, BackgroundLocationListener). */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    private val permissionState by lazy { PermissionState(this) }

    private val backInterceptor = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = Unit
    }

    /** What the app recorded of its permission requests. */
    fun permissionState(): PermissionState = permissionState

    /** The app's objects the activity's handlers read (app.tabroot.ThemeOrProfileHandler: the theme). */
    fun appComponent(): AppComponent = AppComponent(ThemeStore(get()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zmqServiceLauncher.start()
        (application as CylerelApplication).startBackgroundWork()
        if (savedInstanceState == null) dispatchDeepLink(intent)
        nfcTags.onIntent(intent)
        onBackPressedDispatcher.addCallback(this, backInterceptor)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = interceptBack()
            override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = interceptBack()
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = handleBackIn(f)
        }, true)
        setContent {
            // The screens' results live as long as this activity's screens (a new activity starts empty).
            MaterialTheme { CompositionLocalProvider(LocalNavigationResultStore provides remember { NavigationResultStore() }) {
                val authState by appStateController.authState.collectAsState()
                val signedIn = authState != AuthState.UNAUTHENTICATED
                // Signing in goes on through the data-sync screen (LoginRoute); leaving the session goes back to sign-in.
                Navigator(if (signedIn) TabRootDestination else LoginDestination) { navigator ->
                    LaunchedEffect(signedIn) {
                        if (!signedIn && navigator.items.first() != LoginDestination) navigator.replaceAll(LoginDestination)
                    }
                    CurrentScreen()
                }
            } }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        dispatchDeepLink(intent)
        nfcTags.onIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        nfcTags.enable(this)
        LocationTracker.start(this)
        promptForBackgroundLocation()
    }

    override fun onPause() {
        super.onPause()
        nfcTags.disable(this)
    }

    /** A fragment that handles back itself (navigation.backPressOf) is asked first while it is started; false goes back as usual. */
    private fun handleBackIn(fragment: Fragment) {
        val handle = backPressOf(fragment) ?: return
        onBackPressedDispatcher.addCallback(fragment, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (handle()) return
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
    }

    private fun interceptBack() {
        backInterceptor.isEnabled = supportFragmentManager.fragments.any {
            it.isResumed && (it as? BackInterceptor)?.interceptsBack == true
        }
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
