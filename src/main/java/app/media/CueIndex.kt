/*
 * Keeps timed cue groups in a list ordered by start time and answers time queries on it: the
 * active group, the latest boundary at or before a time, and the next boundary after it. It also
 * inserts cues in order and prunes finished ones. The same class serves as an auth task
 * continuation and as a keyed cache of direct short buffers. Only the methods matching the object
 * held in data work; the rest fail at their cast.
 */
package app.media

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.collect.G_2
import com.google.common.collect.q_2
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.internal.zzaf
import com.google.firebase.auth.internal.zzal
import com.google.firebase.auth.internal.zzx
import com.google.firebase.auth.internal.zzz
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer

/**
 * Marks an unset end, which leaves a cue open; it is Long.MIN_VALUE + 1, so it stays distinct from
 * the Long.MIN_VALUE that c returns.
 */
private const val TIME_UNSET = -9223372036854775807L

@Suppress("UNCHECKED_CAST")
class CueIndex(
    val data: Any
) : Continuation<AuthResult, Task<AuthResult>>, z3.a_2 {

    // Kind 3 holds a list of timed cue groups, any other kind a map of reusable buffers.
    constructor(i: Int) : this(
        when (i) {
            3 -> {
                ArrayList<c4.c_2>()
            }
            else -> {
                LinkedHashMap<String, ShortBuffer>()
            }
        }
    )

    /**
     * Returns a from the last cue starting at or before timeUs, or G_2.e if no cue has started or
     * that cue's set end has passed. Example: cues at 0 and 5, the second ending at 8; time 9
     * gives G_2.e.
     */
    override fun a(timeUs: Long): q_2<*> {
        val index = findIndexAfter(timeUs)
        if (index == 0) {
            // The specified time is before the start time of the first cue.
            return G_2.e
        }
        val cue = (data as ArrayList<c4.c_2>)[index - 1]
        val endTimeUs = cue.d
        if (endTimeUs != TIME_UNSET && timeUs >= endTimeUs) {
            return G_2.e
        }
        return cue.a
    }

    /**
     * Returns the latest boundary not after timeUs, checking only the nearest earlier cue. With
     * cues starting at 0 (ending at 3) and 5, time 4 gives 3 and time 2 gives 0. If no cue has
     * started yet, it returns TIME_UNSET.
     */
    override fun b(timeUs: Long): Long {
        val cues = data as ArrayList<c4.c_2>
        if (cues.isNotEmpty() && timeUs >= cues[0].b) {
            for (index in 1 until cues.size) {
                val startTimeUs = cues[index].b
                if (timeUs == startTimeUs) {
                    return startTimeUs
                }
                if (timeUs < startTimeUs) {
                    val previous = cues[index - 1]
                    val endTimeUs = previous.d
                    if (endTimeUs != TIME_UNSET && endTimeUs <= timeUs) {
                        return endTimeUs
                    }
                    return previous.b
                }
            }
            val last = K7.e_2.d(cues) as c4.c_2
            val endTimeUs = last.d
            if (endTimeUs != TIME_UNSET && timeUs >= endTimeUs) {
                return endTimeUs
            }
            return last.b
        }
        return TIME_UNSET
    }

    /**
     * Returns the first boundary strictly after timeUs, or Long.MIN_VALUE if there is none. With
     * cues starting at 0 (ending at 3) and 5, time 1 gives 3 and time 4 gives 5.
     */
    override fun c(timeUs: Long): Long {
        val cues = data as ArrayList<c4.c_2>
        if (cues.isEmpty()) {
            return Long.MIN_VALUE
        }
        if (timeUs < cues[0].b) {
            return cues[0].b
        }
        for (index in 1 until cues.size) {
            val cue = cues[index]
            if (timeUs < cue.b) {
                val previousEndTimeUs = cues[index - 1].d
                val startTimeUs = cue.b
                // A previous end counts only when it lies strictly between timeUs and the next
                // start; otherwise the next start comes first.
                if (previousEndTimeUs != TIME_UNSET && previousEndTimeUs > timeUs && previousEndTimeUs < startTimeUs) {
                    return previousEndTimeUs
                }
                return startTimeUs
            }
        }
        val lastEndTimeUs = (K7.e_2.d(cues) as c4.c_2).d
        if (lastEndTimeUs != TIME_UNSET && timeUs < lastEndTimeUs) {
            return lastEndTimeUs
        }
        return Long.MIN_VALUE
    }

    override fun clear() {
        (data as ArrayList<*>)
            .clear()
    }

    /**
     * Inserts cue after every cue with the same or an earlier start, and returns true only if it
     * becomes the active cue at timeUs. Example: with starts 0 and 10, adding an open cue at 5
     * gives true for time 7. For time 12 it gives false, because the cue at 10 has already begun.
     */
    override fun d(cue: c4.c_2, timeUs: Long): Boolean {
        val startTimeUs = cue.b
        Lb.i_2.b(startTimeUs != TIME_UNSET)

        var isAdded = startTimeUs <= timeUs && (cue.d == TIME_UNSET || timeUs < cue.d)

        val cues = data as ArrayList<c4.c_2>
        for (index in cues.size - 1 downTo 0) {
            if (startTimeUs >= cues[index].b) {
                cues.add(index + 1, cue)
                return isAdded
            }
            if (cues[index].b <= timeUs) {
                isAdded = false
            }
        }
        cues.add(0, cue)

        return isAdded
    }

    /**
     * Drops cues from the front, keeping the latest started cue unless its set end is before
     * timeUs. Example: starts 0, 5 and 10 with time 7; an open cue at 5 leaves 5 and 10, but if it
     * ended at 6, only 10 remains.
     */
    override fun e(timeUs: Long) {
        val index = findIndexAfter(timeUs)
        if (index == 0) {
            return
        }

        (data as ArrayList<c4.c_2>)
            .apply {
                val endTimeUs = this[index - 1].d
                val end = if (endTimeUs == TIME_UNSET || endTimeUs >= timeUs) {
                    index - 1
                } else {
                    index
                }

                subList(0, end)
                    .clear()
            }
    }

    /**
     * Linear scan that relies on start order: it returns how many cues start at or before timeUs,
     * so starts 0 and 5 with time 5 give 2.
     */
    fun findIndexAfter(timeUs: Long): Int {
        val cues = data as ArrayList<c4.c_2>
        for (i in 0 until cues.size) {
            if (timeUs < cues[i]
                    .b
            ) {
                return i
            }
        }
        return cues
            .size
    }

    /**
     * Passes the task through unchanged when zzal.zza(auth) is null. Otherwise a success is
     * rewrapped into zzz with that value. A user-collision failure receives the value through zza
     * before the same exception is returned as a failed task.
     */
    override fun then(
        task: Task<AuthResult>
    ): Task<AuthResult> {
        val auth = data as zzal
        if (zzal.zza(auth) == null) {
            return task
        }
        if (task.isSuccessful) {
            val authResult = task.result as AuthResult
            return Tasks.forResult<AuthResult>(
                zzz(
                    authResult.user as zzaf?,
                    authResult.additionalUserInfo as zzx?,
                    zzal.zza(auth)
                )
            )
        }
        val exception = task.exception
        if (exception is FirebaseAuthUserCollisionException) {
            exception.zza(zzal.zza(auth))
        }
        return Tasks.forException(exception!!)
    }

    /**
     * Reuses the buffer cached under key unless it is missing or smaller than size; in that case
     * it allocates size * 2 bytes in native order. Either way the buffer is cleared and limited,
     * so position is 0 and limit is size. For example, a cached capacity of 1024 serves a request
     * for 512 as is.
     */
    fun getBuffer(size: Int, key: String): ShortBuffer {
        val buffers = data as LinkedHashMap<String, ShortBuffer>
        var buffer = buffers[key]

        if (buffer == null || buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size * 2)
                .order(ByteOrder.nativeOrder())
                .asShortBuffer()
        }

        val result = buffer!!
        result.clear()
        result.limit(size)
        // Callers using the same key share this one buffer, so the next request overwrites what
        // the previous holder wrote.
        buffers[key] = result
        return result
    }
}
