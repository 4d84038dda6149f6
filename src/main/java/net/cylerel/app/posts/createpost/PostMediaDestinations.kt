package net.cylerel.app.posts.createpost

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.posts.createpost.ContentViewerArgs
import app.prefs.AppPreferences
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.R
import net.cylerel.app.admin.sensors.CameraDestination
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.posts.sharepost.SharePostDestination
import org.koin.compose.koinInject

/*
 * The screens the first commit's post and comment writers push and no file holds: the camera
 * (PreviewDestination), the users and groups a post goes to or the users a comment mentions
 * (SearchDestination) and the media viewer (AllMediaDestination).
 */

/** The suggestion a post's writer offers (a user or a group). */
typealias PostCreateSuggestionUIModel = app.posts.createpost.PostCreateSuggestion

/** Voyager's push, under the argument name the post writer's destination gives it. */
internal fun Navigator.push(destination: Screen) = push(item = destination)

/**
 * The camera of the post and comment writers: the app's camera (CameraDestination) for up to ten
 * photos; what is taken goes back as "CAMERA_RESULT". [initialPage] is the number of media the
 * writer already holds (the post writer opens it with none).
 */
@Parcelize
data class PreviewDestination(val initialPage: Int = 0) : ParcelableScreen {

    constructor(initialPage: NavigationArgs.CreatePostArgs?) : this(0)

    @IgnoredOnParcel
    override val key = uniqueScreenKey

    @Composable
    override fun Content() {
        CameraDestination(selectionLimit = 10).Content()
    }
}

/**
 * Picks the users a post goes to or a comment mentions (not the signed-in user), and the groups a
 * post goes to: the app's share screen (SharePostDestination), [target] and the groups
 * [currentTextValue] picked from the start; the comment writer passes no groups and is offered none.
 * Done hands them back as "SHARE_POST_RESULT".
 */
@Parcelize
data class SearchDestination(
    val target: List<String>,
    val currentTextValue: List<String>? = null,
) : ParcelableScreen {

    @IgnoredOnParcel
    override val key = uniqueScreenKey

    @Composable
    override fun Content() {
        val me = koinInject<AppPreferences>().getCurrentUserId()
        SharePostDestination(
            NavigationArgs.SharePostArgs(
                target.mapNotNull(String::toLongOrNull).toSet(), currentTextValue.orEmpty().mapNotNull(String::toLongOrNull).toSet(),
                me, currentTextValue != null, null,
            ),
        ).Content()
    }
}

/** The media viewer: the photos and videos of [index], a page each, opened at its first one. */
@Parcelize
data class AllMediaDestination(val index: ContentViewerArgs) : ParcelableScreen {

    @IgnoredOnParcel
    override val key = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val pagerState = rememberPagerState(index.initialIndex) { index.urls.size }
        Column(Modifier.fillMaxSize()) {
            TextButton(onClick = { navigator.pop() }) { Text(stringResource(R.string.posts_back)) }
            Text(stringResource(R.string.posts_media_page, pagerState.currentPage + 1, index.urls.size))
            HorizontalPager(pagerState, Modifier.fillMaxWidth().weight(1f)) { page ->
                GlideImage(
                    imageModel = { index.urls[page] },
                    modifier = Modifier.fillMaxSize(),
                    imageOptions = ImageOptions(
                        contentScale = ContentScale.Fit,
                        contentDescription = stringResource(R.string.posts_photo),
                    ),
                )
            }
        }
    }
}
