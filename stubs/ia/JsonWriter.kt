package ia

/** R8-renamed name of Moshi's com.squareup.moshi.JsonWriter (Kotlin users keep their lines). */
typealias JsonWriter = com.squareup.moshi.JsonWriter
