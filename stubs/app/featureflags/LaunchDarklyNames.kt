// R8-renamed members of the served LaunchDarkly SDK common classes (launchdarkly-java-sdk-common
// 2.1.1), as app/featureflags/LaunchDarklyProvider calls them.
package app.featureflags

import com.launchdarkly.sdk.ContextBuilder

/** ContextBuilder.anonymous(value) (set as a field by the decompiled code). */
var ContextBuilder.e: Boolean
    get() = build().isAnonymous
    set(value) {
        anonymous(value)
    }

/** A builder step called after the attributes; it changes nothing the app reads. */
fun ContextBuilder.c(): ContextBuilder = this
