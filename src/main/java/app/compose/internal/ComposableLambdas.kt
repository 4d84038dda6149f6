package app.compose.internal

import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Composer
import kotlin.Function as n_2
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
    fun composableLambda(composer: Composer, key: Int, block: n_2<*>): ComposableLambda {
        // The key is rotated left by 1 before use. The group opened here is closed by I() on both
        // return paths.
        composer.startMovableGroup(Integer.rotateLeft(key, 1), sentinel)
        val remembered = composer.rememberedValue()
        // When the stored value is not Composer.Empty, the stored lambda is kept and only its block is
        // replaced, so the same instance is returned.
        if (remembered !== Composer.Empty) {
            val existing = remembered as ComposableLambda
            existing.k(block)
            composer.endMovableGroup()
            return existing
        }
        val created = ComposableLambda(key, true, block)
        composer.updateRememberedValue(created)
        composer.endMovableGroup()
        return created
    }

    @JvmStatic
    fun rememberComposableLambda(key: Int, block: n_2<*>, composer: Composer): ComposableLambda {
        val composableLambda: ComposableLambda
        val remembered = composer.rememberedValue()
        if (remembered !== Composer.Empty) {
            composableLambda = remembered as ComposableLambda
        } else {
            composableLambda = ComposableLambda(key, true, block)
            composer.updateRememberedValue(composableLambda)
        }
        composableLambda.k(block)
        return composableLambda
    }

    /** The same remembered lambda under the name the AI report's top bar calls (TopAppBarContent). */
    @JvmStatic
    fun rememberLambda(key: Int, block: n_2<*>, composer: Composer): ComposableLambda = rememberComposableLambda(key, block, composer)

    @JvmStatic
    fun statesEquivalent(a: RecomposeScope?, b: RecomposeScope?): Boolean {
        if (a == null) {
            return true
        }
        if (a !is ScopeUpdateScope || b !is ScopeUpdateScope) {
            return false
        }
        return !a.b() || a == b || a.c == b.c
    }
}
