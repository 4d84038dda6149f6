package app.compose.internal

import androidx.compose.runtime.A0_2
import androidx.compose.runtime.B0_2
import androidx.compose.runtime.i_2
import kotlin.Function as n_2
import androidx.compose.runtime.B
import androidx.compose.runtime.I
import androidx.compose.runtime.a_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.b
import androidx.compose.runtime.c

object ComposableLambdas {
    // Object key of the replace group that holds a composable lambda.
    @JvmField
    val sentinel: Any = Any()

    // Shifts bits left by 3 bits per slot plus 1; slot numbers wrap every 10.
    @JvmStatic
    fun packShift(bits: Int, slot: Int): Int {
        // For example, bits=1 and slot=12 gives 12%10*3+1 = 7, so the result is 128.
        return bits shl (slot % 10 * 3 + 1)
    }

    @JvmStatic
    fun composableLambda(composer: i_2, key: Int, block: n_2<*>): ComposableLambda {
        // The key is rotated left by 1 before use. The group opened here is closed by I() on both
        // return paths.
        composer.B(Integer.rotateLeft(key, 1), sentinel)
        val remembered = composer.w()
        // When the stored value is not i_2.a_2.a, the stored lambda is kept and only its block is
        // replaced, so the same instance is returned.
        if (remembered !== i_2.a_2.a) {
            val existing = remembered as ComposableLambda
            existing.k(block)
            composer.I()
            return existing
        }
        val created = ComposableLambda(key, true, block)
        composer.p(created)
        composer.I()
        return created
    }

    @JvmStatic
    fun rememberComposableLambda(key: Int, block: n_2<*>, composer: i_2): ComposableLambda {
        val composableLambda: ComposableLambda
        val remembered = composer.w()
        if (remembered !== i_2.a_2.a) {
            composableLambda = remembered as ComposableLambda
        } else {
            composableLambda = ComposableLambda(key, true, block)
            composer.p(composableLambda)
        }
        composableLambda.k(block)
        return composableLambda
    }

    /** The same remembered lambda under the name the AI report's top bar calls (TopAppBarContent). */
    @JvmStatic
    fun rememberLambda(key: Int, block: n_2<*>, composer: i_2): ComposableLambda = rememberComposableLambda(key, block, composer)

    @JvmStatic
    fun statesEquivalent(a: A0_2?, b: A0_2?): Boolean {
        if (a == null) {
            return true
        }
        if (a !is B0_2 || b !is B0_2) {
            return false
        }
        return !a.b() || a == b || a.c == b.c
    }
}
