/*
 * Converts CheckPunctuationApiModel to and from JSON while honoring the Kotlin default value of
 * text. fromJson records in a bit mask whether text appeared. It then picks between the plain
 * constructor and the default-argument constructor found by reflection.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckPunctuationApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckPunctuationApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "text")

  @Volatile
  private var constructorRef: Constructor<CheckPunctuationApiModel>? = null

  override fun fromJson(reader: JsonReader): CheckPunctuationApiModel {
    var text: String? = null
    // All bits start set, and clearing bit 0 marks text as supplied. For example, {"text":null}
    // gives 0xfffffffe and takes the plain constructor with null, while {} leaves the mask at -1.
    var `_set1__`: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
          `_set1__` = `_set1__` and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (`_set1__` == 0xfffffffe.toInt()) {
      CheckPunctuationApiModel(
          text = text
      )
    } else {
      // When the mask is -1, this constructor receives that mask so Kotlin applies the default,
      // and the trailing null fills the marker parameter. The lookup is cached in the volatile
      // field; two threads may both look it up, but both store the same constructor.
      val localConstructor: Constructor<CheckPunctuationApiModel> =
          this.constructorRef ?: CheckPunctuationApiModel::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          text,
          `_set1__`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CheckPunctuationApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CheckPunctuationApiModel").append(')') }
}
