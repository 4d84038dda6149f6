package ia

/** R8-renamed name of Moshi's com.squareup.moshi.Moshi (Kotlin users keep their lines). */
typealias Moshi = com.squareup.moshi.Moshi
