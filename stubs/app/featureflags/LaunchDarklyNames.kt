// R8-renamed members of the served LaunchDarkly SDK common classes (launchdarkly-java-sdk-common
// 2.1.1), as app/featureflags/LaunchDarklyProvider calls them; each hands on to the real member.
package app.featureflags

import com.launchdarkly.sdk.ContextBuilder
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue

/** ContextBuilder.anonymous(value) (set as a field by the decompiled code). */
var ContextBuilder.e: Boolean
    get() = build().isAnonymous
    set(value) {
        anonymous(value)
    }

/** ContextBuilder.set(name, value). */
fun ContextBuilder.e(name: String, value: String): ContextBuilder = set(name, value)

/** ContextBuilder.set(name, value) for an LDValue. */
fun ContextBuilder.d(name: String, value: LDValue): ContextBuilder = set(name, value)

/** A builder step called after the attributes; it changes nothing the app reads. */
fun ContextBuilder.c(): ContextBuilder = this

/** ContextBuilder.build(). */
fun ContextBuilder.a(): LDContext = build()

/** LDContext.isValid(). */
fun LDContext.p(): Boolean = isValid

/** LDContext.getError(). */
fun LDContext.c(): String? = error

/** LDValue.booleanValue(). */
fun LDValue.a(): Boolean = booleanValue()

/** LDValue.Converter.fromType(value) (LDValue.Convert.Long turns a group id into an LDValue). */
fun LDValue.Converter<Long>.a(value: Long): LDValue = fromType(value)

