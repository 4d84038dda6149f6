/*
 * Fills a work-section block with up to two incident previews and a button that leads to all
 * incidents. The caller passes a list to bindIncidents, and the first two entries each fill one
 * slot. A slot without an entry is hidden. Each shown slot has a title, a user picture and either
 * a media preview or a map preview. clear releases the media, map and picture content of both
 * slots.
 */
package net.cylerel.app.home.work

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import databinding.LayoutBindingB
import lg.LatestIncidentDomainModel
import net.cylerel.app.core.Theme
import net.cylerel.app.core.ui.components.media.preview.MapMediaPreview
import net.cylerel.app.core.ui.components.media.preview.MediaPreview
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic

/**
 * View for setting the incidents to the work section.
 */
class WorkIncidentsItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The layout is inflated into this view the first time binding is read, whether that happens
     * in clear or in bindIncidents.
     */
    private val binding: LayoutBindingB by lazy { LayoutBindingB.inflate(LayoutInflater.from(context), this) }

    /**
     * Only the media, map and picture content is reset. Titles, visibility and click listeners
     * stay as they were last bound.
     */
    fun clear() {
        binding.incident1Media.clearMedia()
        binding.incident1Map.clearMap()
        binding.incident2Media.clearMedia()
        binding.incident2Map.clearMap()
        binding.incident1UserPic.clearProfile()
        binding.incident2UserPic.clearProfile()
    }

    fun bindIncidents(
        incidents: List<LatestIncidentDomainModel>,
        theme: Theme,
        onIncident1Click: (String) -> Unit,
        onIncident2Click: (String) -> Unit,
        onAllIncidentClick: () -> Unit,
    ) {
        // getOrNull keeps short lists from failing. An empty list leaves both slots empty, one
        // entry fills only the first slot, and entries past the second are ignored.
        val incident1 = incidents.getOrNull(0)
        val incident2 = incidents.getOrNull(1)

        // Listeners are set even when an incident is absent, and the null check inside then makes
        // the click do nothing.
        binding.incident1Media.setOnClickListener { incident1?.let { onIncident1Click(it.id) } }
        binding.incident1Map.setOnClickListener { incident1?.let { onIncident1Click(it.id) } }
        binding.incident2Media.setOnClickListener { incident2?.let { onIncident2Click(it.id) } }
        binding.incident2Map.setOnClickListener { incident2?.let { onIncident2Click(it.id) } }
        binding.allIncidentsButton.setOnClickListener { onAllIncidentClick() }

        val incident1Layout = binding.incident1Layout
        incident1?.run {
            incident1Layout.isVisible = true

            binding.incident1Title.text = this.name

            val userProfileModel = UserProfilePic.UserProfileModel(this.user)
            binding.incident1UserPic.bindProfile(userProfileModel)

            val ic1 = binding.incident1Media
            val ic1Content = this.content
            if (ic1Content != null) {
                ic1.isVisible = true
                // INVISIBLE rather than GONE keeps the hidden preview's space in the layout.
                binding.incident1Map.visibility = View.INVISIBLE

                val mediaPreviewData = MediaPreview.MediaPreviewData(ic1Content, isFullscreenEnabled = true)
                ic1.bindMedia(mediaPreviewData)
            } else {
                ic1.visibility = View.INVISIBLE
                binding.incident1Map.isVisible = true

                val mapContent = this.mapContent
                // When there is neither content nor mapContent, the map view is made visible but
                // is not bound in this call. It keeps whatever it showed before, unless clear was
                // called.
                if (mapContent != null) {
                    val mapMediaPreviewData = MapMediaPreview.MapMediaPreviewData(mapContent, latitude, longitude, theme)
                    binding.incident1Map.bindMap(mapMediaPreviewData, false)
                }
            }
        } ?: run {
            incident1Layout.isVisible = false
        }

        val incident2Layout = binding.incident2Layout
        // The second slot follows the first slot's rules, using its own views and its own
        // callback.
        incident2?.run {
            incident2Layout.isVisible = true

            binding.incident2Title.text = this.name

            val userProfileModel = UserProfilePic.UserProfileModel(this.user)
            binding.incident2UserPic.bindProfile(userProfileModel)

            val ic2 = binding.incident2Media
            val ic2Content = this.content
            if (ic2Content != null) {
                ic2.isVisible = true
                binding.incident2Map.visibility = View.INVISIBLE

                val mediaPreviewData = MediaPreview.MediaPreviewData(ic2Content, isFullscreenEnabled = true)
                ic2.bindMedia(mediaPreviewData)
            } else {
                ic2.visibility = View.INVISIBLE
                binding.incident2Map.isVisible = true

                val mapContent = this.mapContent
                if (mapContent != null) {
                    val mapMediaPreviewData = MapMediaPreview.MapMediaPreviewData(mapContent, latitude, longitude, theme)
                    binding.incident2Map.bindMap(mapMediaPreviewData, false)
                }
            }
        } ?: run {
            incident2Layout.isVisible = false
        }
    }
}
