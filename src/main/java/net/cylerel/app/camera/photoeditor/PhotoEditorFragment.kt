package net.cylerel.app.camera.photoeditor

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.search.ui.PhotoEditorCallbacks
import fragment.HostedFragment
import net.cylerel.app.R
import net.cylerel.app.camera.CameraMediaUIModel
import java.io.File
import java.io.FileOutputStream

/**
 * The photo editor (PhotoEditorScreen hosts it): the photo of EDIT_MEDIA_ITEM, drawn on with the
 * colour picked from the palette ([onColorSelected]); Undo takes the last stroke back. Done writes
 * the strokes into the photo's file and leaves with the photo (a single capture through
 * navigateBackWithSingleCapture); Delete leaves with the photo marked deleted ([DELETE_MEDIA]).
 * Until a stroke is drawn there is nothing to lose, which the screen asks (hasChanges) before back.
 */
class PhotoEditorFragment : Fragment(), HostedFragment {

    private val editMediaItem by lazy {
        @Suppress("DEPRECATION")
        arguments?.get("EDIT_MEDIA_ITEM") as? CameraMediaUIModel ?: throw IllegalArgumentException("EDIT_MEDIA_ITEM")
    }

    private val singleCapture by lazy { arguments?.getBoolean("SINGLE_CAPTURE") ?: false }

    private var callbacks: PhotoEditorCallbacks? = null
    private var canvasView: DrawingView? = null

    /** The palette's colour drawn with now. */
    var selectedColor = COLORS.first()
        private set

    override var hostCallbacks: Any?
        get() = callbacks
        set(value) {
            callbacks = value as? PhotoEditorCallbacks
            callbacks?.hasChanges?.element = { canvasView?.strokes?.isNotEmpty() == true }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val actions = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(button(context, R.string.incident_media_delete) { leave(deleted = true) })
            addView(button(context, R.string.photo_editor_undo) { canvasView?.undo() })
            addView(button(context, R.string.generic_done) { saveStrokes(); leave(deleted = false) })
        }
        val drawing = DrawingView(context).also { canvasView = it }
        drawing.photo = BitmapFactory.decodeFile(editMediaItem.path)
        val colors = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        COLORS.forEach { color ->
            colors.addView(View(context).apply {
                setBackgroundColor(color)
                setOnClickListener { onColorSelected(color) }
            }, LinearLayout.LayoutParams(0, SWATCH_SIZE, 1f))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.BLACK)
            addView(actions)
            addView(drawing, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(colors, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SWATCH_SIZE))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        canvasView = null
    }

    /** The palette's click: the next strokes are drawn in [color]. */
    fun onColorSelected(color: Int) {
        selectedColor = color
        canvasView?.color = color
    }

    /** Draws the strokes into the photo and writes it back to its file (nothing to write without strokes). */
    private fun saveStrokes() {
        val view = canvasView ?: return
        val photo = view.photo ?: return
        if (view.strokes.isEmpty()) return
        val edited = photo.copy(Bitmap.Config.ARGB_8888, true)
        view.drawStrokes(Canvas(edited))
        FileOutputStream(File(editMediaItem.path)).use { edited.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    private fun leave(deleted: Boolean) {
        val result = Intent().putExtra("EDIT_MEDIA_ITEM", editMediaItem).putExtra(DELETE_MEDIA, deleted)
        val callbacks = callbacks ?: return
        if (singleCapture && !deleted) callbacks.navigateBackWithSingleCapture(result) else callbacks.navigateBack(result)
    }

    private fun button(context: Context, text: Int, onClick: () -> Unit) = Button(context).apply {
        setText(text)
        setOnClickListener { onClick() }
    }

    /** The photo, fitted to the view, and the strokes drawn over it (kept in the photo's own pixels). */
    class DrawingView(context: Context) : View(context) {
        var photo: Bitmap? = null
        var color = COLORS.first()
        val strokes = ArrayList<Pair<Path, Int>>()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = STROKE_WIDTH
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        private val toPhoto = Matrix()
        private val toView = Matrix()

        fun undo() {
            if (strokes.isNotEmpty()) strokes.removeAt(strokes.size - 1)
            invalidate()
        }

        fun drawStrokes(canvas: Canvas) {
            strokes.forEach { (path, strokeColor) ->
                paint.color = strokeColor
                canvas.drawPath(path, paint)
            }
        }

        override fun onDraw(canvas: Canvas) {
            val bitmap = photo ?: return
            toView.setRectToRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
            toView.invert(toPhoto)
            canvas.save()
            canvas.concat(toView)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            drawStrokes(canvas)
            canvas.restore()
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            val point = floatArrayOf(event.x, event.y).also { toPhoto.mapPoints(it) }
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> strokes.add(Path().apply { moveTo(point[0], point[1]) } to color)
                MotionEvent.ACTION_MOVE -> strokes.lastOrNull()?.first?.lineTo(point[0], point[1])
                else -> return super.onTouchEvent(event)
            }
            invalidate()
            return true
        }
    }

    companion object {
        /** The result's flag: the photo was deleted in the editor. */
        const val DELETE_MEDIA = "DELETE_MEDIA"
        private const val SWATCH_SIZE = 96
        private const val STROKE_WIDTH = 12f
        private val COLORS = listOf(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK)

        /** The photo an editor's result names, and whether it was deleted there. */
        @Suppress("DEPRECATION")
        fun result(intent: Intent?): Pair<CameraMediaUIModel, Boolean>? =
            (intent?.getParcelableExtra("EDIT_MEDIA_ITEM") as? CameraMediaUIModel)?.let { it to intent.getBooleanExtra(DELETE_MEDIA, false) }
    }
}
