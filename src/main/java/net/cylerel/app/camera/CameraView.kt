package net.cylerel.app.camera

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import camera.device.StandInCamera
import java.io.Closeable

/**
 * The camera: its preview with the [controls] over its foot. A photo or video is taken by the
 * device (here the stand-in camera, `camera.device.StandInCamera`); the camera screen's view model
 * receives what it saves. The session is open from [bindToLifecycle] until it is closed or
 * [release]d.
 */
class CameraView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val controls = CameraControls(context)
    var activeSession: Closeable? = null
        private set
    private var videoEnabled = false

    init {
        addView(View(context).apply { setBackgroundColor(Color.BLACK) }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(controls, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setup(context: Context, videoEnabled: Boolean) {
        this.videoEnabled = videoEnabled
    }

    /** Opens the session for as long as [owner] lives (the camera needs its permissions first). */
    fun bindToLifecycle(owner: LifecycleOwner) {
        val session = Closeable { activeSession = null }
        activeSession = session
        owner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = session.close()
        })
    }

    /** Takes a photo; [onDone] runs once it is saved. */
    fun startCamera(context: Context, onDone: () -> Unit) {
        StandInCamera.takePicture(context)
        onDone()
    }

    /** Starts a video (only where videos are allowed); [onDone] runs once it has started. */
    fun startRecording(context: Context, onDone: () -> Unit) {
        if (!videoEnabled) return
        StandInCamera.startRecording(context)
        onDone()
    }

    /** Stops the video being recorded, which is then saved. */
    fun stopCamera() = StandInCamera.stopRecording()

    fun release() {
        activeSession?.close()
    }
}
