package app.zenrevo

import android.content.Context
import android.nfc.Tag
import android.os.VibrationEffect
import android.os.Vibrator
import app.prefs.AppPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext
import scan.ScanStatus
import sensor.upload.OnSiteSensor

/** One scanned serial's outcome (ZenreVoCollector): its [status], the [serial], the stored [sensor] it names and how it was read ([source]). */
data class DeleteMonitorSensorsCallable(val status: ScanStatus, val serial: String, val sensor: OnSiteSensor?, val source: String)

/** What a tag read does first (SerialCollector, on the IO dispatcher): the device vibrates when the NFC scan setting says so. */
class ConfirmDismissCallback(val tag: Tag, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!GlobalContext.get().get<AppPreferences>().isVibrateOnNfcScan()) return
        GlobalContext.get().get<Context>().getSystemService(Vibrator::class.java)?.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
