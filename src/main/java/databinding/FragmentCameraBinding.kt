package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import net.cylerel.app.R
import net.cylerel.app.camera.CameraView

/**
 * The camera screen's views (its layout is not in the code, so they are made here): the camera
 * filling the screen and, at its top end, the button that picks media from the gallery.
 */
class FragmentCameraBinding private constructor(
    val root: FrameLayout,
    val camera: CameraView,
    val galleryButton: Button,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCameraBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val camera = CameraView(context)
            val gallery = Button(context).apply { setText(R.string.camera_gallery) }
            root.addView(camera, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            root.addView(gallery, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP or android.view.Gravity.END))
            if (attachToParent) parent?.addView(root)
            return FragmentCameraBinding(root, camera, gallery)
        }
    }
}
