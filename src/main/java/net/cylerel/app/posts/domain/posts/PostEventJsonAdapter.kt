/*
 * Reads and writes PostEvent as a JSON object with the keys postUuid, date and userId. Adapters
 * for each field are fetched from the supplied Moshi once, at construction, and then reused.
 * fromJson fills nullable locals while keys arrive in any order, then builds the event once the
 * object ends. toJson writes the three fields in a fixed order.
 */
package net.cylerel.app.posts.domain.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class PostEventJsonAdapter(moshi: Moshi) : JsonAdapter<PostEvent>() {
    /**
     * selectName returns a name's index in this list, and the when branches below match on those
     * indices, so reordering the list means changing the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("postUuid", "date", "userId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "postUuid")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")
    /**
     * The primitive long class is used, so the Long field is read and written as a plain JSON
     * number.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): PostEvent {
        var string: String? = null
        var date: Date? = null
        var long: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, while an absent key is only caught after
                // the loop. A repeated key simply overwrites the earlier value.
                0 -> string = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "postUuid",
                    "postUuid",
                    reader
                )
                1 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                2 -> long = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId",
                    "userId",
                    reader
                )
            }
        }
        reader.endObject()
        // Each required field that never appeared throws missingProperty, checked in the order
        // postUuid, date, userId.
        return PostEvent(
            postUuid = string ?: throw Util.missingProperty("postUuid", "postUuid", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            userId = long ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("postUuid")
        stringAdapter.toJson(writer, value_.postUuid)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    /**
     * The 31 passed to buildString is only the initial capacity of the builder.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("PostEvent")
        append(')')
    }
}
