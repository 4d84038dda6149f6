// R8-renamed name (Kotlin users): androidx.lifecycle.T_2 is androidx.lifecycle.ViewModelStoreOwner. Java users rename in place.
package androidx.lifecycle

typealias T_2 = ViewModelStoreOwner
