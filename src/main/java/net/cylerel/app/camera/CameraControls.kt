/*
 * Builds a vertical strip with a horizontal media list above a row of mode, shutter and Done
 * buttons. The view tracks three things: the mode, whether video is enabled, and whether a
 * recording is running. Every setter calls refresh(), which works out button visibility and labels
 * from those three. Clicks go to the listener set through setControlsListener. Until a listener is
 * set, the shutter and Done do nothing, and the mode button only switches the mode locally.
 */
package net.cylerel.app.camera

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.cylerel.app.R

/**
 * The camera's controls below the preview: the media taken so far, the shutter (a photo, or a
 * video started and stopped), the photo/video switch (when videos are allowed) and Done. What a
 * control does is up to the [ControlsListener] (CameraFragment).
 */
class CameraControls @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    enum class CameraMode { IMAGE, VIDEO }

    interface ControlsListener {
        fun showLimitToast()
        fun onCameraModeChanged(mode: CameraMode)
        fun launchCapture()
        fun stopCamera()
        fun startRecording()
        fun releaseCamera()
        fun startCamera()
        fun deliverResult()
        fun canCaptureMore(): Boolean
    }

    /**
     * The adapter is public so that its owner can fill the list with buildItems.
     */
    val mediaAdapter = CameraMediaAdapter()
    private val mediaList = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = mediaAdapter
    }
    private val shutterButton = Button(context)
    private val modeButton = Button(context)
    private val doneButton = Button(context).apply { setText(R.string.generic_done) }
    private var listener: ControlsListener? = null
    private var mode = CameraMode.IMAGE
    private var videoEnabled = false
    /**
     * Only a video recording sets this; taking a photo never does.
     */
    private var capturing = false

    init {
        orientation = VERTICAL
        addView(mediaList, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val row = LinearLayout(context).apply { orientation = HORIZONTAL }
        row.addView(modeButton)
        row.addView(shutterButton)
        row.addView(doneButton)
        addView(row)
        shutterButton.setOnClickListener { onShutter() }
        modeButton.setOnClickListener {
            // The mode is switched and the labels refreshed before the listener is told the new
            // mode.
            setCameraMode(if (mode == CameraMode.IMAGE) CameraMode.VIDEO else CameraMode.IMAGE)
            listener?.onCameraModeChanged(mode)
        }
        doneButton.setOnClickListener { listener?.deliverResult() }
        // The first refresh hides the mode button, because video starts disabled, and labels the
        // shutter for a photo.
        refresh()
    }

    /** A photo, or a video started or stopped; none once the limit is reached. */
    private fun onShutter() {
        val listener = listener ?: return
        when {
            // A running recording is checked before the limit, so it can always be stopped even
            // once the limit is reached.
            capturing -> {
                listener.stopCamera()
                setCapturing(false)
            }
            // The limit is asked only when nothing is being recorded, before starting a photo or a
            // video.
            !listener.canCaptureMore() -> listener.showLimitToast()
            mode == CameraMode.IMAGE -> listener.startCamera()
            else -> {
                listener.startRecording()
                // Marking the recording as running hides the mode button and relabels the shutter
                // as stop.
                setCapturing(true)
            }
        }
    }

    fun setControlsListener(listener: ControlsListener) { this.listener = listener }

    fun setCameraMode(mode: CameraMode) { this.mode = mode; refresh() }

    fun setVideoEnabled(enabled: Boolean) { videoEnabled = enabled; refresh() }

    /**
     * The shutter relies on this flag to decide between stopping and starting, so it must match
     * whether a recording is actually running.
     */
    fun setCapturing(capturing: Boolean) { this.capturing = capturing; refresh() }

    fun setDoneButtonVisible(visible: Boolean) { doneButton.isVisible = visible }

    fun setMediaListVisible(visible: Boolean) { mediaList.isVisible = visible }

    /** Back to taking photos, nothing being recorded. */
    fun reset() {
        // The fields are set directly so there is a single refresh; videoEnabled is left as it is.
        mode = CameraMode.IMAGE
        capturing = false
        refresh()
    }

    /** Shows the controls as the mode and recording stand. */
    fun refresh() {
        // The mode button is hidden while recording, so the mode cannot change in the middle of a
        // video.
        modeButton.isVisible = videoEnabled && !capturing
        // The label names the mode the button switches to: in IMAGE mode it offers video.
        modeButton.setText(if (mode == CameraMode.IMAGE) R.string.camera_mode_video else R.string.camera_mode_photo)
        shutterButton.setText(
            when {
                capturing -> R.string.camera_stop
                mode == CameraMode.IMAGE -> R.string.camera_take_photo
                else -> R.string.camera_record
            }
        )
    }

    /** The media taken, each opening on a click. */
    class CameraMediaAdapter : RecyclerView.Adapter<CameraMediaAdapter.Holder>() {
        class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

        private var items: List<Pair<CameraMediaUIModel, () -> Unit>> = emptyList()

        /** Lists what [block] adds with [Builder.item], in that order, in place of the list before. */
        fun buildItems(block: Builder.() -> Unit) {
            /**
             * The new list replaces the old one entirely, and every row is rebound, without
             * diffing.
             */
            items = Builder().apply(block).items
            notifyDataSetChanged()
        }

        class Builder {
            val items = mutableListOf<Pair<CameraMediaUIModel, () -> Unit>>()
            fun item(media: CameraMediaUIModel, onClick: () -> Unit) { items += media to onClick }
        }

        /**
         * setPadding takes pixels, not dp.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(TextView(parent.context).apply { setPadding(16, 8, 16, 8) })

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val (media, onClick) = items[position]
            holder.view.text = media.name
            // The click listener is set again on every bind, so a recycled row opens its current
            // item and not the one it showed before.
            holder.view.setOnClickListener { onClick() }
        }
    }
}
