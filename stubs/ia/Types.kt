package ia

/** R8-renamed name of Moshi's com.squareup.moshi.Types (Kotlin users keep their lines). */
typealias Types = com.squareup.moshi.Types
