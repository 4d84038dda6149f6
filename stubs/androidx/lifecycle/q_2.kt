// R8-renamed name (Kotlin users): androidx.lifecycle.q_2 is androidx.lifecycle.LifecycleOwner. Java users rename in place.
package androidx.lifecycle

typealias q_2 = LifecycleOwner
