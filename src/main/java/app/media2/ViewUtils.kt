/*
 * Provides view and audio helpers: wrapping a MediaViewerEffect's bitmap in a Canvas, converting
 * touch positions to map screen coordinates, throw helpers typed Nothing, and a ChannelConverter
 * that writes each input short twice. convertFrames doubles counts to match, and createBufferPool
 * sizes its pool from the file size within fixed bounds.
 */
package app.media2

import android.graphics.Canvas
import android.view.MotionEvent
import app.fenvotro.GroupScreenUpdater
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.measurement.internal.M_2
import com.google.android.gms.measurement.internal.O_2
import com.mapbox.maps.ScreenCoordinate
import state.FolderState
import graphics.CanvasDefaults
import graphics.CreateGroupReference
import graphics.MediaViewerBitmaps
import graphics.MediaViewerEffect
import java.nio.ShortBuffer
import java.util.NoSuchElementException
import bufferpool.RemoveAccountReference

object ViewUtils : ChannelConverter, FolderState, M_2 {
    fun MediaViewerEffect.createCanvas(): CreateGroupReference {
        // Makes sure the shared canvas holder is initialised first
        CanvasDefaults.canvasDefault
        val result = CreateGroupReference()
        // The canvas draws into the bitmap that MediaViewerBitmaps.toBitmap returns for this
        // effect.
        result.canvas = Canvas(MediaViewerBitmaps.toBitmap(this))
        return result
    }

    fun MotionEvent.toScreenCoordinate() = ScreenCoordinate(x.toDouble(), y.toDouble())

    /**
     * Returning Nothing lets callers use these helpers in expressions, e.g. value ?:
     * throwIllegalArgument("...").
     */
    fun throwIllegalArgument(message: String): Nothing {
        throw IllegalArgumentException(message)
    }

    fun throwIndexOutOfBounds(message: String): Nothing {
        throw IndexOutOfBoundsException(message)
    }

    fun throwNoSuchElement(message: String): Nothing {
        throw NoSuchElementException(message)
    }

    override fun ShortBuffer.processSamples(outputBuffer: ShortBuffer) {
        // E.g. 100 input shorts and room for 150 output shorts give 75 reads and 150 writes,
        // leaving 25 unread.
        val count = minOf(remaining(), outputBuffer.remaining() / 2)
        for (i in 0 until count) {
            val sample = get()
            outputBuffer.put(sample)
            outputBuffer.put(sample)
        }
    }

    override fun Int.convertFrames() = this * 2

    // Clamps the pool size between 4 KiB and 1 MiB.
    override fun createBufferPool(videoFileSize: Int): RemoveAccountReference {
        val videoSizeLessThanMax = minOf(1024 * 1024, videoFileSize)
        // E.g. 500 becomes 4096, 2,000,000 becomes 1,048,576, and 65536 is kept.
        val poolSize = maxOf(4096, videoSizeLessThanMax) // min 4k
        return RemoveAccountReference(allocator = GroupScreenUpdater(), poolSize = poolSize)
    }

    override fun zza(): Any {
        // Makes sure the measurement holder class is initialised first
        O_2.a
        return zzpb.zzb()
    }
}
