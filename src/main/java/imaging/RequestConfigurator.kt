package imaging

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.BaseRequestOptions

/** Applies the image loaders' two switches to a Glide request, in place. */
object RequestConfigurator {
    /** [centerCrop] crops the image to fill the view; [disableCache] keeps it out of the memory and disk caches. */
    fun configure(request: BaseRequestOptions<*>, centerCrop: Boolean, disableCache: Boolean) {
        if (centerCrop) request.centerCrop()
        if (disableCache) request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    }
}
