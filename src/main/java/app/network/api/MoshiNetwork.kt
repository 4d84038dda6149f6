package app.network.api

/** The network models' JSON reader under the name MapUrlTokenAppender calls (hands on to MoshiJson). */
object MoshiNetwork {
    fun <T> fromJson(type: Class<T>, value: String): T? = MoshiJson.getMoshi().adapter(type).fromJson(value)
}
