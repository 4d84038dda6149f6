/*
 * Reads and writes MapEntity as a two-key JSON object whose "entity" value is handled by a
 * MapConfigApiModel adapter and whose "revisionType" value is handled by a RevisionType adapter.
 * While reading, a bitmask notes each key found. When both keys are found, the ordinary
 * constructor is called. Otherwise Kotlin's default-argument constructor is called through
 * reflection, looked up once and kept in constructorRef. Writing always emits revisionType before
 * entity.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.datasync.RevisionType
import net.cylerel.app.core.network.model.configuration.maps.MapConfigApiModel
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel.MapEntity

public class DataSyncPatchConfigApiModel_MapEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<MapEntity>() {
  /**
   * The indices that selectName returns follow this order and drive the when branches, so
   * reordering these names would swap the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("revisionType", "entity")

  private val nullableRevisionTypeAdapter: JsonAdapter<RevisionType?> =
      moshi.adapter<RevisionType?>(RevisionType::class.java, emptySet(), "revisionType")

  private val nullableMapConfigApiModelAdapter: JsonAdapter<MapConfigApiModel?> =
      moshi.adapter<MapConfigApiModel?>(MapConfigApiModel::class.java, emptySet(), "entity")

  @Volatile
  private var constructorRef: Constructor<MapEntity>? = null

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("DataSyncPatchConfigApiModel.MapEntity")
      append(')') }

  public override fun fromJson(reader: JsonReader): MapEntity {
    var revisionType: RevisionType? = null
    var entity: MapConfigApiModel? = null
    // The mask starts with every bit set, meaning no key has been seen yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          revisionType = nullableRevisionTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          entity = nullableMapConfigApiModelAdapter.fromJson(reader)
          // For example, input containing only "entity" ends with mask 0xFFFFFFFD: bit 1 is
          // cleared and bit 0 is still set, so revisionType falls back to its default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MapEntity(
          revisionType = revisionType,
          entity = entity
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<MapEntity> = this.constructorRef ?:
          MapEntity::class.java.getDeclaredConstructor(RevisionType::class.java,
          MapConfigApiModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          revisionType,
          entity,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MapEntity?): Unit {
    if (value_ == null) {
      // Null input fails immediately, before anything is written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("revisionType")
    nullableRevisionTypeAdapter.toJson(writer, value_.revisionType)
    writer.name("entity")
    nullableMapConfigApiModelAdapter.toJson(writer, value_.entity)
    writer.endObject()
  }
}
