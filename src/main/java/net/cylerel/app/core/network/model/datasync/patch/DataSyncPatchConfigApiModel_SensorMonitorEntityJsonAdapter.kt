/*
 * Reads and writes a SensorMonitorEntity as a JSON object with the keys "revisionType" and
 * "entity", handing each value to an adapter that Moshi supplies when this adapter is built.
 * fromJson clears one bit of a mask for each key it meets. If both keys appeared it calls the
 * ordinary constructor. Otherwise it looks up, once, a constructor that takes the values plus the
 * mask and a marker, so that absent properties receive their declared defaults. toJson writes both
 * keys in a fixed order and rejects a null value.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.datasync.RevisionType
import net.cylerel.app.core.network.model.configuration.monitor.MonitorApiModel
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel.SensorMonitorEntity

class DataSyncPatchConfigApiModel_SensorMonitorEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SensorMonitorEntity>() {
  /**
   * The order here fixes what selectName returns: 0 for "revisionType", 1 for "entity", and -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("revisionType", "entity")

  private val nullableRevisionTypeAdapter: JsonAdapter<RevisionType?> =
      moshi.adapter(RevisionType::class.java, emptySet(), "revisionType")

  private val nullableMonitorApiModelAdapter: JsonAdapter<MonitorApiModel?> =
      moshi.adapter(MonitorApiModel::class.java, emptySet(), "entity")

  /**
   * Filled on the first incomplete object and reused after that; Volatile makes the cached
   * constructor visible across threads, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SensorMonitorEntity>? = null

  public override fun fromJson(reader: JsonReader): SensorMonitorEntity {
    var revisionType: RevisionType? = null
    var entity: MonitorApiModel? = null
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          revisionType = nullableRevisionTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          entity = nullableMonitorApiModelAdapter.fromJson(reader)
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
    // Both bits cleared gives 0xfffffffc, that is -1 and ~1 and ~2. A JSON null still clears its
    // bit, so an explicit null replaces any default, while a missing key leaves its bit set.
    if (mask0 == 0xfffffffc.toInt()) {
      return SensorMonitorEntity(
          revisionType = revisionType,
          entity = entity,
      )
    } else {
      // Missing properties take the constructor's default values.
      val localConstructor: Constructor<SensorMonitorEntity> = this.constructorRef
          ?: SensorMonitorEntity::class.java.getDeclaredConstructor(RevisionType::class.java,
          MonitorApiModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          revisionType,
          entity,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: SensorMonitorEntity?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("revisionType")
    nullableRevisionTypeAdapter.toJson(writer, value.revisionType)
    writer.name("entity")
    nullableMonitorApiModelAdapter.toJson(writer, value.entity)
    writer.endObject()
  }

  /**
   * 69 is the exact length built here: 21 characters for the prefix, 47 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(69) {
    append("GeneratedJsonAdapter(").append("DataSyncPatchConfigApiModel.SensorMonitorEntity")
    append(')')
  }
}
