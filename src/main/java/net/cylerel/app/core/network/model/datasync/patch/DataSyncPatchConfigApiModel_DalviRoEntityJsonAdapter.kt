/*
 * Converts a DalviRoEntity to and from a JSON object holding "revisionType" and "entity", handing
 * each value to a nullable adapter obtained from the Moshi instance. fromJson records in a bitmask
 * which keys appeared and picks a constructor from that mask, while toJson writes both keys in a
 * fixed order. The only state shared across calls is the cached reflective constructor.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.datasync.RevisionType
import net.cylerel.app.core.network.model.configuration.incident.DalviRoApiModel
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel.DalviRoEntity

public class DataSyncPatchConfigApiModel_DalviRoEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<DalviRoEntity>() {
  /**
   * Order matters here: selectName returns 0 for "revisionType" and 1 for "entity", which must
   * match the branches of the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("revisionType", "entity")

  private val nullableRevisionTypeAdapter: JsonAdapter<RevisionType?> =
      moshi.adapter<RevisionType?>(RevisionType::class.java, emptySet(), "revisionType")

  private val nullableDalviRoApiModelAdapter: JsonAdapter<DalviRoApiModel?> =
      moshi.adapter<DalviRoApiModel?>(DalviRoApiModel::class.java, emptySet(),
      "entity")

  @Volatile
  private var constructorRef: Constructor<DalviRoEntity>? = null

  public override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("DataSyncPatchConfigApiModel.DalviRoEntity")
      append(')') }

  public override fun fromJson(reader: JsonReader): DalviRoEntity {
    var revisionType: RevisionType? = null
    var entity: DalviRoApiModel? = null
    // Bit 0 tracks revisionType and bit 1 tracks entity, and each bit is cleared once its key has
    // been read.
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
          entity = nullableDalviRoApiModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // With both keys read, -1 and 0xfffffffe and 0xfffffffd leaves 0xFFFFFFFC. A missing key
    // leaves its bit set and sends control to the reflective path.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DalviRoEntity(
          revisionType = revisionType,
          entity = entity
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<DalviRoEntity> = this.constructorRef ?:
          DalviRoEntity::class.java.getDeclaredConstructor(RevisionType::class.java,
          DalviRoApiModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Every parameter whose mask bit is still set receives its declared Kotlin default, so an
      // absent key ends up differing from an explicit JSON null.
      return localConstructor.newInstance(
          revisionType,
          entity,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DalviRoEntity?): Unit {
    if (value_ == null) {
      // A null value is rejected rather than written, so callers must wrap this adapter with
      // nullSafe() to accept null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("revisionType")
    nullableRevisionTypeAdapter.toJson(writer, value_.revisionType)
    writer.name("entity")
    nullableDalviRoApiModelAdapter.toJson(writer, value_.entity)
    writer.endObject()
  }
}
