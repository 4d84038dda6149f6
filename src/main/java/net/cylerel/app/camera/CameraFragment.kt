/*
 * Runs the camera screen. It reads capture limits and mode flags from the fragment arguments, sets
 * up the camera view and its controls, and collects the CameraViewModel state while the fragment
 * is at least started. Each state emission can turn a freshly captured file into a list item, show
 * or update the error, oversize and save-progress dialogs, and rebuild the thumbnail strip. The
 * controls call back through ControlsListener to start, stop or release the camera, open the
 * system media picker, or deliver the gathered media, and results leave through the three listener
 * lambdas that init wires to the navigation callbacks. The binding exists only between
 * onCreateView and onDestroyView, so every binding!! call assumes the view is alive.
 */
package net.cylerel.app.camera

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.bridge.PhotoPickerCallback
import cameraui.CameraViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.FragmentCameraBinding
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.R
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.core.navigation.NavigationArgs.CameraEditorArgs
import net.cylerel.app.core.navigation.NavigationArgs.CameraResult
import net.cylerel.app.core.navigation.NavigationArgs.CameraResultItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.File
import java.text.DecimalFormat
import java.util.Date

class CameraFragment : Fragment(), CameraControls.ControlsListener {
    /**
     * Dialogs are kept across state emissions so a later emission can reuse or check the one
     * already on screen; onDestroyView dismisses and clears all four.
     */
    private var permissionDialog: AlertDialog? = null
    private var errorDialog: AlertDialog? = null
    private var sizeWarningDialog: AlertDialog? = null
    private var progressDialog: AlertDialog? = null
    /**
     * These are invoked with ?., so while one is null its event is silently dropped; init assigns
     * all three at construction.
     */
    var resultListener: ((CameraResult) -> Unit)? = null
    var editorListener: ((CameraEditorArgs) -> Unit)? = null
    var reviewListener: ((CameraEditorArgs) -> Unit)? = null

    private var binding: FragmentCameraBinding? = null

    /**
     * The Koin view model is scoped to this fragment, and the public viewModel below exposes the
     * same instance.
     */
    private val sharedViewModel: CameraViewModel by viewModel()

    val viewModel by lazy { sharedViewModel }

    /**
     * Each flag reads its argument once, on first access, and falls back to the default when the
     * key is absent or holds another type; for example, with no MEDIA_CAPTURE_LIMIT the value is
     * 10.
     */
    private val captureLimit by lazy { (arguments?.get("MEDIA_CAPTURE_LIMIT") as? Int ?: 10) ?: throw IllegalArgumentException("MEDIA_CAPTURE_LIMIT") }
    /**
     * captureToLimit is the bound checked by canCaptureMore, while captureLimit only supplies the
     * number shown in the limit toast.
     */
    val captureToLimit by lazy { (arguments?.get("MEDIA_TO_CAPTURE_LIMIT") as? Int ?: 10) ?: throw IllegalArgumentException("MEDIA_TO_CAPTURE_LIMIT") }
    private val isVideoEnabled by lazy { (arguments?.get("VIDEO_ENABLED") as? Boolean ?: true) ?: throw IllegalArgumentException("VIDEO_ENABLED") }
    val isSingleCapture by lazy { (arguments?.get("SINGLE_CAPTURE") as? Boolean ?: false) ?: throw IllegalArgumentException("SINGLE_CAPTURE") }

    /**
     * It is registered while the fragment is being constructed, as the Activity Result API
     * requires, and the picked URIs go to a PhotoPickerCallback built around this fragment.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia()
    ) { result -> PhotoPickerCallback(this).onActivityResult(result)
    }

    /**
     * onViewCreated binds the camera only when every permission here is already granted.
     */
    private val permissions = arrayOf(
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.RECORD_AUDIO,
    )

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = FragmentCameraBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Each dialog is dismissed before its reference is cleared, so no dialog window outlives
        // the view it was built for.
        permissionDialog?.dismiss()
        permissionDialog = null

        errorDialog?.dismiss()
        errorDialog = null

        sizeWarningDialog?.dismiss()
        sizeWarningDialog = null

        progressDialog?.dismiss()
        progressDialog = null

        // The camera is released before the binding is dropped, because once it is null the camera
        // can no longer be reached.
        binding?.let {
            it.camera.release()
        }
        binding = null
    }

    /**
     * Routes a media item by its mime type: a non-video goes to editorListener, and a video goes
     * to reviewListener. Both receive the same arguments, including isSingleCapture.
     */
    fun openEditor(media: CameraMediaUIModel) {
        if (!media.mimeType.isVideo()) {
            editorListener?.invoke(CameraEditorArgs(
                false,
                false,
                IncidentContentCapturedType.NONE,
                media,
                isSingleCapture
            ))
        } else {
            reviewListener?.invoke(CameraEditorArgs(
                false,
                false,
                IncidentContentCapturedType.NONE,
                media,
                isSingleCapture
            ))
        }
    }

    /**
     * Uses the same condition that decides whether the done button is visible in the state
     * collector.
     */
    fun isDoneEnabled(): Boolean {
        return !isSingleCapture && viewModel.state.value.mediaItems.isNotEmpty()
    }

    /**
     * The text always shows captureLimit, which is 10 when the argument is missing.
     */
    override fun showLimitToast() {
        Toast.makeText(
            context,
            getString(R.string.generic_capture_limit_message, captureLimit.toString()),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onPause() {
        super.onPause()
        // The view must still exist here, and the controls are reset whenever the screen is
        // paused.
        val binding = binding!!
        binding.camera.controls.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!

        // The camera is set up before its controls are configured, and the listener is attached so
        // control events reach this fragment. Every new view starts in image mode.
        binding.camera.setup(requireContext(), isVideoEnabled)
        binding.camera.controls.reset()
        binding.camera.controls.setCapturing(false)

        binding.camera.controls.setControlsListener(this)
        binding.camera.controls.setCameraMode(CameraControls.CameraMode.IMAGE)
        binding.camera.controls.setVideoEnabled(isVideoEnabled)

        viewModel.videoEnabled = isVideoEnabled

        // Collection follows the fragment's own lifecycle, so it stops below STARTED and restarts
        // on return, receiving the current state again.
        viewLifecycleOwner.lifecycleScope.launch {
            this@CameraFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    Timber.d("cam state parent: $state")

                    // capturedMedia is a one-shot signal that is cleared to null once handled, so
                    // later emissions cannot add the same file twice. The mime type comes from the
                    // extension: ".../clip.mp4" gives MP4, and any other path gives JPEG. The name
                    // drops the extension, so IMG_1.jpg becomes IMG_1.
                    state.capturedMedia?.let { captured ->
                        val file = File(captured.path)
                        val media = CameraMediaUIModel(
                            file.nameWithoutExtension,
                            captured.path,
                            if (captured.path.endsWith(".mp4")) ContentMimeType.MP4
                            else ContentMimeType.JPEG,
                            ContentStatus.NONE,
                            Date(),
                            captured.capturedAt,
                            captured.metadata
                        )

                        // Single-capture mode replaces the list, so it never holds more than one
                        // item; otherwise the new item is appended.
                        if (isSingleCapture) {
                            viewModel.mutableState.update { it.copy(mediaItems = listOf(media)) }
                        } else {
                            viewModel.mutableState.update { it.copy(mediaItems = it.mediaItems + media) }
                        }

                        // In single-capture mode there is no thumbnail list, so the editor or
                        // review screen opens immediately.
                        if (isSingleCapture) {
                            openEditor(media)
                        }

                        viewModel.mutableState.update { it.copy(capturedMedia = null) }
                    }

                    // The error dialog is built once and then reused. The flag is reset
                    // afterwards, so each error shows the dialog only once.
                    if (state.saveError) {
                        if (errorDialog == null) {
                            errorDialog = MaterialAlertDialogBuilder(requireContext()).apply {
                                setTitle(R.string.shared_media_globalerrortitle)
                                setMessage(R.string.generic_file_save_error)
                                setCancelable(false)
                                setPositiveButton(getString(R.string.generic_ok)) { _, _ ->

                                }
                            }.create()
                        }

                        if (errorDialog?.isShowing == false) {
                            errorDialog?.show()
                        }

                        viewModel.mutableState.update { it.copy(saveError = false) }
                    }

                    // A value of -1.0 means no oversized file. A new dialog is built unless one is
                    // already showing, so each report carries its own size, formatted to two
                    // decimals; for example, 23.456 becomes "23.46".
                    if (state.oversizedFileSize != -1.0) {
                        if (sizeWarningDialog?.isShowing != true) {
                            sizeWarningDialog = MaterialAlertDialogBuilder(requireContext()).apply {
                                setTitle(R.string.generic_file_too_large_title)
                                setMessage(
                                    getString(
                                        R.string.generic_file_too_large_message,
                                        "20",
                                        DecimalFormat("0.00").format(state.oversizedFileSize)
                                    )
                                )
                                setCancelable(false)
                                setPositiveButton(getString(R.string.generic_ok)) { _, _ ->

                                }
                            }.create()
                        }

                        if (sizeWarningDialog?.isShowing == false) {
                            sizeWarningDialog?.show()
                        }

                        viewModel.mutableState.update { it.copy(oversizedFileSize = -1.0) }
                    }

                    // A progress below 1.0 keeps the dialog up. At exactly 0 it shows the default
                    // message, and above 0 it shows a percentage; for example, 0.4567 becomes
                    // "45.67". At 1.0 or more the dialog is cancelled and dropped, so the next
                    // save builds a fresh one.
                    if (state.saveProgress < 1.0) {
                        if (progressDialog == null) {
                            progressDialog = MaterialAlertDialogBuilder(requireContext()).apply {
                                setTitle(R.string.dialog_global_progress_title)
                                setMessage(R.string.progress_saving_readytoreview)
                                setCancelable(false)
                                setPositiveButton(getString(R.string.generic_done)) { _, _ ->

                                }
                            }.create()
                        }

                        if (state.saveProgress > 0.00) {
                            val percentage = state.saveProgress * 100
                            progressDialog?.apply {
                                setMessage(
                                    getString(
                                        R.string.progress_saving_percentage,
                                        DecimalFormat("0.00").format(percentage)
                                    )
                                )
                            }
                        }

                        if (progressDialog?.isShowing == false) {
                            progressDialog?.show()
                        }
                    } else {
                        progressDialog?.cancel()
                        progressDialog = null
                    }

                    // The thumbnails are rebuilt from the whole list on every emission, and
                    // tapping one opens its editor.
                    binding.camera.controls.mediaAdapter.buildItems {
                        state.mediaItems.forEach { media ->
                            item(media) { openEditor(media) }
                        }
                    }

                    // The done button and media list are hidden in single-capture mode or while
                    // nothing has been taken.
                    binding.camera.controls.apply {
                        setDoneButtonVisible(!isSingleCapture && state.mediaItems.isNotEmpty())
                        setMediaListVisible(!isSingleCapture && state.mediaItems.isNotEmpty())
                        refresh()
                    }
                }
            }
        }

        binding.galleryButton.setOnClickListener {
            launchCapture()
        }

        // The first missing permission triggers one request for all of them, and the return skips
        // bindToLifecycle for this pass.
        permissions.forEach {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(permissions)
                return
            }
        }

        // Binding to the fragment lifecycle lets the camera follow the fragment's start and stop.
        binding.camera.bindToLifecycle(this)
    }

    override fun onCameraModeChanged(mode: CameraControls.CameraMode) {

    }

    /**
     * Opens the system media picker, not the camera, and the picked items arrive in
     * settingsLauncher's callback.
     */
    override fun launchCapture() {
        // Videos are offered in the picker only when video capture is enabled
        val request = if (isVideoEnabled) {
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
        } else {
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        }

        settingsLauncher.launch(request)
    }

    override fun stopCamera() {
        val binding = binding!!
        binding.camera.stopCamera()
    }

    override fun startRecording() {
        val binding = binding!!
        binding.camera.startRecording(requireContext()) { }
    }

    override fun releaseCamera() {
        val binding = binding!!
        // The active session is closed only if one exists; a null session does nothing.
        binding.camera.activeSession?.close()
    }

    override fun startCamera() {
        val binding = binding!!
        binding.camera.startCamera(requireContext()) { }
    }

    /**
     * Every list item becomes a path, capturedAt and metadata, while its mime type and status are
     * dropped. An empty list delivers an empty result.
     */
    override fun deliverResult() {
        resultListener?.invoke(
            CameraResult(
                viewModel.state.value.mediaItems.map {
                    CameraResultItem(
                        it.path,
                        it.capturedAt,
                        it.metadata
                    )
                }
            )
        )
    }

    /**
     * With the default limit of 10, nine items returns true and ten returns false.
     */
    override fun canCaptureMore(): Boolean {
        return viewModel.state.value.mediaItems.size < captureToLimit
    }

    // The camera route's hand-ons (app.camera.ui.CameraRoute): the media taken leave as file URIs.

    /** Done (or the route's back): the media taken. */
    var onNavigateBack: (List<Uri>) -> Unit = {}
    /** A photo to edit (in single-capture mode, right after it is taken). */
    var onNavigateToPhotoEditor: (List<Uri>) -> Unit = {}
    /** A video to review. */
    var onNavigateToVideoEditor: (List<Uri>) -> Unit = {}

    /** Whether media were taken (back then asks before they are dropped). */
    fun hasCapturedMedia(): Boolean = viewModel.state.value.mediaItems.isNotEmpty()

    /**
     * This runs at construction, before any view exists. Each lambda reads onNavigate* when it is
     * called, so assigning those callbacks later still takes effect. Uri.fromFile turns each path
     * into a file URI: results send one URI per item, and the editor and review paths send a
     * one-element list.
     */
    init {
        resultListener = { result -> onNavigateBack(result.results.map { Uri.fromFile(File(it.filePath)) }) }
        editorListener = { args -> onNavigateToPhotoEditor(listOf(Uri.fromFile(File(args.media.path)))) }
        reviewListener = { args -> onNavigateToVideoEditor(listOf(Uri.fromFile(File(args.media.path)))) }
    }
}
