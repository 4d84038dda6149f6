/*
 * Converts a DataSyncPatchMetadataApiModel to and from a JSON object with the single key
 * "statuses", whose list is decoded by a parameterized List adapter from Moshi. Unlike the
 * nullable fields in the entity adapters, an explicit null for "statuses" stops parsing with an
 * error. An absent key instead falls back to the default through a cached reflective constructor.
 * Writing always emits the list under its key.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class DataSyncPatchMetadataApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DataSyncPatchMetadataApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statuses")

  /**
   * Moshi needs the full List<DataSyncPatchMetadataStatusApiModel> type, built with
   * Types.newParameterizedType, to choose the element adapter.
   */
  private val listOfDataSyncPatchMetadataStatusApiModelAdapter:
      JsonAdapter<List<DataSyncPatchMetadataStatusApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DataSyncPatchMetadataStatusApiModel::class.java), emptySet(), "statuses")

  @Volatile
  private var constructorRef: Constructor<DataSyncPatchMetadataApiModel>? = null

  public override fun fromJson(reader: JsonReader): DataSyncPatchMetadataApiModel {
    var statuses: List<DataSyncPatchMetadataStatusApiModel>? = null
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A non-null property cannot take null, so Util.unexpectedNull throws an exception that
          // names "statuses" instead of storing the null.
          statuses = listOfDataSyncPatchMetadataStatusApiModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("statuses", "statuses", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only one property, 0xfffffffe means "statuses" was read; the cast then holds because
    // the branch above never stores null.
    if (mask0 == 0xfffffffe.toInt()) {
      return DataSyncPatchMetadataApiModel(
          statuses = statuses as List<DataSyncPatchMetadataStatusApiModel>,
      )
    } else {
      // Missing properties take the constructor's default values.
      val localConstructor: Constructor<DataSyncPatchMetadataApiModel> = this.constructorRef
          ?: DataSyncPatchMetadataApiModel::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Reached only when "statuses" was absent: mask0 stays -1 with bit 0 set, so statuses is
      // passed as null and the constructor substitutes emptyList().
      return localConstructor.newInstance(
          statuses,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: DataSyncPatchMetadataApiModel?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statuses")
    listOfDataSyncPatchMetadataStatusApiModelAdapter.toJson(writer, value.statuses)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("DataSyncPatchMetadataApiModel").append(')')
  }
}
