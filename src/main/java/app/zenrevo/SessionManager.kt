package app.zenrevo

import android.nfc.Tag
import app.content.firestore.toSerialString
import app.database2.DatabaseHolder
import app.nfc.NfcTags
import app.oneshot.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Hands the tags the device reads (NFC: the app's [NfcTags.tags]; QR codes: [onQrCodeScanned]) to
 * the screen that takes a scanned serial (a user's badge, a sensor tag, a form page) while that
 * screen is open. Such a screen unpauses the session when it starts and pauses it again when it
 * is cleared; while paused (the start) no reading reaches these flows. A tag read while the session
 * is open is also recorded as a scan of the sensor it names (ScanManager.recordScans; Scan on the
 * home and the on-site summary opens it for one tag). One per app (Koin single,
 * [shared]); the screens name the pause flag each in their own words. The [database] is the one its
 * Koin definitions pass; nothing here reads it.
 */
class SessionManager(
    database: DatabaseHolder,
    tags: Flow<Tag> = GlobalContext.get().get<NfcTags>().tags,
) {

    var sessionPaused: Boolean = true

    var isPresenceSuppressed: Boolean
        get() = sessionPaused
        set(value) { sessionPaused = value }

    var isFormPageClosed: Boolean
        get() = sessionPaused
        set(value) { sessionPaused = value }

    fun setSyncPaused(paused: Boolean) {
        sessionPaused = paused
    }

    /** NFC tags read while the session is not paused. */
    val nfcSerials: Flow<Tag> = tags.filter { !sessionPaused }

    val nfcSerialFlow: Flow<Tag> get() = nfcSerials

    init {
        // The tags read while the session is open are the device's scans of the sensors they name.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch(start = CoroutineStart.UNDISPATCHED) { ScanManager.recordScans(nfcSerials) }
    }

    /** The serials of [nfcSerials], each a success. */
    val sessionState: Flow<ApiResult<String>> = nfcSerials.map { ApiResult.Success(it.id.toSerialString()) }

    private val qrCodes = MutableSharedFlow<String>(extraBufferCapacity = 8)

    /** QR codes scanned while the session is not paused. */
    val connectionState: Flow<String> = qrCodes.filter { !sessionPaused }

    fun onQrCodeScanned(code: String) {
        qrCodes.tryEmit(code)
    }

    companion object {
        /** The app's one session manager (its Koin single). */
        val shared: SessionManager get() = GlobalContext.get().get()
    }
}
