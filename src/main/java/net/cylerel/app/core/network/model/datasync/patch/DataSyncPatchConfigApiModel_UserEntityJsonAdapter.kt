/*
 * Serializes a UserEntity to JSON and back through two delegate adapters, one for "revisionType"
 * and one for the UserApiModel under "entity". fromJson consumes every name up to endObject before
 * it builds anything. It then chooses between the direct constructor and a cached defaults
 * constructor, depending on which keys it read. toJson works in the other direction and writes
 * both keys every time.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.datasync.RevisionType
import net.cylerel.app.core.network.model.configuration.user.UserApiModel
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel.UserEntity

class DataSyncPatchConfigApiModel_UserEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("revisionType", "entity")

  /**
   * Both delegates are nullable adapters, so a JSON null is accepted for either key without error,
   * unlike the non-null list in the metadata adapter.
   */
  private val nullableRevisionTypeAdapter: JsonAdapter<RevisionType?> =
      moshi.adapter(RevisionType::class.java, emptySet(), "revisionType")

  private val nullableUserApiModelAdapter: JsonAdapter<UserApiModel?> =
      moshi.adapter(UserApiModel::class.java, emptySet(), "entity")

  @Volatile
  private var constructorRef: Constructor<UserEntity>? = null

  public override fun fromJson(reader: JsonReader): UserEntity {
    var revisionType: RevisionType? = null
    var entity: UserApiModel? = null
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          revisionType = nullableRevisionTypeAdapter.fromJson(reader)
          // And-ing with 0xfffffffe clears only bit 0; starting from -1, this yields 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          entity = nullableUserApiModelAdapter.fromJson(reader)
          // Clears bit 1; once both keys have been read, mask0 is 0xfffffffc, the value checked
          // below.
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
      return UserEntity(
          revisionType = revisionType,
          entity = entity,
      )
    } else {
      // Missing properties take the constructor's default values.
      val localConstructor: Constructor<UserEntity> = this.constructorRef
          ?: UserEntity::class.java.getDeclaredConstructor(RevisionType::class.java,
          UserApiModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          revisionType,
          entity,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: UserEntity?): Unit {
    // Callers that need null output must wrap this adapter with nullSafe(), which handles null
    // before this method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("revisionType")
    nullableRevisionTypeAdapter.toJson(writer, value.revisionType)
    writer.name("entity")
    nullableUserApiModelAdapter.toJson(writer, value.entity)
    writer.endObject()
  }

  /**
   * The capacity of 60 matches 21 + 38 + 1 characters.
   */
  public override fun toString(): String = buildString(60) {
    append("GeneratedJsonAdapter(").append("DataSyncPatchConfigApiModel.UserEntity").append(')')
  }
}
