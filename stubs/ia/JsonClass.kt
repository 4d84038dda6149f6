package ia

/** R8-renamed name of Moshi's com.squareup.moshi.JsonClass (Kotlin users keep their lines). */
typealias JsonClass = com.squareup.moshi.JsonClass
