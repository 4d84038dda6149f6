package videoeditor

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButtonToggleGroup
import net.cylerel.app.R

/**
 * The incident video editor's before/after/neither choice: once the person picks one, Done
 * shows (the editor hides it until then).
 */
class CaptureTypeListener(private val fragment: Fragment) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (isChecked) fragment.view?.findViewById<View>(R.id.doneButton)?.visibility = View.VISIBLE
    }
}
