/*
 * Serialises PermissionEntity as a JSON object with "revisionType" and "entity", the latter
 * delegated to a PermissionApiModel adapter. On reading, keys may arrive in any order, and each
 * recognised key clears its bit in mask0. Once the object closes, the mask tells whether any key
 * was absent. If none was, the constructor is called normally. If one was, the constructor cached
 * in constructorRef is called through reflection so that the class defaults fill the gaps.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.datasync.RevisionType
import net.cylerel.app.core.network.model.configuration.permission.PermissionApiModel
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel.PermissionEntity

public class DataSyncPatchConfigApiModel_PermissionEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<PermissionEntity>() {
  /**
   * The branch numbers in fromJson are positions in this list, so a new name must be added
   * together with a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("revisionType", "entity")

  private val nullableRevisionTypeAdapter: JsonAdapter<RevisionType?> =
      moshi.adapter<RevisionType?>(RevisionType::class.java, emptySet(), "revisionType")

  private val nullablePermissionApiModelAdapter: JsonAdapter<PermissionApiModel?> =
      moshi.adapter<PermissionApiModel?>(PermissionApiModel::class.java, emptySet(), "entity")

  @Volatile
  private var constructorRef: Constructor<PermissionEntity>? = null

  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("DataSyncPatchConfigApiModel.PermissionEntity")
      append(')') }

  public override fun fromJson(reader: JsonReader): PermissionEntity {
    var revisionType: RevisionType? = null
    var entity: PermissionApiModel? = null
    // -1 has all bits set. Clearing bit 0 gives 0xFFFFFFFE, and clearing bit 1 as well gives
    // 0xFFFFFFFC.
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
          // The bit is cleared even when the value read is null, so an explicit null is kept
          // instead of being replaced by a default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          entity = nullablePermissionApiModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // If only "revisionType" appeared, the mask is 0xFFFFFFFE. The test fails and entity takes its
    // constructor default.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PermissionEntity(
          revisionType = revisionType,
          entity = entity
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PermissionEntity> = this.constructorRef ?:
          PermissionEntity::class.java.getDeclaredConstructor(RevisionType::class.java,
          PermissionApiModel::class.java, Int::class.javaPrimitiveType,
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

  public override fun toJson(writer: JsonWriter, value_: PermissionEntity?): Unit {
    if (value_ == null) {
      // Null input throws instead of producing output.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("revisionType")
    nullableRevisionTypeAdapter.toJson(writer, value_.revisionType)
    writer.name("entity")
    nullablePermissionApiModelAdapter.toJson(writer, value_.entity)
    writer.endObject()
  }
}
