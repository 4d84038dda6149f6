/*
 * Holds three zero-argument actions chosen by kind, which is the last constructor argument here.
 * One action either raises a flag when the sensor selection differs from the initial one or runs a
 * callback. A second launches a sheet coroutine and starts a code scanner flow: it checks the Play
 * Services version, then module availability, then attaches success, cancel and failure listeners.
 * The last action clears a flag and passes a UI state's uuid, ids and selected ID to a
 * three-argument callback.
 */
package app.sensor.search

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import ixdaro.old.MiscViewFactory
import app.posts.detail.UiState
import app.tabroot.ScanCanceledListener
import app.tabroot.ScanFailureListener
import app.tabroot.TabRootCoroutine
import app.ui.SheetController
import app.utils.TaskListenerAdapter
import com.google.android.gms.common.Feature
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.internal.base.zav
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moduleinstall.AvailabilityCheckCall
import moduleinstall.ModuleInstallApiClient
import scanclient.CodeScannerApis
import scanclient.CodeScannerClient
import scanoptions.CodeScanOptions
import java.util.Arrays

/**
 * Zero-argument action whose behaviour is chosen by [kind].
 */
class ModuleInstallAction(private val payload: Any?, private val context: Any?, private val state: Any?, private val kind: Int) :
    Function0<Unit> {

    override fun invoke() {
        when (kind) {
            // If the selection is unchanged, the flag is left alone and only the callback runs.
            0 -> {
                if ((payload as SensorSearchState).hasSelectionChanged) (state as MutableState<Boolean>).value =
                    true
                else (context as Function0<*>).invoke()
            }
            1 -> {
                val sheetController = state as SheetController
                (payload as CoroutineScope).launch(block = TabRootCoroutine(sheetController, null))
                val appContext = context as Context
                val options = CodeScanOptions(0)
                val scanner = CodeScannerClient(appContext, options)
                val availability = com.google.android.gms.common.b_2.getInstance()
                val scannerContext: Context = scanner.context
                val task: Task<*>
                // The code scanner module needs a recent Google Play Services version.
                if (availability.getApkVersion(scannerContext) < 221500000) {
                    // Logs the unsupported case with both the monotonic clock and wall-clock time,
                    // using the same code 207 that the returned exception carries.
                    scanner.recordEvent(
                        SystemClock.elapsedRealtime(),
                        System.currentTimeMillis(),
                        207
                    )
                    // An already-failed task lets the failure listener attached below handle this
                    // case like any other failure.
                    task = Tasks.forException<Any>(
                        MlKitException(
                            "Code scanner module is not supported on current Google Play Services version, please upgrade.",
                            207
                        )
                    )
                } else {
                    val noOptions = com.google.android.gms.common.api.a_2.d_2.t
                    val defaultSettings = com.google.android.gms.common.api.c_2.a_2.c
                    val api = ModuleInstallApiClient.API
                    val client = ModuleInstallApiClient(scannerContext, api, noOptions, defaultSettings)
                    val apis = arrayOf<com.google.android.gms.common.api.f_2>(CodeScannerApis.api)
                    com.google.android.gms.common.internal.l_2.i(
                        apis[0],
                        "Requested API must not be null."
                    )
                    // Builds an availability request that covers only the code scanner API.
                    val request: ApiFeatureRequest = ApiFeatureRequest.i2(
                        Arrays.asList(*apis),
                        false
                    )
                    val availabilityTask: Task<ModuleAvailabilityResponse>
                    // One branch completes at once with ModuleAvailabilityResponse(0, true)
                    // without contacting the client, and the other issues a read through
                    // client.doRead.
                    if (request.a.isEmpty()) {
                        availabilityTask = Tasks.forResult(ModuleAvailabilityResponse(0, true))
                    } else {
                        val call = com.google.android.gms.common.api.internal.u_2.a()
                        call.c =
                            arrayOf<Feature>(zav.zaa)
                        call.d = 27301
                        call.b = false
                        call.a = AvailabilityCheckCall(client, request)
                        availabilityTask = client.doRead(call.a())
                    }
                    // onSuccessTask runs the scanner step only after a successful availability
                    // check; a failed check carries its exception through to the failure listener.
                    task = availabilityTask.onSuccessTask(com.google.firebase.auth.internal.q_2(scanner))
                }
                // Listeners attach to whichever task was chosen above, so the version failure and
                // the module path report through the same handlers.
                task.addOnSuccessListener(TaskListenerAdapter(MiscViewFactory(3), 6))
                    .addOnCanceledListener(ScanCanceledListener())
                    .addOnFailureListener(ScanFailureListener(6))
            }
            else -> {
                (state as MutableState<Boolean>).value = false
                // The flag is cleared before the callback runs, and the callback receives uuid,
                // ids, then selectedId, which is a different order from the reads here.
                val item = context as UiState
                val uuid: String? = item.uuid
                val selectedId: Long? = item.selectedId
                val ids: List<Long> = item.ids
                (payload as Function3<String?, List<Long>, Long?, Unit>).invoke(uuid, ids, selectedId)
            }
        }
    }
}
