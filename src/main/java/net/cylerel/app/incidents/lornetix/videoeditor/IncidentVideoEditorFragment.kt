/*
 * Plays a captured video and lets the user tag it as before, after or neither, then hands the
 * choice back to the host through one of two callbacks. Arguments are read lazily, and a missing
 * media item throws on first use. onViewCreated builds an ExoPlayer for the item's URI, inflates a
 * bottom toolbar of toggle buttons into the root, preselects the default type and hides the
 * buttons the arguments forbid. onClick turns close and back into a null result, and turns done
 * into a one-item result. The host must set the callbacks, and onDestroyView releases the player
 * and drops every view reference.
 */
package net.cylerel.app.incidents.lornetix.videoeditor

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import databinding.FragmentIncidentVideoEditorBinding
import net.cylerel.app.R
import net.cylerel.app.camera.CameraMediaUIModel
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.core.navigation.NavigationArgs
import videoeditor.CaptureTypeListener

class IncidentVideoEditorFragment : Fragment(), View.OnClickListener {
    /**
     * Resolved on first access, either while building the media source or on a done click; a
     * missing or non-CameraMediaUIModel argument throws IllegalArgumentException with the key as
     * its message.
     */
    private val editMediaItem by lazy {
        arguments?.get("EDIT_MEDIA_ITEM") as? CameraMediaUIModel
            ?: throw IllegalArgumentException("EDIT_MEDIA_ITEM")
    }

    /**
     * This flag and the two allowed flags below fall back to false when the argument is missing or
     * is not a Boolean.
     */
    private val singleCapture by lazy {
        arguments?.get("SINGLE_CAPTURE") as? Boolean ?: false
    }

    private val beforeMediaAllowed by lazy {
        arguments?.get("BEFORE_MEDIA_ALLOWED") as? Boolean ?: false
    }

    private val afterMediaAllowed by lazy {
        arguments?.get("AFTER_MEDIA_ALLOWED") as? Boolean ?: false
    }

    /**
     * A missing or mistyped argument gives NEITHER, which preselects the Neither button.
     */
    private val defaultCaptureType by lazy {
        arguments?.get("DEFAULT_CAPTURE_TYPE") as? IncidentContentCapturedType
            ?: IncidentContentCapturedType.NEITHER
    }

    private var binding: FragmentIncidentVideoEditorBinding? = null
    private var captureTypeGroup: MaterialButtonToggleGroup? = null
    private var beforeButton: MaterialButton? = null
    private var afterButton: MaterialButton? = null
    /**
     * Set from the toggle group right after the default type is checked in onViewCreated.
     */
    private var checkedButtonId = View.NO_ID
    /**
     * Called with null on close or back, and with the result on done when singleCapture is false.
     */
    var multiCaptureCallback: ((result: NavigationArgs.IncidentCameraResult?) -> Unit)? =
        null
    /**
     * Called on done only when singleCapture is true.
     */
    var singleCaptureCallback: ((result: NavigationArgs.IncidentCameraResult?) -> Unit)? =
        null
    /**
     * Built anew in each onViewCreated and released in onDestroyView.
     */
    private var player: ExoPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentIncidentVideoEditorBinding.inflate(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener added in onViewCreated is removed and the toolbar references are dropped,
        // so they don't outlive the destroyed view.
        captureTypeGroup?.clearOnButtonCheckedListeners()
        captureTypeGroup = null
        beforeButton = null
        afterButton = null
        player?.release()
        binding = null
    }

    @Suppress("UsePropertyAccessSyntax")
    @OptIn(UnstableApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.closeButton.setOnClickListener(this)
        binding!!.backButton.setOnClickListener(this)
        binding!!.doneButton.setOnClickListener(this)

        // Releases any player left from an earlier view creation before replacing it.
        player?.release()
        player = ExoPlayer.Builder(requireContext()).build()
        binding!!.playerView.setPlayer(player)

        val dataSourceFactory = DefaultDataSource.Factory(requireContext())
        val extractorsFactory = DefaultExtractorsFactory()
        // The item's URI string is parsed and played as a single progressive file, using the
        // default extractors to detect the container.
        val mediaItem = MediaItem.fromUri(Uri.parse(editMediaItem.uri))
        val mediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(mediaItem)
        player?.setMediaSource(mediaSource)
        player?.prepare()

        // With attachToRoot true the call returns binding.root, so the findViewById lookups below
        // search the whole tree from the root.
        val toggleButtonContainer = layoutInflater.inflate(
            R.layout.fragment_incident_video_editor_bottom_toolbar,
            binding!!.root,
            true,
        )

        captureTypeGroup =
            toggleButtonContainer.findViewById(R.id.captureTypeGroup)
        beforeButton = toggleButtonContainer.findViewById(R.id.captureTypeBefore)
        afterButton = toggleButtonContainer.findViewById(R.id.captureTypeAfter)
        val neitherButton = toggleButtonContainer.findViewById<MaterialButton>(R.id.captureTypeNeither)

        // NONE and NEITHER both select the Neither button. For example, with no
        // DEFAULT_CAPTURE_TYPE argument the type is NEITHER, so captureTypeNeither is checked.
        captureTypeGroup?.check(
            when (defaultCaptureType) {
                IncidentContentCapturedType.BEFORE -> R.id.captureTypeBefore
                IncidentContentCapturedType.AFTER -> R.id.captureTypeAfter
                IncidentContentCapturedType.NEITHER, IncidentContentCapturedType.NONE -> R.id.captureTypeNeither
            },
        )
        checkedButtonId = captureTypeGroup?.checkedButtonId ?: View.NO_ID
        // Hiding a button does not uncheck it, so a default of BEFORE stays checked even when
        // beforeMediaAllowed is false.
        beforeButton?.visibility = if (beforeMediaAllowed) View.VISIBLE else View.GONE
        afterButton?.visibility = if (afterMediaAllowed) View.VISIBLE else View.GONE

        // Added after the default is checked, so that initial check() call does not reach this
        // listener.
        captureTypeGroup?.addOnButtonCheckedListener(CaptureTypeListener(this))

        // Done starts hidden; only close and back are shown at this point.
        binding!!.closeButton.visibility = View.VISIBLE
        binding!!.backButton.visibility = View.VISIBLE
        binding!!.doneButton.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both buttons dismiss through multiCaptureCallback whatever singleCapture is set to.
            R.id.closeButton, R.id.backButton -> multiCaptureCallback?.invoke(null)

            R.id.doneButton -> {
                // Reads the group's live selection. Any other id, including View.NO_ID when
                // nothing is checked, maps to NEITHER.
                val captureType =
                    when (captureTypeGroup?.checkedButtonId) {
                        R.id.captureTypeBefore -> IncidentContentCapturedType.BEFORE
                        R.id.captureTypeAfter -> IncidentContentCapturedType.AFTER
                        else -> IncidentContentCapturedType.NEITHER
                    }

                // Both branches build the same one-item result from the item's URI, the chosen
                // type, createdAt and false; only the callback that receives it differs.
                if (singleCapture) {
                    singleCaptureCallback?.invoke(
                        NavigationArgs.IncidentCameraResult(
                            listOf(
                                NavigationArgs.IncidentCameraResultItem(
                                    editMediaItem.uri,
                                    captureType,
                                    editMediaItem.createdAt,
                                    false,
                                ),
                            ),
                        ),
                    )
                } else {
                    multiCaptureCallback?.invoke(
                        NavigationArgs.IncidentCameraResult(
                            listOf(
                                NavigationArgs.IncidentCameraResultItem(
                                    editMediaItem.uri,
                                    captureType,
                                    editMediaItem.createdAt,
                                    false,
                                ),
                            ),
                        ),
                    )
                }
            }
        }
    }
}
