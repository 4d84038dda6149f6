package app.content.firestore

import android.net.Uri
import java.io.File

/** Turns a content url or a path on this device into the URI string the image loaders load. */
object UrlResolver {
    /** A path on this device (it starts with "/") becomes a file URI; a url stays as it is. */
    fun resolve(url: String): String = if (url.startsWith("/")) Uri.fromFile(File(url)).toString() else url
}

/** A video's url or path: it ends in ".mp4" (before any query), as the app names its videos. */
fun isVideoUrl(url: String): Boolean = url.substringBefore('?').endsWith(".mp4")

/** The model Glide loads an image's url or path by. */
fun String.toImageModel(): Any = Uri.parse(UrlResolver.resolve(trim()))

/** The model Glide loads a video's url or path by (the loader asks for a frame of it). */
fun String.toVideoModel(): Any = toImageModel()
