/*
 * Turns SensorEntity into JSON and back, treating "revisionType" through a RevisionType adapter
 * and "entity" through a SensorApiModel adapter, both taken from the Moshi instance at
 * construction. fromJson tracks which keys arrived in a bitmask and then constructs the result
 * either directly or through Kotlin's default-argument constructor found by reflection. That
 * constructor is found once and reused for later calls on this adapter.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.datasync.RevisionType
import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel.SensorEntity

public class DataSyncPatchConfigApiModel_SensorEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<SensorEntity>() {
  /**
   * selectName maps "revisionType" to 0, "entity" to 1 and any other name to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("revisionType", "entity")

  private val nullableRevisionTypeAdapter: JsonAdapter<RevisionType?> =
      moshi.adapter<RevisionType?>(RevisionType::class.java, emptySet(), "revisionType")

  private val nullableSensorApiModelAdapter: JsonAdapter<SensorApiModel?> =
      moshi.adapter<SensorApiModel?>(SensorApiModel::class.java, emptySet(), "entity")

  @Volatile
  private var constructorRef: Constructor<SensorEntity>? = null

  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("DataSyncPatchConfigApiModel.SensorEntity")
      append(')') }

  public override fun fromJson(reader: JsonReader): SensorEntity {
    var revisionType: RevisionType? = null
    var entity: SensorApiModel? = null
    // mask0 keeps a set bit for each field not yet read: bit 0 for revisionType and bit 1 for
    // entity.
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
          entity = nullableSensorApiModelAdapter.fromJson(reader)
          // 0xfffffffd clears only bit 1, leaving the revisionType bit as it was.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // For an empty object, {}, the mask stays -1. It never equals 0xFFFFFFFC, so both fields take
    // their defaults through the reflective call.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SensorEntity(
          revisionType = revisionType,
          entity = entity
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SensorEntity> = this.constructorRef ?:
          SensorEntity::class.java.getDeclaredConstructor(RevisionType::class.java,
          SensorApiModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The marker argument is passed as null, and the int argument carries the mask that tells
      // the constructor which parameters to default.
      return localConstructor.newInstance(
          revisionType,
          entity,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SensorEntity?): Unit {
    // A null entity cannot be written directly, so a nullable property needs this adapter wrapped
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("revisionType")
    nullableRevisionTypeAdapter.toJson(writer, value_.revisionType)
    writer.name("entity")
    nullableSensorApiModelAdapter.toJson(writer, value_.entity)
    writer.endObject()
  }
}
