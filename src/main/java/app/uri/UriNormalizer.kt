package app.uri

import java.net.URI
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object UriNormalizer {
    fun normalizePath(uri: URI, path: String): URI {
        // The uri must parse as an http or https URL, or the non-null assertion throws.
        return uri
            .toString()
            // Get an HttpUrl using OkHttp
            .toHttpUrlOrNull()!!
            .newBuilder()
            // Add the path and let OkHttp encode it correctly
            .addPathSegments(path)
            .build()
            // Remove any empty path segments
            .withoutEmptyPathSegments()
            .toUri()
    }

    private fun HttpUrl.withoutEmptyPathSegments(): HttpUrl {
        val httpUrlBuilder = this.newBuilder()
        // Walk backwards so a removal does not shift the indices still to visit
        for (index in pathSegments.indices.reversed()) {
            // A trailing slash leaves an empty last segment, so that segment is removed as well.
            if (pathSegments[index].isEmpty()) {
                httpUrlBuilder.removePathSegment(index)
            }
        }
        return httpUrlBuilder.build()
    }
}
