// R8-renamed name (Kotlin users): androidx.lifecycle.O_2 is androidx.lifecycle.ViewModel. Java users rename in place.
package androidx.lifecycle

typealias O_2 = ViewModel
