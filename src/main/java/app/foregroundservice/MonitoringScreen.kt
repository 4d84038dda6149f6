/*
 * Shows the foreground-monitoring screen, choosing one of three views: a permissions rationale, a
 * start prompt, or an in-progress view. MonitoringScreen collects two flows, the service status
 * and the authenticated user, and the user's four flags decide whether the rationale appears. The
 * status then picks between the prompt and the in-progress view. Local state links the parts in
 * order: Continue opens PermissionsDialog, OK sets permissionsRequested, and a keyed effect then
 * runs PermissionsManager and clears the flag. Both service views share one isServiceEnabled state
 * that their buttons toggle.
 */
package app.foregroundservice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import branding.appLogoDrawable

import net.cylerel.app.core.Theme
import net.cylerel.app.core.features.appstate.AppStateController

import org.koin.compose.koinInject

import styles.buttonShape

@Composable
internal fun MonitoringScreen(
  theme: Theme,
  modifier: Modifier = Modifier,
) {
  val appStateController = koinInject<AppStateController>()
  // Until the flow emits, STOPPED is assumed, so the first frame for a permitted user is the start
  // prompt, not the in-progress view.
  val serviceStatus by foregroundServiceStatus.collectAsStateWithLifecycle(
    initialValue = ServiceStatus.STOPPED
  )
  var showPermissionDialog by remember { mutableStateOf(false) }
  // A MutableState object rather than a delegated var, so the click lambdas below can read and
  // flip the same holder.
  val isServiceEnabled = remember { mutableStateOf(true) }

  // Reading the value here subscribes this composable to it, and the snapshot serves both as the
  // effect key and as the children's argument.
  val isServiceEnabledVal = isServiceEnabled.value

  // Any change to the value restarts this effect. When a click sets it to false, the effect sets
  // it back to true, so the false state lasts only until the effect runs.
  LaunchedEffect(isServiceEnabledVal) {
    if (!isServiceEnabled.value) {
      isServiceEnabled.value = true
    }
  }

  val context = LocalContext.current
  var permissionsRequested by remember { mutableStateOf(false) }

  // This effect runs only when permissionsRequested changes. The flag is cleared once the request
  // is made, so the next OK press changes the key and starts a new request.
  LaunchedEffect(permissionsRequested) {
    if (permissionsRequested) {
      // The status callback is empty, so this screen learns of the outcome only through later
      // authUserStatus emissions.
      PermissionsManager(context).grantPermissions(
        onPermissionsStatus = {}
      )
      permissionsRequested = false
    }
  }

  // null is the initial value and sends the screen to the rationale branch until a user is
  // emitted.
  val authUserStatus by appStateController.authenticatedUser.collectAsStateWithLifecycle(null)

  // A non-null user clears permissionsRequested, so no request flag stays set once user state is
  // known.
  LaunchedEffect(authUserStatus) {
    if (authUserStatus != null) {
      permissionsRequested = false
    }
  }

  // The dialog is composed next to whichever branch below is shown, so it overlays the rationale
  // rather than replacing it.
  if (showPermissionDialog) {
    PermissionsDialog(
      onClick = {
        permissionsRequested = true
        showPermissionDialog = false
      },
      onDismiss = {
        showPermissionDialog = false
      }
    )
  }

  // Needs a non-null user and none of the four flags equal to false. For example, isAuthenticated
  // true with hasBluetoothPermission false falls to the rationale.
  if (authUserStatus != null &&
    authUserStatus?.isAuthenticated != false &&
    authUserStatus?.hasLocationPermission != false &&
    authUserStatus?.hasBluetoothPermission != false &&
    authUserStatus?.hasBackgroundLocationPermission != false
  ) {
    // Only STARTED shows the in-progress view. Every other status, including the assumed initial
    // STOPPED, shows the start prompt.
    when (serviceStatus) {
      ServiceStatus.STARTED -> {
        MonitoringInProgressContent(
          theme = theme,
          isServiceEnabled = isServiceEnabledVal,
          onClick = { isServiceEnabled.value = !isServiceEnabled.value },
          modifier = modifier,
        )
      }

      else -> {
        StartServicesPrompt(
          isServiceEnabled = isServiceEnabledVal,
          onClick = { isServiceEnabled.value = !isServiceEnabled.value },
          modifier = modifier,
        )
      }
    }
  } else {
    // Continue flips the dialog flag rather than setting it. The dialog's OK and Cancel both reset
    // it to false.
    PermissionsRationale(
      onContinueClick = {
        showPermissionDialog = !showPermissionDialog
      },
      modifier = modifier,
    )
  }
}

/**
 * The button is enabled only while isServiceEnabled is true. When disabled, its label reads "Stop
 * Services". Pressing it runs the caller's toggle.
 */
@Composable
private fun StartServicesPrompt(
  isServiceEnabled: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier
      .fillMaxSize()
      .background(MaterialTheme.colors.background),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      modifier = Modifier
        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        .fillMaxWidth(),
      text = "Start Fieldwise app services to monitor your " +
              "activities while you're performing your scheduled tasks and responding to open incidents",
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.subtitle1,
    )
    // The same flag drives both the enabled state and the label, so the label changes only when
    // the button also becomes disabled.
    Button(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      enabled = isServiceEnabled,
      onClick = onClick,
      shape = MaterialTheme.shapes.buttonShape,
      content = {
        Text(if (isServiceEnabled) "Start Services" else "Stop Services")
      }
    )
  }
}

/**
 * The texts explain the three required permissions. Continue hands control back to
 * MonitoringScreen through onContinueClick.
 */
@Composable
private fun PermissionsRationale(
  onContinueClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Scrollable, so the long text and the button stay reachable on short screens.
  Column(
    modifier = modifier
      .fillMaxSize()
      .background(MaterialTheme.colors.background)
      .verticalScroll(rememberScrollState()),
  ) {
    Text(
      text = "Fieldwise will monitor your activities while completing your scheduled tasks and responding to open incidents",
      modifier = Modifier
        .padding(
          start = 16.dp,
          top = 24.dp,
          end = 16.dp,
        )
        .fillMaxWidth(),
      fontWeight = FontWeight.SemiBold,
      style = MaterialTheme.typography.body2,
    )
    Text(
      text = "To ensure your safety and accurately report your progress, " +
              "the following permissions are required:\n\n" +
              "    • Precise location\n" +
              "    • Scan nearby bluetooth devices\n" +
              "    • Background location updates",
      modifier = Modifier
        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        .fillMaxWidth(),
      style = MaterialTheme.typography.body2,
    )
    Text(
      text = "Fieldwise uses background location updates to enable accurate monitoring of your activities even when the app is not in use.",
      modifier = Modifier
        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        .fillMaxWidth(),
      fontWeight = FontWeight.SemiBold,
      style = MaterialTheme.typography.body2,
    )
    Text(
      text = "If you grant these permissions, Fieldwise will start monitoring your activities and you will be able to" +
              " see your progress in the app.\n\nIf you do not grant these permissions, Fieldwise will not be able to monitor your " +
              "activities and you will not be able to see your progress in the app.",
      modifier = Modifier
        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        .fillMaxWidth(),
      style = MaterialTheme.typography.body2,
    )
    // The second bottom padding stacks on the first, leaving 66dp below the button so it clears
    // the bottom edge while scrolled.
    Button(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
        .padding(bottom = 50.dp),
      enabled = true,
      onClick = onContinueClick,
      shape = MaterialTheme.shapes.buttonShape,
      content = {
        Text("Continue")
      }
    )
  }
}

/**
 * Shows the theme's logo, an activity indicator, three sensor cards with count badges, and a stop
 * button wired to the caller's toggle.
 */
@Composable
private fun MonitoringInProgressContent(
  theme: Theme,
  isServiceEnabled: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier
      .fillMaxSize()
      .background(MaterialTheme.colors.background)
      .verticalScroll(rememberScrollState()),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The image comes from the appLogoDrawable extension on the passed theme, and
    // contentDescription is null.
    Image(
      modifier = Modifier
        .width(220.dp)
        .height(57.dp),
      painter = painterResource(id = theme.appLogoDrawable),
      contentDescription = null
    )
    Text(
      text = "Monitoring your activities...",
      modifier = Modifier
        .padding(
          start = 16.dp,
          end = 16.dp,
        )
        .fillMaxWidth(),
      fontWeight = FontWeight.SemiBold,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.subtitle1,
    )
    // With no progress value passed, this Material indicator runs in its indeterminate,
    // continuously animating form.
    LinearProgressIndicator(
      modifier = Modifier
        .padding(vertical = 4.dp)
        .width(200.dp)
        .height(6.dp),
    )

    Text(
      modifier = Modifier
        .padding(start = 16.dp, top = 24.dp, end = 16.dp)
        .fillMaxWidth(),
      text = "Navigate to the following sensors to perform your tasks, the app will automatically scan for nearby sensors",
      style = MaterialTheme.typography.body2,
    )

    // Each of the three cards follows one layout: a badge with a count over a centred icon and
    // label.
    Card(
      modifier = Modifier
        .padding(start = 16.dp, top = 8.dp, end = 16.dp)
        .fillMaxWidth(),
      elevation = 4.dp,
      content = {
        BadgedBox(
          modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
          badge = {
            Badge(
              modifier = Modifier.padding(horizontal = 6.dp)
            ) {
              // The badge count is the literal "10" in all three cards, not a value from any
              // state.
              Text(text = "10")
            }
          }
        ) {
          // This row has zero horizontal padding, while the RFID and QR rows use 16dp on all
          // sides, so the Bluetooth label sits differently within its card.
          Row(
            modifier = Modifier
              .padding(horizontal = 0.dp)
              .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
          ) {
            CenteredTextWithIcon(
              icon = Res.drawable.bluetooth,
              text = "Bluetooth",
            )
          }
        }
      }
    )

    Card(
      modifier = Modifier
        .padding(start = 16.dp, top = 8.dp, end = 16.dp)
        .fillMaxWidth(),
      elevation = 4.dp,
      content = {
        BadgedBox(
          modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
          badge = {
            Badge(
              modifier = Modifier.padding(horizontal = 6.dp)
            ) {
              Text(text = "10")
            }
          }
        ) {
          Row(
            modifier = Modifier
              .padding(16.dp)
              .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
          ) {
            CenteredTextWithIcon(
              icon = Res.drawable.rfid,
              text = "RFID",
            )
          }
        }
      }
    )

    Card(
      modifier = Modifier
        .padding(start = 16.dp, top = 8.dp, end = 16.dp)
        .fillMaxWidth(),
      elevation = 4.dp,
      content = {
        BadgedBox(
          modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
          badge = {
            Badge(
              modifier = Modifier.padding(horizontal = 6.dp)
            ) {
              Text(text = "10")
            }
          }
        ) {
          Row(
            modifier = Modifier
              .padding(16.dp)
              .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
          ) {
            CenteredTextWithIcon(
              icon = Res.drawable.qrcode,
              text = "QR Code",
            )
          }
        }
      }
    )

    Text(
      modifier = Modifier
        .padding(start = 16.dp, top = 24.dp, end = 16.dp)
        .fillMaxWidth(),
      text = "You can stop monitoring when you've completed your tasks and incidents",
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.subtitle1,
    )

    // The click only runs onClick, which in MonitoringScreen flips isServiceEnabled. No code in
    // this file changes serviceStatus.
    Button(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      enabled = isServiceEnabled,
      onClick = onClick,
      shape = MaterialTheme.shapes.buttonShape,
      content = {
        Text(
          text = "Stop Monitoring"
        )
      }
    )
  }
}

/**
 * Modal confirmation before the permission request. OK runs onClick, which in MonitoringScreen
 * sets permissionsRequested and hides the dialog. Cancel only hides it.
 */
@Composable
private fun PermissionsDialog(
  onClick: () -> Unit,
  onDismiss: () -> Unit
) {
  // onDismissRequest does nothing, and the properties below turn off dismissal by back press or
  // outside tap, so only OK or Cancel closes the dialog.
  AlertDialog(
    title = {
      Column(
        modifier = Modifier
          .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Text(text = "Permission Required")
      }
    },
    confirmButton = {
      TextButton({ onClick() }, content = {
        Text("OK")
      })
    },
    text = {
      Text(
        text = "This app requires the following permissions to function properly:\n\n" +
                "- Bluetooth\n" +
                "- Location (Foreground and Background)\n\n" +
                "Please grant these permissions in the app settings to continue.",
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.body2,
      )
    },
    onDismissRequest = {},
    dismissButton = {
      TextButton({ onDismiss() }, content = {
        Text("Cancel")
      })
    },
    properties = DialogProperties(
      dismissOnBackPress = false,
      dismissOnClickOutside = false,
    ),
  )
}
