/*
 * Builds the body of a translation request and can parse it back. The hand-written adapter beside
 * the model fixes the snake_case names the body carries, target_language and original_text.
 */
package net.cylerel.app.core.translation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** A text to translate (ApiService.translate; core/translation/RequestTranslationCoroutine). */
@JsonClass(generateAdapter = true)
data class TranslationRequestApiModel(
    val target_language: String? = null,
    val original_text: String? = null
)

/** Writes a [TranslationRequestApiModel] as the translation service reads it (Moshi finds it by name). */
class TranslationRequestApiModelJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<TranslationRequestApiModel>() {
    override fun toJson(writer: JsonWriter, value: TranslationRequestApiModel?) {
        // A null model is written as JSON null rather than raising an error.
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // value(null) writes a null. With Moshi's default of not serializing nulls, a null field's
        // name and value are left out of the body.
        writer.name("target_language").value(value.target_language)
        writer.name("original_text").value(value.original_text)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TranslationRequestApiModel? {
        var target: String? = null
        var original: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // nextString rejects a JSON null under either known name. The values of unknown names
            // are skipped, and a field whose name is absent stays null.
            when (reader.nextName()) {
                "target_language" -> target = reader.nextString()
                "original_text" -> original = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return TranslationRequestApiModel(target, original)
    }
}
