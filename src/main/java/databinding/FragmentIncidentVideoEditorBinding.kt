package databinding

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import net.cylerel.app.R

/**
 * The incident video editor's views (its layout is not in the code, so they are made here): the
 * player filling the screen, close and back at its top start, Done at its top end.
 */
class FragmentIncidentVideoEditorBinding private constructor(
    val root: FrameLayout,
    val playerView: PlayerView,
    val closeButton: Button,
    val backButton: Button,
    val doneButton: Button,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentIncidentVideoEditorBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val player = PlayerView(context)
            fun button(id: Int, text: Int) = Button(context).apply { this.id = id; setText(text) }
            val close = button(R.id.closeButton, R.string.incident_video_editor_close)
            val back = button(R.id.backButton, R.string.generic_back_content_description)
            val done = button(R.id.doneButton, R.string.generic_done)
            root.addView(player, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            val wrap = FrameLayout.LayoutParams.WRAP_CONTENT
            root.addView(close, FrameLayout.LayoutParams(wrap, wrap, Gravity.TOP or Gravity.START))
            root.addView(back, FrameLayout.LayoutParams(wrap, wrap, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
            root.addView(done, FrameLayout.LayoutParams(wrap, wrap, Gravity.TOP or Gravity.END))
            return FragmentIncidentVideoEditorBinding(root, player, close, back, done)
        }
    }
}
