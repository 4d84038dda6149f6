/*
 * Converts DataSyncStateRevisionApiModel to and from JSON with Moshi, using a single int adapter
 * for all eight revision fields. fromJson walks the object's keys and stores each recognized
 * value. It records which ones arrived by clearing a bit per field in a mask. If all eight
 * arrived, it calls the ordinary constructor. Otherwise it hands the mask to Kotlin's
 * default-argument constructor, fetched reflectively once and kept in constructorRef. toJson emits
 * every field in options order.
 */
package net.cylerel.app.core.network.model.datasync.state

import app.database.dao4.ActionFailureHandler
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataSyncStateRevisionApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DataSyncStateRevisionApiModel>() {
    /**
     * The list position of each name is the branch number in fromJson and the bit it clears; keep
     * all three aligned when editing fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lookupRevision", "globalRevision", "configRevision", "activityRevision", "eventRevision", "statusRevision", "incidentRevision", "incidentDataRevision")
    /**
     * Primitive int adapter reused for every field; the given name only labels Moshi's messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "lookupRevision")
    /**
     * Shared across calls; a race on the first lookup just stores the same constructor twice.
     */
    @Volatile
    private var constructorRef: Constructor<DataSyncStateRevisionApiModel>? = null
    override fun fromJson(reader: JsonReader): DataSyncStateRevisionApiModel {
        // All bits set initially; bit n is cleared once the key at options index n has been read.
        var mask: Int = -1
        // These zeros never reach the result for missing keys: masked parameters are replaced by
        // the class default of -1.
        var lookupRevision: Int? = 0
        var globalRevision: Int? = 0
        var configRevision: Int? = 0
        var activityRevision: Int? = 0
        var eventRevision: Int? = 0
        var statusRevision: Int? = 0
        var incidentRevision: Int? = 0
        var incidentDataRevision: Int? = 0
        reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // An unrecognized key is skipped along with its whole value, even if that
                        // value is nested.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // A present key with a JSON null value raises an error instead of yielding
                        // -1.
                        lookupRevision = (this.intAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("lookupRevision", "lookupRevision", reader)
                            )
                        // Duplicate keys clear the bit again; the later value overwrites the
                        // earlier one.
                        mask = (mask and 1.inv())
                    }
                    1 -> {
                        globalRevision = (this.intAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("globalRevision", "globalRevision", reader)
                            )
                        mask = (mask and 2.inv())
                    }
                    2 -> {
                        configRevision = (this.intAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("configRevision", "configRevision", reader)
                            )
                        mask = (mask and 4.inv())
                    }
                    3 -> {
                        activityRevision = (this.intAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("activityRevision", "activityRevision", reader)
                            )
                        mask = (mask and 8.inv())
                    }
                    4 -> {
                        eventRevision = (this.intAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("eventRevision", "eventRevision", reader)
                            )
                        mask = (mask and 16.inv())
                    }
                    5 -> {
                        statusRevision = (this.intAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("statusRevision", "statusRevision", reader)
                            )
                        mask = (mask and 32.inv())
                    }
                    6 -> {
                        incidentRevision = (this.intAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("incidentRevision", "incidentRevision", reader)
                            )
                        mask = (mask and 64.inv())
                    }
                    7 -> {
                        incidentDataRevision = (this.intAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("incidentDataRevision", "incidentDataRevision", reader)
                            )
                        // After this branch, reading all eight keys leaves mask = -1 & ~255 =
                        // -256.
                        mask = (mask and 128.inv())
                    }
                }
            }
            reader.endObject()
            // Fast path when mask is -256; the ?: -1 fallbacks are unreachable then, because each
            // field was assigned a non-null value. Example: with only globalRevision and
            // incidentRevision present, mask = -1 & ~2 & ~64 = -67. The other six fields are then
            // built from the class default of -1.
            return if (mask == -256) (DataSyncStateRevisionApiModel(lookupRevision ?: -1, globalRevision ?: -1, configRevision ?: -1, activityRevision ?: -1, eventRevision ?: -1, statusRevision ?: -1, incidentRevision ?: -1, incidentDataRevision ?: -1)) else {
                // Not every field was read: go through the synthetic defaults constructor with the mask
                var localConstructor: Constructor<DataSyncStateRevisionApiModel>? = this.constructorRef
                if (localConstructor == null) {
                    // Nine ints, namely the eight revisions plus the mask, then the marker, match
                    // the signature Kotlin emits for default arguments; it must change with the
                    // model's fields.
                    val objectRef: Constructor<DataSyncStateRevisionApiModel> = DataSyncStateRevisionApiModel::class.java.getDeclaredConstructor(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = objectRef
                    localConstructor = objectRef
                }

                // Non-null assertion so the local is treated as non-null below.
                localConstructor!!
                // The mask tells the constructor which arguments to ignore in favour of defaults;
                // null fills the marker slot.
                localConstructor.newInstance(lookupRevision, globalRevision, configRevision, activityRevision, eventRevision, statusRevision, incidentRevision, incidentDataRevision, mask, null)
            }
    }

    override fun toJson(writer: JsonWriter, what: DataSyncStateRevisionApiModel?) {
        // Writing a null model fails; wrap the adapter with nullSafe() for nullable values.
        var it = what ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // No field is omitted, so default -1 revisions are also sent.
        writer.beginObject()
        writer.name("lookupRevision")
        this.intAdapter.toJson(writer, it.lookupRevision)
        writer.name("globalRevision")
        this.intAdapter.toJson(writer, it.globalRevision)
        writer.name("configRevision")
        this.intAdapter.toJson(writer, it.configRevision)
        writer.name("activityRevision")
        this.intAdapter.toJson(writer, it.activityRevision)
        writer.name("eventRevision")
        this.intAdapter.toJson(writer, it.eventRevision)
        writer.name("statusRevision")
        this.intAdapter.toJson(writer, it.statusRevision)
        writer.name("incidentRevision")
        this.intAdapter.toJson(writer, it.incidentRevision)
        writer.name("incidentDataRevision")
        this.intAdapter.toJson(writer, it.incidentDataRevision)
        writer.endObject()
    }

    override fun toString(): String {
        return ActionFailureHandler.appendToBuilder(51, "GeneratedJsonAdapter(DataSyncStateRevisionApiModel)")
    }
}
