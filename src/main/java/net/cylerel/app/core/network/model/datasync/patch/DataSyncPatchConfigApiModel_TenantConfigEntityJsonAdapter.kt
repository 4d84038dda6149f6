/*
 * Maps a TenantConfigEntity to a two-key JSON object, "revisionType" and "entity", and back again,
 * using delegate adapters fetched from Moshi when this adapter is built. While reading, each
 * recognised key clears its bit in mask0, and unknown keys are skipped together with their values.
 * A repeated key overwrites the earlier value. A fully present object goes through the normal
 * constructor; any gap sends the mask to a reflectively found constructor, which fills the gaps
 * with defaults.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.datasync.RevisionType
import net.cylerel.app.core.network.model.configuration.tenant.TenantConfigApiModel
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel.TenantConfigEntity

class DataSyncPatchConfigApiModel_TenantConfigEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TenantConfigEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("revisionType", "entity")

  private val nullableRevisionTypeAdapter: JsonAdapter<RevisionType?> =
      moshi.adapter(RevisionType::class.java, emptySet(), "revisionType")

  private val nullableTenantConfigApiModelAdapter: JsonAdapter<TenantConfigApiModel?> =
      moshi.adapter(TenantConfigApiModel::class.java, emptySet(), "entity")

  @Volatile
  private var constructorRef: Constructor<TenantConfigEntity>? = null

  public override fun fromJson(reader: JsonReader): TenantConfigEntity {
    var revisionType: RevisionType? = null
    var entity: TenantConfigApiModel? = null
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
          entity = nullableTenantConfigApiModelAdapter.fromJson(reader)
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
    // Example: if only "revisionType" is seen, mask0 is 0xfffffffe with bit 1 still set, so the
    // else branch runs and entity takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return TenantConfigEntity(
          revisionType = revisionType,
          entity = entity,
      )
    } else {
      // Missing properties take the constructor's default values.
      val localConstructor: Constructor<TenantConfigEntity> = this.constructorRef
          ?: TenantConfigEntity::class.java.getDeclaredConstructor(RevisionType::class.java,
          TenantConfigApiModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Argument order must match the looked-up signature: the two values, then the mask whose set
      // bits pick defaults, then null for the marker parameter.
      return localConstructor.newInstance(
          revisionType,
          entity,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: TenantConfigEntity?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("revisionType")
    nullableRevisionTypeAdapter.toJson(writer, value.revisionType)
    writer.name("entity")
    nullableTenantConfigApiModelAdapter.toJson(writer, value.entity)
    writer.endObject()
  }

  /**
   * 68 is the exact length built here: 21 characters for the prefix, 46 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(68) {
    append("GeneratedJsonAdapter(").append("DataSyncPatchConfigApiModel.TenantConfigEntity")
    append(')')
  }
}
