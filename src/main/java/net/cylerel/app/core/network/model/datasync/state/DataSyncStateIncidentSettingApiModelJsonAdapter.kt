/*
 * Converts DataSyncStateIncidentSettingApiModel to and from a JSON object with Moshi. fromJson
 * matches each key to an index in options and reads its value with the shared int or boolean
 * adapter. It then clears that field's bit in a mask. At the end the mask chooses between the
 * plain constructor and Kotlin's default-argument constructor, which is found by reflection and
 * cached in constructorRef. toJson writes all six fields in a fixed order, so the options order,
 * the when indexes and the mask bits must stay aligned.
 */
package net.cylerel.app.core.network.model.datasync.state

import app.database.dao4.ActionFailureHandler
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataSyncStateIncidentSettingApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DataSyncStateIncidentSettingApiModel>() {
    /**
     * selectName returns the position of the matched name in this list, so reordering names
     * requires renumbering the when branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hoursToSync", "closedIncidentsHoursToSync", "disable", "supportMultipart", "ignoreInitialSync", "alwaysUpToDate")
    /**
     * One int adapter serves both int fields; the last argument is only a field name for Moshi's
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "hoursToSync")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "disable")
    /**
     * Filled lazily on the first read that misses a key; two threads racing here each store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DataSyncStateIncidentSettingApiModel>? = null
    override fun fromJson(reader: JsonReader): DataSyncStateIncidentSettingApiModel {
        // Bit n set means the field at options index n has not been read yet; -1 starts with every
        // bit set.
        var mask: Int = -1
        // Placeholders only: for a field whose bit stays set, the defaults constructor ignores the
        // passed value and uses the class default.
        var hoursToSync: Int? = 0
        var closedIncidentsHoursToSync: Int? = 0
        var disable: Boolean? = false
        var supportMultipart: Boolean? = false
        var ignoreInitialSync: Boolean? = false
        var alwaysUpToDate: Boolean? = false
        reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // Keys not in options are dropped together with their values.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // An explicit JSON null for the field ends parsing with an error naming
                        // it, rather than falling back to the default.
                        hoursToSync = (this.intAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("hoursToSync", "hoursToSync", reader)
                            )
                        // A repeated key clears the same bit again, and the last value read wins.
                        mask = (mask and 1.inv())
                    }
                    1 -> {
                        closedIncidentsHoursToSync = (this.intAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("closedIncidentsHoursToSync",
                                "closedIncidentsHoursToSync", reader))
                        mask = (mask and 2.inv())
                    }
                    2 -> {
                        disable = (this.booleanAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("disable", "disable", reader)
                            )
                        mask = (mask and 4.inv())
                    }
                    3 -> {
                        supportMultipart = (this.booleanAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("supportMultipart", "supportMultipart", reader))
                        mask = (mask and 8.inv())
                    }
                    4 -> {
                        ignoreInitialSync = (this.booleanAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("ignoreInitialSync", "ignoreInitialSync", reader)
                            )
                        mask = (mask and 16.inv())
                    }
                    5 -> {
                        alwaysUpToDate = (this.booleanAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("alwaysUpToDate", "alwaysUpToDate", reader)
                            )
                        mask = (mask and 32.inv())
                    }
                }
            }
            reader.endObject()
            // -64 is -1 with the low six bits cleared, meaning every key appeared, so the ?:
            // fallbacks are never reached. Example: if only hoursToSync and disable arrive, mask =
            // -1 & ~1 & ~4 = -6. Bits 1, 3, 4 and 5 stay set, so those fields take class defaults,
            // and supportMultipart becomes true.
            return if (mask == -64) (DataSyncStateIncidentSettingApiModel(hoursToSync ?: 0, closedIncidentsHoursToSync ?: 0, disable ?: false, supportMultipart ?: false, ignoreInitialSync ?: false, alwaysUpToDate ?: false)) else {
                // Not every field was read: go through the synthetic defaults constructor with the mask
                var localConstructor: Constructor<DataSyncStateIncidentSettingApiModel>? = this.constructorRef
                if (localConstructor == null) {
                    // The six field types, then the int mask, then the marker, form the
                    // default-argument constructor's signature; adding or reordering model fields
                    // requires changing this list.
                    val objectRef: Constructor<DataSyncStateIncidentSettingApiModel> = DataSyncStateIncidentSettingApiModel::class.java.getDeclaredConstructor(Integer.TYPE, Integer.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = objectRef
                    localConstructor = objectRef
                }

                // The non-null assertion smart-casts the local so the next call compiles.
                localConstructor!!
                // The trailing null fills the marker parameter.
                localConstructor.newInstance(hoursToSync, closedIncidentsHoursToSync, disable, supportMultipart, ignoreInitialSync, alwaysUpToDate, mask, null)
            }
    }

    override fun toJson(writer: JsonWriter, what: DataSyncStateIncidentSettingApiModel?) {
        // A null model is rejected here; callers needing null must use nullSafe().
        var it = what ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Defaults are written too, so output always carries all six keys.
        writer.beginObject()
        writer.name("hoursToSync")
        this.intAdapter.toJson(writer, it.hoursToSync)
        writer.name("closedIncidentsHoursToSync")
        this.intAdapter.toJson(writer, it.closedIncidentsHoursToSync)
        writer.name("disable")
        this.booleanAdapter.toJson(writer, it.disable)
        writer.name("supportMultipart")
        this.booleanAdapter.toJson(writer, it.supportMultipart)
        writer.name("ignoreInitialSync")
        this.booleanAdapter.toJson(writer, it.ignoreInitialSync)
        writer.name("alwaysUpToDate")
        this.booleanAdapter.toJson(writer, it.alwaysUpToDate)
        writer.endObject()
    }

    override fun toString(): String {
        return ActionFailureHandler.appendToBuilder(58, "GeneratedJsonAdapter(DataSyncStateIncidentSettingApiModel)")
    }
}
