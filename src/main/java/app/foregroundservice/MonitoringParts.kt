package app.foregroundservice

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.appstate.jobs.AppStateDomainModel
import app.appstate.jobs.AuthState
import kotlinx.coroutines.flow.Flow
import net.cylerel.app.R

// What the monitoring screen (MonitoringScreen.kt) uses of the foreground monitoring service.

/** The foreground monitoring service's status; ForegroundServiceStateHolder holds the current one. */
enum class ForegroundServiceState { STARTED, STOPPED }

typealias ServiceStatus = ForegroundServiceState

/** The service's status as it changes. */
@Suppress("UNCHECKED_CAST")
val foregroundServiceStatus: Flow<ServiceStatus>
    get() = ForegroundServiceStateHolder.serviceState as Flow<ServiceStatus>

/** Whether the app state's session is signed in. */
val AppStateDomainModel.isAuthenticated: Boolean get() = authState == AuthState.AUTHENTICATED

/** The sensor cards' icons. */
object Res {
    object drawable {
        val bluetooth = R.drawable.bluetooth
        val rfid = R.drawable.rfid
        val qrcode = R.drawable.qrcode
    }
}

/** An icon and its text side by side, centred in the row that holds them. */
@Composable
fun CenteredTextWithIcon(icon: Int, text: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon), contentDescription = null)
        Text(text = text, modifier = Modifier.padding(start = 8.dp))
    }
}

/**
 * Asks the user for what monitoring needs: location (and, on Android 10 and later, location all
 * the time) and, on Android 12 and later, nearby Bluetooth devices. Only an activity can ask.
 */
class PermissionsManager(private val context: Context) {

    fun grantPermissions(onPermissionsStatus: (Boolean) -> Unit) {
        val fineGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val needed = buildList {
            add(Manifest.permission.ACCESS_FINE_LOCATION)
            // From Android 11, location all the time is asked for only once location is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || fineGranted)) add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(Manifest.permission.BLUETOOTH_SCAN)
                add(Manifest.permission.BLUETOOTH_CONNECT)
            }
        }
        val missing = needed.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isNotEmpty() && context is Activity) {
            ActivityCompat.requestPermissions(context, missing.toTypedArray(), REQUEST_CODE)
        }
        onPermissionsStatus(missing.isEmpty())
    }

    private companion object {
        const val REQUEST_CODE = 4101
    }
}
