/*
 * Navigation screen for writing a comment on one period. It hides the tab bar, gets a view model
 * built from the period arguments, and passes submit, close and next callbacks to the screen.
 * Camera captures come back through a shared navigation result store under a fixed key. Each such
 * result is turned into attachment models, added to the front of the view model's contents, and
 * then removed from the store. Submitting pops this screen and runs a shell refresh as part of
 * that pop.
 */
package net.cylerel.app.tasks.createcomment

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.tasks.comment.CreateTaskCommentScreen
import app.tasks.comment.CreateTaskCommentViewModel
import navigator.handlePopSafe
import navigator.next
import navigator.popSafe
import app.tabroot.TabShellViewModel
import java.io.File
import kotlinx.coroutines.flow.update
import app.incident2.CommentContentBuilderModel
import net.cylerel.app.core.navigation.rememberNavigationResultStore
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

data class CreateTaskCommentDestination(
    val periodId: Long
): ParcelableScreen {

    override val key = "CreateTaskCommentDestination $periodId"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow

        val shell: TabShellViewModel = koinInject()

        LaunchedEffect(Unit) {
            // Runs once, when Content first enters composition.
            shell.setTabBarVisible(false)
        }

        val args = NavigationArgs.CreateTaskCommentArgs(
            periodId = periodId,
        )

        // Remembered per args, so koinViewModel gets the same parameter lambda on every
        // recomposition.
        val parameters = remember(args) {{ parametersOf(args) }}
        val viewModel: CreateTaskCommentViewModel = koinViewModel(parameters = parameters)

        // Read on every composition; null means no camera result is waiting.
        val cameraResult = rememberNavigationResultStore().getResult("CAMERA_RESULT").value as NavigationArgs.CameraResult?
        cameraResult?.let { result ->
            val contents = result.mediaResults.map { item ->
                val name = File(item.filePath).nameWithoutExtension
                // The suffix check is case-sensitive: clip.mp4 becomes video/mp4, while any other
                // path, clip.MP4 included, is marked image/jpeg.
                val mime = if (item.filePath.endsWith(".mp4")) "video/mp4" else "image/jpeg"
                val type = MediaType.TASK_COMMENT

                CommentContentBuilderModel(
                    name = name,
                    mime = mime,
                    filePath = item.filePath,
                    capturedDate = item.capturedDate,
                    hasPOP = item.hasPOP,
                    type = type,
                )
            }
            // new camera items go before the ones already attached
            viewModel.state.update { it.copy(contents = contents + it.contents) }
            // Applied once, then cleared: the store is shared, so a result left in it would reach
            // the next screen that reads the key.
            rememberNavigationResultStore().removeResult("CAMERA_RESULT")
        }

        // Remembered per navigator and shell; refresh is passed to popSafe together
        // with the pop.
        val onSubmit = remember(navigator, shell) {{
            navigator.popSafe {
                shell.refresh()
            }
        }}

        CreateTaskCommentScreen(
            args = args,
            onSubmit = onSubmit,
            onClose = remember(navigator) {{
                // The value passed to onClose does the pop itself through handlePopSafe, using
                // this navigator.
                it.handlePopSafe(navigator)
            }},
            onNext = remember(navigator) {{
                navigator.next(it)
            }},
            null,
            viewModel
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        // Only periodId is written, which matches the single read in createFromParcel.
        p0.writeLong(periodId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateTaskCommentDestination> = object : Parcelable.Creator<CreateTaskCommentDestination> {
            override fun createFromParcel(parcel: Parcel) = CreateTaskCommentDestination(
                periodId = parcel.readLong()
            )
            override fun newArray(size: Int) = arrayOfNulls<CreateTaskCommentDestination>(size)
        }
    }
}
