/*
 * Groups stateless helpers: capping an AnimatorSet's length, mapping class references between
 * primitive and boxed Java types, angle interpolation, and a ChannelConverter that mixes each pair
 * of consecutive shorts into one. processSamples reads two input shorts per output short, and
 * convertFrames halves a count to match that ratio.
 */
package app.media2

import android.animation.Animator
import android.animation.AnimatorSet
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.measurement.internal.M_2
import com.google.android.gms.measurement.internal.O_2
import mathutil.MathRounding
import java.nio.ShortBuffer
import kotlin.math.pow
import kotlin.reflect.KClass

object MiscUtils : ChannelConverter, M_2 {
    fun limitAnimationDuration(animatorSet: AnimatorSet) {
        val maxDuration = 3500L
        val children: MutableCollection<Animator> = animatorSet.childAnimations
        // An empty set gives null here, and then nothing changes.
        val lastAnimation = children.maxByOrNull { it.startDelay + it.duration }

        if (lastAnimation != null) {
            val combinedDuration = lastAnimation.startDelay + lastAnimation.duration

            if (combinedDuration > maxDuration) {
                // One factor for every child keeps their relative timing; e.g. a last end of 7000
                // ms gives 0.5, so a 1000 ms delay and a 6000 ms duration become 500 and 3000.
                val scale = maxDuration.toDouble() / combinedDuration
                children.forEach { child ->
                    child.startDelay = (child.startDelay * scale).toLong()
                    child.duration = (child.duration * scale).toLong()
                }
            }
        }
    }

    fun Annotation.getAnnotationClass(): KClass<out Annotation> = annotationClass
    fun <T : Any> KClass<T>.toJavaClass(): Class<T> = java
    /**
     * Maps, e.g., Int::class to java.lang.Integer; a non-primitive class comes back unchanged.
     */
    fun KClass<*>.toWrapperClass(): Class<*> = if (java.isPrimitive) {
        when (java.name) {
            "boolean" -> Boolean::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.java
            else -> java
        }
    } else java
    /**
     * Returns null for any non-primitive class that is not one of the boxed types listed.
     */
    fun KClass<*>.toPrimitiveClass(): Class<*>? = if (java.isPrimitive) {
        java
    } else {
        when (java.name) {
            "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
            "java.lang.Character" -> Char::class.javaPrimitiveType
            "java.lang.Byte" -> Byte::class.javaPrimitiveType
            "java.lang.Short" -> Short::class.javaPrimitiveType
            "java.lang.Integer" -> Int::class.javaPrimitiveType
            "java.lang.Long" -> Long::class.javaPrimitiveType
            "java.lang.Float" -> Float::class.javaPrimitiveType
            "java.lang.Double" -> Double::class.javaPrimitiveType
            "java.lang.Void" -> Void.TYPE
            else -> null
        }
    }
    fun Class<*>.toKClass(): KClass<*> = kotlin

    fun Double.interpolateAngle(end: Double): Double {
        // Brings end to within 180 degrees of this, so going from 350 toward 10 gives 370 rather
        // than 10.
        return ((end - this + 540) % 360 - 180 + this).roundToPrecision(precision = 6)
    }

    fun Double.roundToPrecision(precision: Int): Double {
        // Precision 6 scales by one million before rounding and divides back after.
        val scale = 10.0.pow(precision)
        return MathRounding.round(this * scale) / scale
    }

    // Maps a zero-based ordinal to its value (1..3), falling back to the first value
    fun valueForOrdinal(ordinal: Int): Int {
        val values = intArrayOf(1, 2, 3)
        for (value in values) {
            if (value - 1 == ordinal) {
                return value
            }
        }
        return 1
    }

    override fun ShortBuffer.processSamples(outputBuffer: ShortBuffer) {
        // Limited by half the input and by the output space; an odd leftover input short stays
        // unread.
        val count = minOf(remaining() / 2, outputBuffer.remaining())
        for (i in 0 until count) {
            // convert to sigend short to unsigned short
            val sample1 = get().toInt() + 32768
            val sample2 = get().toInt() + 32768
            // A result above 65535 is capped at 65535 so it fits in a short once shifted back.
            val mixed = if (sample1 < 32768 || sample2 < 32768) {
                (sample1 * sample2) / 32768
            } else {
                (sample1 + sample2) * 2 - (sample1 * sample2) / 32768 - 65535
            }.let { if (it >= 65536) 65535 else it }
            // convert back to signed short
            outputBuffer.put((mixed - 32768).toShort())
        }
    }

    /**
     * E.g. 1024 input frames give 512 output frames.
     */
    override fun Int.convertFrames() = this / 2

    override fun zza(): Any {
        // Makes sure the measurement holder class is initialised first
        O_2.a
        return zzpb.zzal()
    }
}
