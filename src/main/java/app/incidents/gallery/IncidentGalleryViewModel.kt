/*
 * Holds the gallery of one incident's photos and videos. mediaState is derived from the incident
 * DAO through LorneTixFlow and is rebuilt whenever observeIncident emits, while _media carries
 * transient UI state such as a captured image or an oversize result. Picked or captured images
 * pass through handleImageUri, which writes a recompressed JPEG and publishes its path as
 * capturedMedia. addMedia and removeMedia then send ADD or REMOVE content to IncidentUpdater from
 * viewModelScope.
 */
package app.incidents.gallery

import analytics.NetworkMonitor
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.camera.ui.CameraFiles
import app.camera.ui.CapturedMediaInfo
import app.config.model.DataPair
import app.config.model.LorneTixFlow
import app.config.model.LorneTixItem
import app.imageloading.ContentImageBinder
import app.incident2.IncidentContentBuilderModel
import app.incident2.IncidentUpdater
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.LocalMediaRepository
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.core.navigation.NavigationArgs
import okhttp3.internal.closeQuietly
import timber.log.Timber
import org.koin.core.component.get
import app.incident2.IncidentContent
import app.incident3.IncidentDao
import app.incident3.IncidentSummaryContentQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.incident.IncidentSource
import java.net.URLConnection
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Date

class IncidentGalleryViewModel(
    navArgs: NavigationArgs.IncidentArgs,
    appSettings: DataPair,
    private val repository: IncidentUpdater,
    localMediaRepository: LocalMediaRepository,
    private val analytics: NetworkMonitor,
) : ViewModel() {

    // Media
    val media: StateFlow<MediaState> get() = _media
    /**
     * _media is public and mutable because extension functions in other files, such as
     * addMediaFromUri, update it. media is a read-only view over the same flow.
     */
    val _media = MutableStateFlow(value = MediaState())
    /**
     * This is an index into mediaState.value.lorneTix. addMediaToIncident reads it for AFTER
     * captures, so it must be in range then or the list access throws.
     */
    var selectedIndex: Int = 0

    /**
     * The incident's stored photos and videos (the incident DAO), read again whenever the incident
     * changes: the local store writes what is added or removed here with the incident event.
     */
    private fun observeIncidentContent(incidentUuid: String): Flow<List<IncidentSummaryContentQueryModel>> {
        // The DAO is fetched from IncidentGalleryViewModelHolder through Koin's get rather than
        // passed in the constructor.
        val dao = IncidentGalleryViewModelHolder.get<IncidentDao>()
        // Each value that observeIncident emits is discarded and replaced by a fresh
        // getSummaryContent read for the same uuid.
        return dao.observeIncident(incidentUuid).map { dao.getSummaryContent(incidentUuid) }
    }

    /** The photo editor's Done: the photo or video is added to the incident. */
    fun addMedia(item: NavigationArgs.IncidentCameraResultItem) {
        addMediaToIncident(item)
    }

    /** The photo editor's Delete: the photo or video at [path] is removed from the incident. */
    fun removeMedia(path: String) {
        // The item is looked up by url in the current list. An unknown path, or the empty initial
        // list, makes this call do nothing.
        val item = mediaState.value.lorneTix.firstOrNull { it.url == path } ?: return
        viewModelScope.launch {
            // The REMOVE entry copies the item's contentUuid, mimeType, dateAdded and captured
            // values together with the given path.
            repository.updateMedia(mediaState.value.incidentUuid, listOf(IncidentContent(item.contentUuid, item.mimeType, path, null, false,
                item.dateAdded, item.captured, IncidentAction.REMOVE, null)))
        }
    }


    /**
     * Starts as an empty list with the navigation incident uuid. WhileSubscribed(2) stops the
     * upstream 2 ms after the last collector leaves, and the last list stays as value. So reads
     * from removeMedia or addMediaToIncident without a collector may see a stale or empty list.
     */
    val mediaState: StateFlow<LorneTixViewState> = LorneTixFlow(
        incidentContentRepo = observeIncidentContent(
            incidentUuid = navArgs.incidentUuid
        ),
        appSettings = appSettings).map {
            LorneTixViewState(
                incidentUuid = navArgs.incidentUuid,
                lorneTix = it
            )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(2),
        LorneTixViewState(
            incidentUuid = navArgs.incidentUuid,
            lorneTix = listOf<LorneTixItem>()
        )
    )

    // Copies the image to a temporary file, recompresses it as JPEG and publishes it unless it exceeds 20 MB.
    fun handleImageUri(context: Context, uri: Uri, date: Date, isFromCamera: Boolean) {
        // A null stream from openInputStream skips all the work without any state change.
        context.applicationContext.contentResolver.openInputStream(uri)?.use { inputStream ->
            var tempFileStream: FileOutputStream? = null
            var compressedStream: ByteArrayOutputStream? = null
            var outputStream: OutputStream? = null
            var tempFile: File? = null
            var compressedFile: File? = null
            try {
                // Two files are used: the temporary one holds the raw bytes for BitmapFactory, and
                // the compressed one holds the re-encoded JPEG.
                val tempFilePath = CameraFiles.createFilePath(context, ".jpg")
                tempFile = File(tempFilePath)
                tempFileStream = FileOutputStream(tempFile)
                inputStream.copyTo(tempFileStream)
                tempFileStream.flush()
                val compressedFilePath = CameraFiles.createFilePath(context, ".jpg")
                compressedFile = File(compressedFilePath)
                // decodeFile returns null for undecodable data. The thrown IOException lands in
                // the catch, which deletes both files.
                val bitmap = android.graphics.BitmapFactory.decodeFile(tempFilePath)
                    ?: throw java.io.IOException("Image could not be decoded")
                compressedStream = ByteArrayOutputStream()
                // Quality 70 on the 0–100 scale. The whole JPEG is buffered in memory before it is
                // written to the file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, compressedStream)
                outputStream = FileOutputStream(compressedFile)
                compressedStream.writeTo(outputStream)
                compressedStream.flush()
                outputStream.flush()
                tempFile.delete()
                // 1048576 is 1024 × 1024 bytes. For example, a 31,457,280-byte file gives 30.0 MB
                // and goes down the oversize branch.
                val fileSizeMb = compressedFile.length() / 1048576.0
                Timber.d("Compressed image file size $fileSizeMb")
                if (fileSizeMb > 20.0) {
                    compressedFile.delete()
                    // The oversize size is reported through capturedVideoSizeMb, even for an
                    // image, and no capturedMedia is set.
                    _media.update { state -> state.copy(capturedVideoSizeMb = fileSizeMb) }
                } else {
                    // The compressed file's path, the given date and the camera flag reach
                    // collectors of media.
                    _media.update { state ->
                        state.copy(capturedMedia = CapturedMediaInfo(compressedFilePath, date, isFromCamera))
                    }
                }
            } catch (e: Exception) {
                // On any failure both files are removed and _media is left unchanged, so
                // collectors see no result.
                tempFile?.delete()
                compressedFile?.delete()
                Timber.d(e, "handleImageUri")
            } finally {
                tempFileStream?.closeQuietly()
                outputStream?.closeQuietly()
                compressedStream?.closeQuietly()
                inputStream.closeQuietly()
            }
        }
    }

    fun addMediaToIncident(item: NavigationArgs.IncidentCameraResultItem) {
        // The snapshot is taken before the launch, so the AFTER lookup inside the coroutine uses
        // the list as it was at call time.
        val updatedState = mediaState.value
        viewModelScope.launch {
            // The content id is the file name without its extension, so /x/abc.mp4 gives abc with
            // the MP4 type. Only a lowercase .mp4 suffix counts as video, so abc.MP4 or abc.png is
            // sent as JPEG.
            repository.updateMedia(
                title = updatedState.incidentUuid,
                contents = listOf(IncidentContentBuilderModel(
                    File(item.filePath).nameWithoutExtension,
                    item.filePath.endsWith(".mp4", false).let {
                        if (it) ContentMimeType.MP4.mimeType else ContentMimeType.JPEG.mimeType
                    },
                    item.filePath,
                    if (item.capturedType == IncidentContentCapturedType.AFTER) updatedState.lorneTix[selectedIndex].contentUuid else null,
                    false,
                    item.capturedDate,
                    item.capturedType,
                    IncidentAction.ADD,
                    item.hasPOP
                ))
            )
            // The event is logged only after updateMedia returns. An exception thrown by
            // updateMedia skips the event.
            analytics.logEvent("added_incident_media_from_swipe_up")
        }
    }

    companion object {

        fun IncidentGalleryViewModel.resolveMimeType(context: Context, uri: Uri): String? {
            return when (uri.scheme) {
                ContentResolver.SCHEME_CONTENT -> context.contentResolver.getType(uri)
                else -> {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase()
                    )
                }
            }
        }

    }
}
