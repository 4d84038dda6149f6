// R8-renamed name (Kotlin users): androidx.lifecycle.w_2 is androidx.lifecycle.MutableLiveData.
package androidx.lifecycle

typealias w_2<T> = MutableLiveData<T>
