/*
 * Converts IncidentEventApiModel to and from JSON with Moshi. The constructor looks up one
 * delegate adapter per property type, once. fromJson reads each object key by its index in
 * options, hands the value to that key's delegate and clears one mask bit per key seen. It then
 * calls the primary constructor when all 19 keys appeared; otherwise it calls the Kotlin defaults
 * constructor, found by reflection and cached in constructorRef, so absent keys take their
 * declared defaults. toJson writes all 19 properties back under the same names.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentType

/**
 * Every delegate is resolved here, so a Moshi with no adapter for a property type, such as Date,
 * fails when this adapter is created rather than in the middle of a parse.
 */
internal class IncidentEventApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<IncidentEventApiModel>() {

	/**
	 * The index in this list is the value selectName returns, so the order must match the when
	 * branches in fromJson and the bit each branch clears: the key at index i clears bit 1 shl i.
	 */
	private val options = JsonReader.Options.of("uuid",
		"type",
		"incidentUuid",
		"schemaVersion",
		"incidentId",
		"name",
		"description",
		"userId",
		"clientDate",
		"priority",
		"state",
		"categories",
		"comments",
		"actions",
		"contents",
		"locations",
		"scans",
		"tagged",
		"formReports")

	/**
	 * Same lookup as nullableStringAdapter; the difference is that fromJson rejects a null result
	 * from this one, because uuid may not be null.
	 */
	private val stringAdapter = moshi.adapter<String>(String::class.java,
		emptySet(), "uuid")

	private val nullableIncidentTypeAdapter = moshi.adapter<IncidentType>(IncidentType::class.java,
		emptySet(), "type")

	private val nullableStringAdapter = moshi.adapter<String>(String::class.java,
		emptySet(), "incidentUuid")

	/**
	 * Looked up with the primitive double class, matching the non-nullable schemaVersion property.
	 */
	private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType,
		emptySet(), "schemaVersion")

	/**
	 * Uses the boxed Long class so incidentId and userId can hold null; both properties share this
	 * one delegate.
	 */
	private val nullableLongAdapter = moshi.adapter<Long>(Long::class.javaObjectType,
		emptySet(), "incidentId")

	private val nullableDateAdapter = moshi.adapter<Date>(Date::class.java,
		emptySet(), "clientDate")

	private val nullableIncidentPriorityAdapter = moshi.adapter<IncidentPriority?>(IncidentPriority::class.java,
		emptySet(), "priority")

	private val nullableIncidentEventStateApiModelAdapter = moshi.adapter<IncidentEventStateApiModel?>(IncidentEventStateApiModel::class.java,
		emptySet(), "state")

	private val nullableListOfIncidentEventCategoryApiModelAdapter = moshi.adapter<List<IncidentEventCategoryApiModel>?>(Types.newParameterizedType(List::class.java,
		IncidentEventCategoryApiModel::class.java), emptySet(), "categories")

	private val nullableListOfIncidentEventCommentApiModelAdapter = moshi.adapter<List<IncidentEventCommentApiModel>?>(Types.newParameterizedType(List::class.java,
		IncidentEventCommentApiModel::class.java), emptySet(), "comments")

	private val nullableListOfIncidentEventCorrectiveActionApiModelAdapter =
		moshi.adapter<List<IncidentEventCorrectiveActionApiModel>?>(Types.newParameterizedType(List::class.java,
		IncidentEventCorrectiveActionApiModel::class.java), emptySet(), "actions")

	private val nullableListOfIncidentEventContentApiModelAdapter =
		moshi.adapter<List<IncidentEventContentApiModel>?>(Types.newParameterizedType(List::class.java,
		IncidentEventContentApiModel::class.java), emptySet(), "contents")

	private val nullableListOfIncidentEventLocationApiModelAdapter =
		moshi.adapter<List<IncidentEventLocationApiModel>?>(Types.newParameterizedType(List::class.java,
		IncidentEventLocationApiModel::class.java), emptySet(), "locations")

	private val nullableListOfIncidentEventScanApiModelAdapter =
		moshi.adapter<List<IncidentEventScanApiModel>?>(Types.newParameterizedType(List::class.java,
		IncidentEventScanApiModel::class.java), emptySet(), "scans")

	private val nullableListOfIncidentEventTaggedApiModelAdapter =
		moshi.adapter<List<IncidentEventTaggedApiModel>?>(Types.newParameterizedType(List::class.java,
		IncidentEventTaggedApiModel::class.java), emptySet(), "tagged")

	private val nullableListOfIncidentEventFormApiModelAdapter =
		moshi.adapter<List<IncidentEventFormApiModel>?>(Types.newParameterizedType(List::class.java,
		IncidentEventFormApiModel::class.java), emptySet(), "formReports")

	/**
	 * Caches the reflective defaults constructor after first use. It is volatile so a value stored
	 * by one thread is seen by others; at worst two threads each look it up and store equal
	 * constructors.
	 */
	@Volatile
	private var constructorRef: Constructor<IncidentEventApiModel>? = null

	/**
	 * The capacity of 43 is the exact length of the text built below.
	 */
	override fun toString(): String = buildString(43) {
		append("GeneratedJsonAdapter(").append("IncidentEventApiModel").append(')')
	}

	override fun fromJson(reader: JsonReader): IncidentEventApiModel {
		// Local variables hold each property until parsing ends. uuid starts as null even though
		// the property is non-null; the mask, not the local, records whether it was read.
		var uuid: String? = null
		var type: IncidentType? = null
		var incidentUuid: String? = null
		// Starts at 0.0 rather than null because the defaults constructor takes a primitive
		// double, and a null there would fail to unbox through reflection. The 0.0 is ignored
		// whenever bit 3 of the mask is still set.
		var schemaVersion: Double? = 0.0
		var incidentId: Long? = null
		var name: String? = null
		var description: String? = null
		var userId: Long? = null
		var clientDate: Date? = null
		var priority: IncidentPriority? = null
		var state: IncidentEventStateApiModel? = null
		var categories: List<IncidentEventCategoryApiModel>? = null
		var comments: List<IncidentEventCommentApiModel>? = null
		var actions: List<IncidentEventCorrectiveActionApiModel>? = null
		var contents: List<IncidentEventContentApiModel>? = null
		var locations: List<IncidentEventLocationApiModel>? = null
		var scans: List<IncidentEventScanApiModel>? = null
		var tagged: List<IncidentEventTaggedApiModel>? = null
		var formReports: List<IncidentEventFormApiModel>? = null

		// Starts with all bits set, and key i clears bit i. For example, after reading only uuid
		// and name the mask is -1 and not 1 and not 32, which is -34, leaving bits set for the 17
		// absent properties.
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown keys are skipped along with their values, so extra fields in the
					// payload are ignored.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// An explicit JSON null for uuid is rejected with a JsonDataException rather
					// than falling back to the default.
					uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
						"uuid", reader)
					// A repeated key just overwrites the local; its bit is already clear, so the
					// last value wins.
					mask = mask and (1.inv())
				}
				1 -> {
					type = nullableIncidentTypeAdapter.fromJson(reader)
					mask = mask and (2.inv())
				}
				2 -> {
					// For nullable properties an explicit null still clears the bit, so the null
					// is passed on instead of the declared default. Both are null here, so the
					// result matches an absent key.
					incidentUuid = nullableStringAdapter.fromJson(reader)
					mask = mask and (4.inv())
				}
				3 -> {
					// As with uuid, a null result is rejected, naming the property and the
					// reader's path.
					schemaVersion = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"schemaVersion", "schemaVersion", reader)
					mask = mask and (8.inv())
				}
				4 -> {
					incidentId = nullableLongAdapter.fromJson(reader)
					mask = mask and (16.inv())
				}
				5 -> {
					name = nullableStringAdapter.fromJson(reader)
					mask = mask and (32.inv())
				}
				6 -> {
					description = nullableStringAdapter.fromJson(reader)
					mask = mask and (64.inv())
				}
				7 -> {
					userId = nullableLongAdapter.fromJson(reader)
					mask = mask and (128.inv())
				}
				8 -> {
					clientDate = nullableDateAdapter.fromJson(reader)
					mask = mask and (256.inv())
				}
				9 -> {
					priority = nullableIncidentPriorityAdapter.fromJson(reader)
					mask = mask and (512.inv())
				}
				10 -> {
					state = nullableIncidentEventStateApiModelAdapter.fromJson(reader)
					mask = mask and (1024.inv())
				}
				11 -> {
					categories = nullableListOfIncidentEventCategoryApiModelAdapter.fromJson(reader)
					mask = mask and (2048.inv())
				}
				12 -> {
					comments = nullableListOfIncidentEventCommentApiModelAdapter.fromJson(reader)
					mask = mask and (4096.inv())
				}
				13 -> {
					actions = nullableListOfIncidentEventCorrectiveActionApiModelAdapter.fromJson(reader)
					mask = mask and (8192.inv())
				}
				14 -> {
					contents = nullableListOfIncidentEventContentApiModelAdapter.fromJson(reader)
					mask = mask and (16384.inv())
				}
				15 -> {
					locations = nullableListOfIncidentEventLocationApiModelAdapter.fromJson(reader)
					mask = mask and (32768.inv())
				}
				16 -> {
					scans = nullableListOfIncidentEventScanApiModelAdapter.fromJson(reader)
					mask = mask and (65536.inv())
				}
				17 -> {
					tagged = nullableListOfIncidentEventTaggedApiModelAdapter.fromJson(reader)
					mask = mask and (131072.inv())
				}
				18 -> {
					formReports = nullableListOfIncidentEventFormApiModelAdapter.fromJson(reader)
					mask = mask and (262144.inv())
				}
			}
		}
		// Consumes the closing brace; the choice of constructor happens only after the whole
		// object is read.
		reader.endObject()
		// Every property was present: call the primary constructor, else let the defaults constructor fill the gaps
		if (mask == 0xfff80000.toInt()) {
			// Bits 0 to 18 are all clear, so uuid and schemaVersion were each read and checked for
			// null, which makes the cast and the !! hold.
			return IncidentEventApiModel(uuid as String,
				type,
				incidentUuid,
				schemaVersion!!,
				incidentId,
				name,
				description,
				userId,
				clientDate,
				priority,
				state,
				categories,
				comments,
				actions,
				contents,
				locations,
				scans,
				tagged,
				formReports)
		} else {
			// Copied to a local so the volatile field is read only once on this path.
			var localConstructor = constructorRef
			if (localConstructor == null) {
				// This is Kotlin's synthetic defaults constructor: the 19 property types, then an
				// Int bit mask, then the DefaultConstructorMarker slot, in that order. Adding,
				// removing or reordering model properties must be matched here, in options, in the
				// when branches and in the mask constant.
				localConstructor = IncidentEventApiModel::class.java.getDeclaredConstructor(String::class.java,
					IncidentType::class.java,
					String::class.java,
					Double::class.javaPrimitiveType,
					Long::class.javaObjectType,
					String::class.java,
					String::class.java,
					Long::class.javaObjectType,
					Date::class.java,
					IncidentPriority::class.java,
					IncidentEventStateApiModel::class.java,
					List::class.java,
					List::class.java,
					List::class.java,
					List::class.java,
					List::class.java,
					List::class.java,
					List::class.java,
					List::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER)
				constructorRef = localConstructor
			}
			// Each set bit makes the constructor ignore the passed value and use the declared
			// default, so an absent uuid gets its default and absent lists stay null. The final
			// null fills the marker parameter.
			return localConstructor.newInstance(uuid, type, incidentUuid, schemaVersion, incidentId,
				name, description, userId, clientDate, priority, state, categories, comments, actions,
				contents, locations, scans, tagged, formReports, mask, null)
		}
	}

	/**
	 * Throws on a null model instead of writing JSON null; callers wanting null output wrap this
	 * adapter with nullSafe.
	 */
	override fun toJson(writer: JsonWriter, value: IncidentEventApiModel?) = if (value == null) throw NullPointerException(
		"value_ was null! Wrap in .nullSafe() to write nullable values.") else {
		// Writes every property in declaration order under the names in options. Null values are
		// emitted or dropped according to the writer's serializeNulls setting.
		writer.beginObject()
		writer.name("uuid")
		stringAdapter.toJson(writer, value.uuid)
		writer.name("type")
		nullableIncidentTypeAdapter.toJson(writer, value.type)
		writer.name("incidentUuid")
		nullableStringAdapter.toJson(writer, value.incidentUuid)
		writer.name("schemaVersion")
		doubleAdapter.toJson(writer, value.schemaVersion)
		writer.name("incidentId")
		nullableLongAdapter.toJson(writer, value.incidentId)
		writer.name("name")
		nullableStringAdapter.toJson(writer, value.name)
		writer.name("description")
		nullableStringAdapter.toJson(writer, value.description)
		writer.name("userId")
		nullableLongAdapter.toJson(writer, value.userId)
		writer.name("clientDate")
		nullableDateAdapter.toJson(writer, value.clientDate)
		writer.name("priority")
		nullableIncidentPriorityAdapter.toJson(writer, value.priority)
		writer.name("state")
		nullableIncidentEventStateApiModelAdapter.toJson(writer, value.state)
		writer.name("categories")
		nullableListOfIncidentEventCategoryApiModelAdapter.toJson(writer, value.categories)
		writer.name("comments")
		nullableListOfIncidentEventCommentApiModelAdapter.toJson(writer, value.comments)
		writer.name("actions")
		nullableListOfIncidentEventCorrectiveActionApiModelAdapter.toJson(writer, value.actions)
		writer.name("contents")
		nullableListOfIncidentEventContentApiModelAdapter.toJson(writer, value.contents)
		writer.name("locations")
		nullableListOfIncidentEventLocationApiModelAdapter.toJson(writer, value.locations)
		writer.name("scans")
		nullableListOfIncidentEventScanApiModelAdapter.toJson(writer, value.scans)
		writer.name("tagged")
		nullableListOfIncidentEventTaggedApiModelAdapter.toJson(writer, value.tagged)
		writer.name("formReports")
		nullableListOfIncidentEventFormApiModelAdapter.toJson(writer, value.formReports)
		writer.endObject()
		// Makes the else branch end in Unit, matching the type of the throwing branch and toJson's
		// return type.
		Unit
	}
}
