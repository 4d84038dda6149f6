package ia

/** R8-renamed name of Moshi's com.squareup.moshi.JsonAdapter (Kotlin users keep their lines). */
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
