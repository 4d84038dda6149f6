/*
 * Glide transformation chosen by two flags. High quality wins and applies center crop, then circle
 * crop. Center crop alone applies only center crop. With neither flag set, the builder is returned
 * unchanged.
 */
package app.ui.compose

import com.bumptech.glide.RequestBuilder

class RequestOptionsConfigurer(
    val isHighQuality: Boolean,
    val isCenterCrop: Boolean,
) : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(
        requestBuilder: RequestBuilder<*>
    ): RequestBuilder<*> =
        when {
            // The builder is cloned before any transform is added, so the caller's builder keeps
            // its own options.
            isHighQuality ->
                requestBuilder
                    .clone()
                    .centerCrop()
                    .circleCrop()
            isCenterCrop ->
                requestBuilder
                    .clone()
                    .centerCrop()
            else -> requestBuilder
        }
}
