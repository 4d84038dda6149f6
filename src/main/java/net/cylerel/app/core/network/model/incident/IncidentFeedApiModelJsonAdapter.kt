/*
 * Converts IncidentFeedApiModel to and from a JSON object with the keys "id" and "weight", using
 * the same bitmask scheme as the contents adapter. Each key read clears its bit, and any missing
 * key sends construction through a cached reflective default-argument constructor.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class IncidentFeedApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<IncidentFeedApiModel>() {
  public override fun toString() = buildString(42) {
      append("GeneratedJsonAdapter(").append("IncidentFeedApiModel").append(')')
    }

  @Volatile
  private var constructorRef: Constructor<IncidentFeedApiModel>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "weight")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "weight")

  public override fun fromJson(reader: JsonReader): IncidentFeedApiModel {
    // The 0L is only a placeholder: when id is absent, its mask bit stays set and the class
    // default is used instead.
    var id: Long? = 0L
    var weight: Double? = null
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for id raises an exception, while an absent id falls back to the
            // default. Weight, by contrast, accepts null.
            id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
            weight = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return IncidentFeedApiModel(
          id = id!!,
          weight = weight
      )
    } else {
      // The lookup is cached in the volatile field. Two threads may both perform it, but they
      // store equal constructors.
      val localConstructor: Constructor<IncidentFeedApiModel> = this.constructorRef ?:
          IncidentFeedApiModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Double::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          weight,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: IncidentFeedApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("weight")
    nullableDoubleAdapter.toJson(writer, value_.weight)
    writer.endObject()
  }
}
