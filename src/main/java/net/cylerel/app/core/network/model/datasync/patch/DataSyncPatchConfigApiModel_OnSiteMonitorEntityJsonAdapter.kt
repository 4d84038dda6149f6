/*
 * Maps OnSiteMonitorEntity to and from JSON with the fields "revisionType" and "entity", where the
 * nested entity is a MonitorApiModel decoded by its own adapter. fromJson walks the object once,
 * skipping names it does not know and clearing one mask bit per recognised key. The final mask
 * then decides between a direct constructor call and a reflective call to the default-argument
 * constructor. toJson emits the same two names, in the same order, for any non-null value.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.datasync.RevisionType
import net.cylerel.app.core.network.model.configuration.monitor.MonitorApiModel
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel.OnSiteMonitorEntity

public class DataSyncPatchConfigApiModel_OnSiteMonitorEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<OnSiteMonitorEntity>() {
  /**
   * "revisionType" is index 0 and "entity" is index 1, and these indices are the values the when
   * matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("revisionType", "entity")

  private val nullableRevisionTypeAdapter: JsonAdapter<RevisionType?> =
      moshi.adapter<RevisionType?>(RevisionType::class.java, emptySet(), "revisionType")

  private val nullableMonitorApiModelAdapter: JsonAdapter<MonitorApiModel?> =
      moshi.adapter<MonitorApiModel?>(MonitorApiModel::class.java, emptySet(), "entity")

  @Volatile
  private var constructorRef: Constructor<OnSiteMonitorEntity>? = null

  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("DataSyncPatchConfigApiModel.OnSiteMonitorEntity")
      append(')') }

  public override fun fromJson(reader: JsonReader): OnSiteMonitorEntity {
    var revisionType: RevisionType? = null
    var entity: MonitorApiModel? = null
    // Every bit starts at 1, and only bits 0 and 1 are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so
          // unrecognised keys with structured content do not upset the read.
          reader.skipValue()
        }
        0 -> {
          revisionType = nullableRevisionTypeAdapter.fromJson(reader)
          // A repeated key simply overwrites the earlier value, and the bit stays cleared.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          entity = nullableMonitorApiModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Equality with 0xFFFFFFFC holds only when both bits 0 and 1 have been cleared, that is, when
    // both keys were present, even if they were null.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OnSiteMonitorEntity(
          revisionType = revisionType,
          entity = entity
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<OnSiteMonitorEntity> = this.constructorRef ?:
          OnSiteMonitorEntity::class.java.getDeclaredConstructor(RevisionType::class.java,
          MonitorApiModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The four arguments match the looked-up signature: the two values, the mask as the int, and
      // null in the marker slot.
      return localConstructor.newInstance(
          revisionType,
          entity,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OnSiteMonitorEntity?): Unit {
    // Writing refuses null instead of emitting a JSON null, which leaves null handling to a
    // nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("revisionType")
    nullableRevisionTypeAdapter.toJson(writer, value_.revisionType)
    writer.name("entity")
    nullableMonitorApiModelAdapter.toJson(writer, value_.entity)
    writer.endObject()
  }
}
