package app.network.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import java.lang.reflect.Type
import okio.BufferedSource
import app.network.moshi.MoshiConverterFactory

/**
 * One Moshi instance is shared by these helpers and the Retrofit converter.
 */
object MoshiJson {
    /**
     * It is built on first use. The default lazy is synchronized, so every caller gets the same
     * instance.
     */
    private val moshi = lazy {
        // Dates go out and come in as RFC 3339 text (the API models' dates).
        Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
    }

    val lazyConverter = lazy { MoshiConverterFactory.create(getMoshi()) }

    fun getMoshi(): Moshi {
        return moshi.value
    }

    /** A builder holding the app's adapters, for a Moshi with more of them (ZmqService's patch parser). */
    val moshiBuilder: Moshi.Builder get() = getMoshi().newBuilder()

    fun toJson(c: Class<*>, instance: Any?): String {
        @Suppress("UNCHECKED_CAST")
        return (adapterFor(getMoshi(), c) as JsonAdapter<Any?>).toJson(instance)
    }

    /** The JSON of [instance] by its type's adapter (the task feed's sync parameters). */
    inline fun <reified T> toJson(instance: T): String = toJson(T::class.java, instance)

    /** [value] read by T's adapter; null for a JSON null. */
    inline fun <reified T> fromJson(value: String): T? = fromJson(T::class.java, value)

    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(c: Class<T>, value: String): T? {
        return adapterFor(getMoshi(), c).fromJson(value) as T?
    }

    fun skipAnyValue(reader: JsonReader) {
        reader.skipName()
        reader.skipValue()
    }

    /**
     * A parameterized List<itemType> type makes Moshi encode each item with itemType's adapter.
     */
    /** toJsonList under the name (and argument order) the Java insert adapters call. */
    @JvmStatic
    fun toJson(list: List<*>, itemType: Class<*>): String = toJsonList(list, itemType)

    @JvmStatic
    fun toJsonList(list: List<*>, itemType: Class<*>): String {
        val preliminary: Type = Types.newParameterizedType(List::class.java, itemType)
        val adapter = getMoshi().adapter<List<*>>(preliminary)
        return adapter.toJson(list)
    }

    @JvmStatic
    fun fromJsonList(itemType: Class<*>, value: String): List<*>? {
        val preliminary: Type = com.squareup.moshi.Types.newParameterizedType(List::class.java, itemType)
        val adapter = getMoshi().adapter<List<*>>(preliminary)
        return adapter.fromJson(value)
    }

    fun <T> fromJsonValue(c: Class<T>, value: BufferedSource): T? {
        val reader = JsonReader.of(value)

        return adapterFor(getMoshi(), c).fromJson(reader)
    }

    fun <T> adapterFor(moshi: Moshi, c: Class<T>): JsonAdapter<T> {
        // With no qualifier annotations, qualified adapters are never chosen.
        return moshi.adapter<T>(c, emptySet(), null as String?)
    }
}
