/*
 * Serializes a report-generation request by hand, writing each recipient and projection as an
 * inline object rather than through their own adapters. Enums go out by constant name, and reading
 * is refused.
 */
package net.cylerel.app.core.network.model.reports

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi's adapter of the report request (found by its @JsonClass): writes the request with its
 * recipients and projections under their property names, enums by name. A request is only sent,
 * never read.
 */
class CreateReportEventApiModelJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<CreateReportEventApiModel>() {

    /**
     * Any attempt to parse this type, such as a reply deserialized into it, throws.
     */
    override fun fromJson(reader: JsonReader): CreateReportEventApiModel =
        throw UnsupportedOperationException("CreateReportEventApiModel is a request")

    override fun toJson(writer: JsonWriter, value: CreateReportEventApiModel?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name").value(value.name)
        writer.name("reportTypeName").value(value.reportTypeName.name)
        // Lists are written in their order, and an empty list becomes an empty JSON array.
        writer.name("formatTypeNames").beginArray()
        value.formatTypeNames.forEach { writer.value(it.name) }
        writer.endArray()
        writer.name("recipients").beginArray()
        value.recipients.forEach {
            writer.beginObject()
            writer.name("userId").value(it.userId)
            // recipientName is typed Any, so its toString text is sent. For example, an id of 42
            // given as the name goes out as "42".
            writer.name("recipientName").value(it.recipientName.toString())
            writer.name("deliveryType").value(it.deliveryType.name)
            writer.endObject()
        }
        writer.endArray()
        writer.name("projections").beginArray()
        value.projections.forEach {
            writer.beginObject()
            // Each projection is written as its filter field's constant name, the raw filter value
            // and the projection type's constant name.
            writer.name("filterField").value(it.filterField.name)
            writer.name("filterValue").value(it.filterValue)
            writer.name("projectionType").value(it.projectionType.name)
            writer.endObject()
        }
        writer.endArray()
        writer.endObject()
    }
}
