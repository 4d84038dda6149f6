/*
 * Shows a live list of nearby beacons and can hand a tapped beacon's identifiers back to the
 * screen that opened it. The view model registers itself as the ranging listener when it is built,
 * and ranges one region that matches any identifiers. Each ranging pass replaces the list in a
 * StateFlow, which the destination collects as Compose state and passes to the screen composable,
 * which keeps no state of its own. Ranging runs from construction until the view model is cleared.
 */
package net.cylerel.app.beacons

import android.app.Application
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.AndroidViewModel
import app.beacon.BeaconDiscoveryModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.currentResultStore
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region
import org.koin.androidx.compose.koinViewModel

/**
 * The beacon scanner: the beacons in range, nearest first. Opened from the settings (all flags
 * false: a list to look at) and from the beacon form (all true): there a tapped beacon hands back
 * the identifiers whose flag is set ([selectUuid], [selectMajor], [selectMinor]) as
 * "BEACON_SCANNER_SELECT_RESULT" and the scanner closes.
 */
@Parcelize
data class BeaconScannerDestination(
    val selectUuid: Boolean,
    val selectMajor: Boolean,
    val selectMinor: Boolean,
) : ParcelableScreen {

    /**
     * All three flags are in the key, so scanners opened with different flag sets get different
     * keys; for example, all true gives "BeaconScannerDestination true true true".
     */
    override val key: String get() = "BeaconScannerDestination $selectUuid $selectMajor $selectMinor"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val results = currentResultStore()
        val viewModel = koinViewModel<BeaconScannerViewModel>()
        val beacons by viewModel.beacons.collectAsState()
        // With every flag false, onSelect is null and the rows are not clickable.
        val selectable = selectUuid || selectMajor || selectMinor
        // takeIf turns each unset flag's identifier into null; with only selectUuid set, the
        // result is (uuid, null, null).
        BeaconScannerScreen(
            beacons = beacons,
            onBack = { navigator.pop() },
            onSelect = if (!selectable) null else { beacon ->
                results.setResult(
                    "BEACON_SCANNER_SELECT_RESULT",
                    NavigationArgs.BeaconScannerSelectResult(
                        beacon.uuid.takeIf { selectUuid },
                        beacon.major.takeIf { selectMajor },
                        beacon.minor.takeIf { selectMinor },
                    ),
                )
                // The result is stored before popping, so it is already in the store when the
                // screen below is shown again.
                navigator.pop()
            },
        )
    }
}

/** The scanner's page: back in the top bar, one row per beacon in range (tappable when [onSelect] is set). */
@Composable
fun BeaconScannerScreen(beacons: List<BeaconDiscoveryModel>, onBack: () -> Unit, onSelect: ((BeaconDiscoveryModel) -> Unit)?) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.beacon_scanner_title)) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, null) } },
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The list is empty before the first ranging pass and after any pass that finds
            // nothing.
            if (beacons.isEmpty()) {
                Text(stringResource(R.string.beacon_scanner_empty), Modifier.align(Alignment.Center))
            } else {
                LazyColumn {
                    // Lazy-list keys must be unique; the view model removes duplicate keys before
                    // publishing, so every key here is unique.
                    items(beacons, key = { it.key }) { beacon ->
                        val row = Modifier.fillMaxWidth().let { if (onSelect != null) it.clickable { onSelect(beacon) } else it }
                        Column(row.padding(16.dp)) {
                            Text(stringResource(R.string.beacon_scanner_row, beacon.uuid, beacon.major, beacon.minor))
                            Text(stringResource(R.string.beacon_scanner_signal, beacon.rssi, beacon.distance))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Ranges the beacons around while the scanner is open (AltBeacon, with the iBeacon and AltBeacon
 * layouts that the app's BeaconScanner registers); each pass updates the list, keyed by uuid,
 * major and minor.
 */
class BeaconScannerViewModel(application: Application) : AndroidViewModel(application), RangeNotifier {

    /**
     * AltBeacon keeps one manager per application, so its parser list and its notifiers are shared
     * with the rest of the app.
     */
    private val beaconManager = BeaconManager.getInstanceForApplication(application)
    /**
     * All three identifiers are null, so the region matches every beacon.
     */
    private val region = Region("beacon-scanner", null, null, null)

    /**
     * Only didRangeBeaconsInRegion writes this flow; the screens just collect it.
     */
    val beacons = MutableStateFlow<List<BeaconDiscoveryModel>>(emptyList())

    init {
        // A layout is skipped if the shared manager already has it, so building the view model
        // again does not register a second parser.
        listOf("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25", "m:2-3=beac,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25").forEach { layout ->
            if (beaconManager.beaconParsers.none { it.layout == layout }) beaconManager.beaconParsers.add(BeaconParser().setBeaconLayout(layout))
        }
        // The notifier is added before ranging starts so that the first pass is not missed.
        beaconManager.addRangeNotifier(this)
        beaconManager.startRangingBeacons(region)
    }

    override fun didRangeBeaconsInRegion(found: Collection<Beacon>, region: Region) {
        // One timestamp is shared by every beacon seen in the pass.
        val now = Date()
        val seen = found.map {
            BeaconDiscoveryModel(it.id1.toString(), it.id2.toString(), it.id3.toString(), it.distance, it.rssi, it.txPower, now, null, null)
        }
        // Each pass replaces the whole list, so beacons missing from the latest pass drop out.
        // distinctBy keeps the first beacon for each key, then the list is sorted nearest first;
        // beacons A at 2.5 and B at 0.8 become [B, A].
        beacons.update { seen.distinctBy { it.key }.sortedBy { it.distance } }
    }

    /**
     * This undoes init in reverse order: ranging stops, then the notifier is removed.
     */
    override fun onCleared() {
        beaconManager.stopRangingBeacons(region)
        beaconManager.removeRangeNotifier(this)
    }
}
