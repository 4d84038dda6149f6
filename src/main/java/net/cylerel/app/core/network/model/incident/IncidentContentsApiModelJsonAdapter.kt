/*
 * Reads and writes IncidentContentsApiModel as a JSON object with the keys "preview" and
 * "original", and one nested adapter serves both fields. fromJson records in a bitmask which keys
 * appeared. If both keys appeared, it calls the normal constructor. If either key is missing, it
 * calls the Kotlin default-argument constructor, found by reflection and cached in constructorRef.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class IncidentContentsApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<IncidentContentsApiModel>() {
  /**
   * Capacity 46 is the exact length of the result: 21 prefix characters, 24 for the class name,
   * and the closing parenthesis.
   */
  public override fun toString() = buildString(46) {
      append("GeneratedJsonAdapter(").append("IncidentContentsApiModel").append(')')
    }

  @Volatile
  private var constructorRef: Constructor<IncidentContentsApiModel>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("preview", "original")

  private val nullableIncidentContentApiModelAdapter: JsonAdapter<IncidentContentApiModel?> =
      moshi.adapter(IncidentContentApiModel::class.java, emptySet(), "preview")

  public override fun fromJson(reader: JsonReader): IncidentContentsApiModel {
    var preview: IncidentContentApiModel? = null
    var original: IncidentContentApiModel? = null
    // Every bit starts set, and reading a key clears its bit (bit 0 for preview, bit 1 for
    // original). A bit still set tells the default constructor to use the declared default. An
    // explicit JSON null still clears the bit.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            preview = nullableIncidentContentApiModelAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
            original = nullableIncidentContentApiModelAdapter.fromJson(reader)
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
    // When both keys were seen, -1 with bits 0 and 1 cleared is 0xfffffffc. If only preview came,
    // the mask is 0xfffffffe, and the reflective path fills original from its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return IncidentContentsApiModel(
          preview = preview,
          original = original
      )
    } else {
      val localConstructor: Constructor<IncidentContentsApiModel> = this.constructorRef ?:
          IncidentContentsApiModel::class.java.getDeclaredConstructor(
          IncidentContentApiModel::class.java, IncidentContentApiModel::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          preview,
          original,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: IncidentContentsApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preview")
    nullableIncidentContentApiModelAdapter.toJson(writer, value_.preview)
    writer.name("original")
    nullableIncidentContentApiModelAdapter.toJson(writer, value_.original)
    writer.endObject()
  }
}
