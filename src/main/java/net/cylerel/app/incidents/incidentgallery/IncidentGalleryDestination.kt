/*
 * A parcelable Voyager screen showing the gallery for one incident, with a photo editor drawn over
 * it when the gallery asks for one. Content refreshes the tab shell view model once. It builds or
 * reuses the gallery view model kept in IncidentGalleryViewModelHolder, and clears that holder
 * when the screen leaves composition. mediaState carries the editor arguments: when it is
 * non-null, PhotoEditorScreen shows above GalleryScreen, and each editor outcome updates the view
 * model and resets the state. writeToParcel and createFromParcel must use the same field order:
 * string, int, int flag, enum name.
 */
package net.cylerel.app.incidents.incidentgallery

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import analytics.NetworkMonitor
import app.config.model.DataPair
import app.incident2.IncidentEventUseCase
import app.camera.ui2.PhotoEditorScreen
import app.incidents.gallery.GalleryScreen
import app.incidents.gallery.IncidentGalleryViewModel
import app.incidents.gallery.IncidentGalleryViewModelHolder
import media.LocalMediaRepository
import app.tabroot.TabShellViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.compose.koinInject
import org.koin.core.component.get

data class IncidentGalleryDestination (val incidentUuid: String,
                                  val mediaPosition: Int,
                                  val canAddAfterMedia: Boolean,
                                  val capturedType: IncidentContentCapturedType) : ParcelableScreen {
	@Composable
	override fun Content() {
		val navigator = LocalNavigator.currentOrThrow
		val viewModel = koinInject<TabShellViewModel>()
		// With the Unit key, the refresh runs once each time the screen enters composition, not on
		// recomposition.
		LaunchedEffect(Unit) {
			viewModel.refresh()
		}
		val incidentArgs = NavigationArgs.IncidentArgs(incidentUuid)
		// The gallery view model is created once and kept in the holder
		if (IncidentGalleryViewModelHolder.instance == null) {
			IncidentGalleryViewModelHolder.instance = IncidentGalleryViewModel(incidentArgs,
				IncidentGalleryViewModelHolder.get<DataPair>(),
				IncidentGalleryViewModelHolder.get<IncidentEventUseCase>(),
				IncidentGalleryViewModelHolder.get<LocalMediaRepository>(),
				IncidentGalleryViewModelHolder.get<NetworkMonitor>())
		}
		// Cannot be null here, because the block above fills the holder whenever it is empty.
		val incidentGalleryViewModel = IncidentGalleryViewModelHolder.instance!!
		// Clearing the holder on dispose means the next opening builds a fresh view model with
		// that screen's incident arguments.
		DisposableEffect(Unit) {
			onDispose {
				IncidentGalleryViewModelHolder.instance = null
			}
		}
		// A null value means no editor is open; remember keeps the value across recompositions.
		val mediaState = remember { mutableStateOf<NavigationArgs.CameraEditorArgs?>(null) }
		Box(
			modifier = Modifier
		) {
			GalleryScreen(incidentArgs,
				mediaPosition = mediaPosition,
				canAddAfterMedia = canAddAfterMedia,
				capturedType = capturedType,
				{
					navigator.pop()
				},
				{ mediaArgs ->
					mediaState.value = mediaArgs
				},
				null)
			mediaState.value?.let {
				// An edit adds the media and a delete removes the file path. The trailing lambda
				// only closes the editor. Every path sets mediaState back to null, which hides the
				// editor.
				val onResult = photoEditorResult(it, { editedMedia ->
					incidentGalleryViewModel.addMedia(editedMedia)
					mediaState.value = null
				}, { deletedPath ->
					incidentGalleryViewModel.removeMedia(deletedPath)
					mediaState.value = null
				}) { mediaState.value = null }
				PhotoEditorScreen(it.media, it.isSingleCapture, onResult, onResult, Modifier)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(incidentUuid)
		dest.writeInt(mediaPosition)
		// Booleans travel as 1 or 0. On reading, any nonzero value becomes true.
		dest.writeInt(if (canAddAfterMedia) 1 else 0)
		// The enum is stored by name. valueOf throws on reading if no constant has that name.
		dest.writeString(capturedType.name)
	}
	/**
	 * All four fields go into the key, so destinations that differ in any field get different
	 * keys.
	 */
	override val key = "IncidentGalleryDestination $incidentUuid $mediaPosition $canAddAfterMedia $capturedType"
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<IncidentGalleryDestination> = object : Parcelable.Creator<IncidentGalleryDestination> {

			override fun createFromParcel(source: Parcel) =
				IncidentGalleryDestination(source.readString()!!,
					source.readInt(),
					source.readInt() != 0,
					IncidentContentCapturedType.valueOf(source.readString()!!))

			override fun newArray(size: Int): Array<IncidentGalleryDestination?> = arrayOfNulls(size)
		}
	}

	override fun equals(other: Any?): Boolean {
		if(this === other)
			return true
		if(other !is IncidentGalleryDestination)
			return false
		// Equality uses the same four fields as the key.
		return incidentUuid == other.incidentUuid && mediaPosition == other.mediaPosition && canAddAfterMedia == other.canAddAfterMedia && capturedType == other.capturedType
	}
}
