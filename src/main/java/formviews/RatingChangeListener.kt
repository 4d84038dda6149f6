package formviews

import android.widget.RatingBar
import app.form.ComposeState
import kotlin.math.roundToInt

/** Sends each rating the bar takes, as a whole number, under the widget's key. */
class RatingChangeListener(
    private val state: ComposeState,
    private val onValueChanged: (key: String, value: String) -> Unit,
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        onValueChanged(state.key, rating.roundToInt().toString())
    }
}
