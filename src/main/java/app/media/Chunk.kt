/*
 * Holds a 16-bit sample buffer with its time, stretch factor and release callback; EMPTY has zero
 * capacity and releases nothing.
 */
package app.media

import java.nio.ShortBuffer

data class Chunk(
    val buffer: ShortBuffer,
    val timeUs: Long,
    val timeStretch: Double,
    val release: () -> Unit
) {

    companion object {
        val EMPTY = Chunk(
            buffer = ShortBuffer.allocate(0),
            timeUs = 0L,
            timeStretch = 0.0,
            release = {}
        )
    }
}
