// R8-merged lambda class of the app (not a library name): `W4_2(1)` is the avatar's Glide request
// transform (UserAvatarContent): the image fills its square, cropped at the centre.
@file:Suppress("ClassName")

package K0

import com.bumptech.glide.RequestBuilder

class W4_2(private val kind: Int) : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(request: RequestBuilder<*>): RequestBuilder<*> = request.centerCrop()
}
