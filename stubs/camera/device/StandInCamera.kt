// Device stand-in (not project code): the phone's camera. There is no camera hardware here, so a
// picture is a small grey JPEG and a video an empty .mp4 file, written where a capture is saved
// (the app's files, folder "camera"); each capture is announced on [captures] for the camera
// screen's view model.
package camera.device

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.io.File
import java.util.Date

object StandInCamera {
    /** One taken picture or video: its file and when it was taken. */
    class Capture(val file: File, val takenAt: Date)

    private val taken = MutableSharedFlow<Capture>(extraBufferCapacity = 16)
    val captures: SharedFlow<Capture> get() = taken

    private var recording: File? = null

    fun takePicture(context: Context) {
        val file = newFile(context, "jpg")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        taken.tryEmit(Capture(file, Date()))
    }

    fun startRecording(context: Context) {
        recording = newFile(context, "mp4").apply { writeBytes(ByteArray(0)) }
    }

    fun stopRecording() {
        val file = recording ?: return
        recording = null
        taken.tryEmit(Capture(file, Date()))
    }

    private fun newFile(context: Context, extension: String): File {
        val folder = File(context.filesDir, "camera").apply { mkdirs() }
        return File(folder, "CAP_${System.nanoTime()}.$extension")
    }
}
