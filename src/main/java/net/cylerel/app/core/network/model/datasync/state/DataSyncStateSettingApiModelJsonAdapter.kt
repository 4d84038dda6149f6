/*
 * Converts between JSON objects and DataSyncStateSettingApiModel, which holds a boolean flag and
 * six nested setting objects. fromJson accepts names in any order and passes each value to the
 * adapter Moshi supplies for that property's type. It clears one bit of an int mask for each
 * property it sees. When all seven appear it calls the primary constructor directly; otherwise it
 * looks up, caches and calls the Kotlin defaults constructor, passing the mask so that absent
 * properties take their declared defaults. toJson writes all seven properties in a fixed order.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class DataSyncStateSettingApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DataSyncStateSettingApiModel>() {
  /**
   * selectName returns an index into this list, so the order must match the when branches in
   * fromJson: 0 is notifyDatabaseStatus and 6 is statusSettings.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notifyDatabaseStatus",
      "configSettings", "activitySettings", "eventSettings", "incidentSettings",
      "incidentDataSettings", "statusSettings")

  /**
   * Each adapter is fetched once, when this adapter is built; the last argument gives Moshi the
   * property name to use when it reports errors.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "notifyDatabaseStatus")

  /**
   * This adapter and the five below are typed nullable, so a null they return is stored as it is.
   */
  private val nullableDataSyncStateConfigSettingApiModelAdapter:
      JsonAdapter<DataSyncStateConfigSettingApiModel?> = moshi.adapter(DataSyncStateConfigSettingApiModel::class.java,
      emptySet(), "configSettings")

  private val nullableDataSyncStateActivitySettingApiModelAdapter:
      JsonAdapter<DataSyncStateActivitySettingApiModel?> =
      moshi.adapter(DataSyncStateActivitySettingApiModel::class.java, emptySet(), "activitySettings")

  private val nullableDataSyncStateEventSettingApiModelAdapter:
      JsonAdapter<DataSyncStateEventSettingApiModel?> =
      moshi.adapter(DataSyncStateEventSettingApiModel::class.java, emptySet(), "eventSettings")

  private val nullableDataSyncStateIncidentSettingApiModelAdapter:
      JsonAdapter<DataSyncStateIncidentSettingApiModel?> =
      moshi.adapter(DataSyncStateIncidentSettingApiModel::class.java, emptySet(), "incidentSettings")

  private val nullableDataSyncStateIncidentDataSettingApiModelAdapter:
      JsonAdapter<DataSyncStateIncidentDataSettingApiModel?> =
      moshi.adapter(DataSyncStateIncidentDataSettingApiModel::class.java, emptySet(),
          "incidentDataSettings")

  private val nullableDataSyncStateStatusSettingApiModelAdapter:
      JsonAdapter<DataSyncStateStatusSettingApiModel?> =
      moshi.adapter(DataSyncStateStatusSettingApiModel::class.java, emptySet(), "statusSettings")

  @Volatile
  private var constructorRef: Constructor<DataSyncStateSettingApiModel>? = null

  /**
   * The reader must be positioned at the start of an object. Values are kept in locals until the
   * object ends, because the model is built only once.
   */
  override fun fromJson(reader: JsonReader): DataSyncStateSettingApiModel {
    var notifyDatabaseStatus: Boolean = false
    var configSettings: DataSyncStateConfigSettingApiModel? = null
    var activitySettings: DataSyncStateActivitySettingApiModel? = null
    var eventSettings: DataSyncStateEventSettingApiModel? = null
    var incidentSettings: DataSyncStateIncidentSettingApiModel? = null
    var incidentDataSettings: DataSyncStateIncidentDataSettingApiModel? = null
    var statusSettings: DataSyncStateStatusSettingApiModel? = null
    // Each bit still set marks a property that was absent and takes its default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for this non-nullable flag makes Util.unexpectedNull build an
          // exception, which is thrown here and stops the read.
          notifyDatabaseStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "notifyDatabaseStatus", "notifyDatabaseStatus", reader)
          // Clears bit 0: -1 and ~1 gives -2.
          mask = mask and 1.inv()
        }
        1 -> {
          // An explicit JSON null still clears the bit, so the property becomes null rather than
          // its default.
          configSettings = nullableDataSyncStateConfigSettingApiModelAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          activitySettings = nullableDataSyncStateActivitySettingApiModelAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          eventSettings = nullableDataSyncStateEventSettingApiModelAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          incidentSettings = nullableDataSyncStateIncidentSettingApiModelAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          incidentDataSettings =
              nullableDataSyncStateIncidentDataSettingApiModelAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          statusSettings = nullableDataSyncStateStatusSettingApiModelAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -128 is -1 with its low seven bits cleared, meaning every property appeared. For example, if
    // only notifyDatabaseStatus and configSettings are present, the mask is -1 & ~1 & ~2 = -4,
    // which fails this test and takes the reflective path.
    if (mask == -128) {
      return DataSyncStateSettingApiModel(
          notifyDatabaseStatus = notifyDatabaseStatus,
          configSettings = configSettings,
          activitySettings = activitySettings,
          eventSettings = eventSettings,
          incidentSettings = incidentSettings,
          incidentDataSettings = incidentDataSettings,
          statusSettings = statusSettings
      )
    }
    // These parameter types must match the Kotlin defaults constructor exactly: the seven
    // properties in declaration order, then the mask Int, then the DefaultConstructorMarker type.
    val localConstructor: Constructor<DataSyncStateSettingApiModel> = this.constructorRef
        ?: DataSyncStateSettingApiModel::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            DataSyncStateConfigSettingApiModel::class.java,
            DataSyncStateActivitySettingApiModel::class.java,
            DataSyncStateEventSettingApiModel::class.java,
            DataSyncStateIncidentSettingApiModel::class.java,
            DataSyncStateIncidentDataSettingApiModel::class.java,
            DataSyncStateStatusSettingApiModel::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // For each set bit in mask, the constructor uses the declared default in place of the value
    // passed. With the mask of -4 from the example above, the five missing settings take their
    // defaults. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        notifyDatabaseStatus,
        configSettings,
        activitySettings,
        eventSettings,
        incidentSettings,
        incidentDataSettings,
        statusSettings,
        mask,
        null
    )
  }

  /**
   * A null model is rejected here rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: DataSyncStateSettingApiModel?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are written in a fixed order whatever their values, and each nested setting
    // goes through its own adapter.
    writer.beginObject()
    writer.name("notifyDatabaseStatus")
    booleanAdapter.toJson(writer, value.notifyDatabaseStatus)
    writer.name("configSettings")
    nullableDataSyncStateConfigSettingApiModelAdapter.toJson(writer, value.configSettings)
    writer.name("activitySettings")
    nullableDataSyncStateActivitySettingApiModelAdapter.toJson(writer, value.activitySettings)
    writer.name("eventSettings")
    nullableDataSyncStateEventSettingApiModelAdapter.toJson(writer, value.eventSettings)
    writer.name("incidentSettings")
    nullableDataSyncStateIncidentSettingApiModelAdapter.toJson(writer, value.incidentSettings)
    writer.name("incidentDataSettings")
    nullableDataSyncStateIncidentDataSettingApiModelAdapter.toJson(writer,
        value.incidentDataSettings)
    writer.name("statusSettings")
    nullableDataSyncStateStatusSettingApiModelAdapter.toJson(writer, value.statusSettings)
    writer.endObject()
  }

  /**
   * The starting capacity of 50 equals the length of the label built here.
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("DataSyncStateSettingApiModel").append(')')
  }
}
