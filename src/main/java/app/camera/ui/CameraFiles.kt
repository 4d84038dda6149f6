package app.camera.ui

import android.content.Context
import java.io.File
import java.util.UUID

/** Where the camera and the gallery put the files they make: the app's files folder. */
object CameraFiles {
    /** A new file path with [extension] (".jpg", ".mp4") under the app's files folder. */
    fun createFilePath(context: Context, extension: String): String =
        File(context.filesDir, UUID.randomUUID().toString() + extension).path
}

/** A photo or video ready to add: its file, when it was taken and whether the camera took it. */
data class CapturedMediaInfo(val filePath: String, val capturedDate: java.util.Date, val isFromCamera: Boolean)
