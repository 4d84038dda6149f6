/*
 * Supplies three static factories and a one-line M_2 override that returns zzpb.zzC() converted
 * with toInt. a builds a mutable Android Bitmap from a config id and chooses its
 * android.graphics.ColorSpace by comparing an RgbSpace with the library's named spaces. b creates
 * an ImageReader and wraps it in c_2, and c builds an a_2 from a paging item source and a block.
 * The factories keep no state between calls, so they can be called in any order.
 */
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.media.ImageReader
import android.os.Build

import colorspace.NamedSpaces
import colorspace.RgbSpace

import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.measurement.internal.M_2

import graphics.BitmapConfigs
import graphics.BitmapImage
import graphics.EotfAdapter
import graphics.OetfAdapter

class U_2 : M_2 {

    override fun zza(): Any {
        val list = com.google.android.gms.measurement.internal.O_2.a
        return zzpb.zzC().toInt()
    }

    companion object {

        // Creates a mutable bitmap whose Android color space matches the sRGB named space.
        @JvmStatic
        fun a(width: Int, height: Int, configId: Int): BitmapImage {
            // With this value the first test below matches, so the bitmap's space is always
            // ColorSpace.Named.SRGB.
            val colorSpace: RgbSpace = NamedSpaces.srgb
            BitmapConfigs.toBitmapConfig(configId)
            val sdkInt = Build.VERSION.SDK_INT
            val config = BitmapConfigs.toBitmapConfig(configId)
            val space: ColorSpace
            // Each named space is compared by equality in turn and mapped to the Android constant
            // of the same name, and the first match wins.
            if (colorSpace == NamedSpaces.srgb) {
                space = ColorSpace.get(ColorSpace.Named.SRGB)
            } else if (colorSpace == NamedSpaces.aces) {
                space = ColorSpace.get(ColorSpace.Named.ACES)
            } else if (colorSpace == NamedSpaces.acescg) {
                space = ColorSpace.get(ColorSpace.Named.ACESCG)
            } else if (colorSpace == NamedSpaces.adobeRgb) {
                space = ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
            } else if (colorSpace == NamedSpaces.bt2020) {
                space = ColorSpace.get(ColorSpace.Named.BT2020)
            } else if (colorSpace == NamedSpaces.bt709) {
                space = ColorSpace.get(ColorSpace.Named.BT709)
            } else if (colorSpace == NamedSpaces.cieLab) {
                space = ColorSpace.get(ColorSpace.Named.CIE_LAB)
            } else if (colorSpace == NamedSpaces.cieXyz) {
                space = ColorSpace.get(ColorSpace.Named.CIE_XYZ)
            } else if (colorSpace == NamedSpaces.dciP3) {
                space = ColorSpace.get(ColorSpace.Named.DCI_P3)
            } else if (colorSpace == NamedSpaces.displayP3) {
                space = ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
            } else if (colorSpace == NamedSpaces.extendedSrgb) {
                space = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
            } else if (colorSpace == NamedSpaces.linearExtendedSrgb) {
                space = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
            } else if (colorSpace == NamedSpaces.linearSrgb) {
                space = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
            } else if (colorSpace == NamedSpaces.ntsc1953) {
                space = ColorSpace.get(ColorSpace.Named.NTSC_1953)
            } else if (colorSpace == NamedSpaces.proPhotoRgb) {
                space = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
            } else if (colorSpace == NamedSpaces.smpteC) {
                space = ColorSpace.get(ColorSpace.Named.SMPTE_C)
            } else {
                var parameters: ColorSpace.Rgb.TransferParameters? = null
                var hdrSpace: ColorSpace? = null
                // ColorSpace.Named has BT2020_HLG and BT2020_PQ only from API 34. Below that level
                // these two spaces fall through to the generic ColorSpace.Rgb build.
                if (sdkInt >= 34) {
                    hdrSpace = if (colorSpace == NamedSpaces.bt2020Hlg) {
                        ColorSpace.get(ColorSpace.Named.BT2020_HLG)
                    } else if (colorSpace == NamedSpaces.bt2020Pq) {
                        ColorSpace.get(ColorSpace.Named.BT2020_PQ)
                    } else {
                        null
                    }
                }
                space = if (hdrSpace != null) {
                    hdrSpace
                } else if (colorSpace != null) {
                    val whitePoint = colorSpace.whitePoint.toXyz()
                    val transfer = colorSpace.transferParameters
                    if (transfer != null) {
                        // Android's TransferParameters takes a through g in that order. Here the
                        // source's b..g fill Android's a..f, and the source's a fills g.
                        parameters = ColorSpace.Rgb.TransferParameters(
                            transfer.b,
                            transfer.c,
                            transfer.d,
                            transfer.e,
                            transfer.f,
                            transfer.g,
                            transfer.a
                        )
                    }
                    // The parametric constructor is used only when the source space has transfer
                    // parameters. Otherwise its OETF and EOTF go in as function adapters, with the
                    // source's min and max as the component range.
                    if (parameters != null) {
                        ColorSpace.Rgb(colorSpace.name, colorSpace.primaries, whitePoint, parameters)
                    } else {
                        ColorSpace.Rgb(
                            colorSpace.name,
                            colorSpace.primaries,
                            whitePoint,
                            OetfAdapter(colorSpace.oetf),
                            EotfAdapter(colorSpace.eotf),
                            colorSpace.min,
                            colorSpace.max
                        )
                    }
                } else {
                    ColorSpace.get(ColorSpace.Named.SRGB)
                }
            }
            // hasAlpha is passed as true and the bitmap is mutable. createBitmap throws
            // IllegalArgumentException when width or height is not positive.
            val bitmap = Bitmap.createBitmap(null, width, height, config, true, space)
            return BitmapImage(bitmap)
        }

        @JvmStatic
        fun b(width: Int, height: Int, format: Int, maxImages: Int): c_2 {
            // ImageReader.newInstance throws IllegalArgumentException for a width or height below
            // 1, or for maxImages below 1.
            val reader = ImageReader.newInstance(width, height, format, maxImages)
            return c_2(reader)
        }

        @JvmStatic
        fun c(items: androidx.paging.compose.d_2, block: (Any?) -> Any?): androidx.paging.compose.a_2 =
            androidx.paging.compose.a_2(items, block)
    }
}
