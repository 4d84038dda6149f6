/*
 * Shows up to two media previews for an incident summary, and pairs each preview with its author's
 * profile picture. setMedia fills the first and second slots from the start of the list. It wires
 * each preview's clicks through FirstMediaClickListener or SecondMediaClickListener to the one
 * lambda it is given. resetMedia clears all four views.
 */
package net.cylerel.app.incidents.incidentsummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import content.ContentDataSourceContract
import databinding.IncidentSummaryMediaBinding
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.ui.components.media.preview.MediaPreview.MediaPreviewState
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic.UserProfilePicState

class IncidentSummaryMediaItem : LinearLayout {
    /**
     * Created on first access, so the layout is inflated the first time setMedia or resetMedia
     * runs.
     */
    private val binding by lazy {
        IncidentSummaryMediaBinding.inflate(LayoutInflater.from(context), this)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr)

    /**
     * Resets each preview and profile picture but leaves their visibility as it was.
     */
    fun resetMedia() {
        with(binding) {
            firstMediaPreview.reset()
            firstUserPic.reset()
            secondMediaPreview.reset()
            secondUserPic.reset()
        }
    }

    fun setMedia(
        media: List<ContentDataSourceContract>,
        onContentClick: (ContentDomainModel) -> Unit
    ) = with(binding) {
        // Entries after index 1 are ignored. A one-item list hides the second slot, and an empty
        // list hides both slots.
        val first = media.getOrNull(0)
        val second = media.getOrNull(1)
        if (first != null) {
            firstMediaPreview.setState(
                MediaPreviewState(
                    content = first.content,
                    overlayEnabled = true,
                )
            )
            firstMediaPreview.setMediaListener(FirstMediaClickListener(onContentClick))
            firstUserPic.setState(UserProfilePicState(first.author))
            firstMediaPreview.visibility = VISIBLE
            firstUserPic.visibility = VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the other slot does not
            // shift.
            firstMediaPreview.visibility = INVISIBLE
            firstUserPic.visibility = INVISIBLE
        }

        if (second != null) {
            secondMediaPreview.setState(
                MediaPreviewState(
                    content = second.content,
                    overlayEnabled = true,
                )
            )
            secondMediaPreview.setMediaListener(SecondMediaClickListener(onContentClick))
            secondUserPic.setState(UserProfilePicState(second.author))
            secondMediaPreview.visibility = VISIBLE
            secondUserPic.visibility = VISIBLE
        } else {
            secondMediaPreview.visibility = INVISIBLE
            secondUserPic.visibility = INVISIBLE
        }
    }
}
