/*
 * Builds a box node that holds SensorFormatting.title(sensor), passed to J6_2.b, followed by an
 * image. The box node is set up through composer calls in a fixed order: policy, local map, key
 * hash, then modifier. The image location is picked by content type, resolved through
 * formatting.ImageUrls and passed to Glide's compose integration with a transform that is kept on
 * the composer.
 */
package app.ui.compose

import G0.J6_2

import K0.H4_2

import androidx.compose.runtime.t1_2

import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.LocalPhotoContent
import net.cylerel.app.core.features.PhotoContent
import G0.f
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.G
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.e
import androidx.compose.runtime.h
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.p
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.ui.a_2

class PhotoItemContent(
    val item: sensors.Sensor
) : (androidx.compose.runtime.i_2, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        // Masking with 3 leaves the two low bits, and composer.D() replaces the body only when
        // they equal 2 and h() returns true.
        if (changed and 3 == 2 && composer.h()) {
            composer.D()
        } else {
            val sensor = item
            val baseModifier = androidx.compose.ui.d_2.a_2.a
            composer.L(-1984187335)
            val boxPolicy = androidx.compose.foundation.layout.f_2.d(a1.d_2.a_2.e, false)
            val keyHash = composer.G()
            val localMap = composer.l()
            val boxModifier = androidx.compose.ui.c_2.c(composer, baseModifier)
            val nodeConstructor = y1.e_2.a_2.b_4
            val applier = composer.i()
            var imageSource: String? = null
            // A null from composer.i() ends the call: G0.m0_2.e() runs and then a
            // NullPointerException is thrown before any node is started.
            if (applier == null) {
                G0.m0_2.e()
                throw NullPointerException()
            }
            composer.C()
            if (composer.e()) {
                composer.r(nodeConstructor)
            } else {
                composer.n()
            }
            t1_2.a(composer, y1.e_2.a_2.f, boxPolicy)
            t1_2.a(composer, y1.e_2.a_2.e_4, localMap)
            val setKeyHash = y1.e_2.a_2.g
            if (composer.e() || composer.w() != keyHash) {
                nodes.ComposeNodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            t1_2.a(composer, y1.e_2.a_2.d_4, boxModifier)
            J6_2.b(
                formatting.SensorFormatting.title(sensor), null,
                (composer.j(G0.w0_2.a_5) as G0.v0_2).f(), 0L, N1.o_2.f, null, 0L, U1.h_2(3), 0L, 0,
                false, 0, 0, null, null, composer, 196608, 0, 130522
            )
            val domainModel: ContentDomainModel = sensor.content
            // PhotoContent gives imageUrl when useFullImage is true and previewUrl when it is
            // false, and LocalPhotoContent gives its path. Any other content leaves imageSource
            // null, and that null is still passed to ImageUrls.resolve.
            if (domainModel is PhotoContent) {
                imageSource = if (domainModel.useFullImage) domainModel.imageUrl else domainModel.previewUrl
            } else if (domainModel is LocalPhotoContent) {
                imageSource = domainModel.path
            }
            val imageUrl = formatting.ImageUrls.resolve(imageSource)
            val fillModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.v0_2.c
            composer.L(1088336832)
            var rememberedTransform = composer.w()
            // H4_2(5) is built and stored through composer.p only when w() returns the i_2.a_2.a
            // object. Any other returned value is reused as the transform.
            if (rememberedTransform === androidx.compose.runtime.i_2.a_2.a) {
                rememberedTransform = H4_2(5)
                composer.p(rememberedTransform)
            }
            val requestTransform = rememberedTransform as (Any?) -> Any?
            composer.F()
            com.bumptech.glide.integration.compose.c_2.a(imageUrl, fillModifier, requestTransform, composer, 25008, 6)
            // q() comes before the last F(), which pairs with L(-1984187335). The F() above pairs
            // with L(1088336832).
            composer.q()
            composer.F()
        }
    }
}
