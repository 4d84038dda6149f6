/*
 * Reads and writes UserApiModel, a user object with twenty optional keys, through Moshi adapters
 * for longs, strings, booleans, status, contents, id lists and dates. One names array drives both
 * directions: options is built from it for reading, and toJson writes names[i] before the matching
 * field. The when branches, the toJson lines and the array must therefore stay in the same order.
 * fromJson copies the default model once per recognised key, and a JSON null in any field simply
 * stores null.
 */
package net.cylerel.app.core.network.model.configuration.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.network.model.content.ContentsApiModel

/** [JsonAdapter] for [UserApiModel] (written like the generated ones; every field optional, nulls left out). */
internal class UserApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserApiModel>() {
    /**
     * A name's position here is the index selectName returns: id is 0 and onlyByAccountVisibility
     * is 19. A new key needs an entry here, a branch in fromJson and a write in toJson, all with
     * the same index.
     */
    private val names = arrayOf(
        "id", "uuid", "firstName", "lastName", "login", "nfcBadge", "email", "phone", "jobTitle", "status", "password",
        "mobilePin", "sendPasswordResetOnCreate", "forcePinCodeReset", "forcePasswordReset", "contents", "groupIds",
        "nodeId", "modifiedDate", "onlyByAccountVisibility",
    )
    private val options: JsonReader.Options = JsonReader.Options.of(*names)
    /**
     * Boxed adapters, which read a JSON null as null. id and nodeId share the long adapter; the
     * ten text fields share the string adapter and the four flags share the boolean adapter.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    private val statusAdapter: JsonAdapter<ActivityStatus?> = moshi.adapter(ActivityStatus::class.java)
    private val contentsAdapter: JsonAdapter<ContentsApiModel?> = moshi.adapter(ContentsApiModel::class.java)
    private val idsAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType))
    /**
     * Moshi has no built-in Date adapter, so the given Moshi must have one registered, or building
     * this adapter throws.
     */
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(UserApiModel)"

    override fun fromJson(reader: JsonReader): UserApiModel {
        // Start from the no-argument model, so absent keys keep the class defaults; each
        // recognised key replaces it with a copy and a repeated key keeps its last value. For
        // example, {"id":5,"email":null,"x":1} gives id 5 and email null, and x is skipped.
        var m = UserApiModel()
        reader.beginObject()
        while (reader.hasNext()) {
            m = when (reader.selectName(options)) {
                0 -> m.copy(id = longAdapter.fromJson(reader))
                1 -> m.copy(uuid = stringAdapter.fromJson(reader))
                2 -> m.copy(firstName = stringAdapter.fromJson(reader))
                3 -> m.copy(lastName = stringAdapter.fromJson(reader))
                4 -> m.copy(login = stringAdapter.fromJson(reader))
                5 -> m.copy(nfcBadge = stringAdapter.fromJson(reader))
                6 -> m.copy(email = stringAdapter.fromJson(reader))
                7 -> m.copy(phone = stringAdapter.fromJson(reader))
                8 -> m.copy(jobTitle = stringAdapter.fromJson(reader))
                9 -> m.copy(status = statusAdapter.fromJson(reader))
                10 -> m.copy(password = stringAdapter.fromJson(reader))
                11 -> m.copy(mobilePin = stringAdapter.fromJson(reader))
                12 -> m.copy(sendPasswordResetOnCreate = booleanAdapter.fromJson(reader))
                13 -> m.copy(forcePinCodeReset = booleanAdapter.fromJson(reader))
                14 -> m.copy(forcePasswordReset = booleanAdapter.fromJson(reader))
                15 -> m.copy(contents = contentsAdapter.fromJson(reader))
                16 -> m.copy(groupIds = idsAdapter.fromJson(reader))
                17 -> m.copy(nodeId = longAdapter.fromJson(reader))
                18 -> m.copy(modifiedDate = dateAdapter.fromJson(reader))
                19 -> m.copy(onlyByAccountVisibility = booleanAdapter.fromJson(reader))
                else -> {
                    reader.skipName()
                    reader.skipValue()
                    m
                }
            }
        }
        reader.endObject()
        return m
    }

    override fun toJson(writer: JsonWriter, value_: UserApiModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes all twenty keys in names order, the password and mobilePin fields included; each
        // null field is handed to its adapter unchanged.
        val v = value_
        writer.beginObject()
        writer.name(names[0]); longAdapter.toJson(writer, v.id)
        writer.name(names[1]); stringAdapter.toJson(writer, v.uuid)
        writer.name(names[2]); stringAdapter.toJson(writer, v.firstName)
        writer.name(names[3]); stringAdapter.toJson(writer, v.lastName)
        writer.name(names[4]); stringAdapter.toJson(writer, v.login)
        writer.name(names[5]); stringAdapter.toJson(writer, v.nfcBadge)
        writer.name(names[6]); stringAdapter.toJson(writer, v.email)
        writer.name(names[7]); stringAdapter.toJson(writer, v.phone)
        writer.name(names[8]); stringAdapter.toJson(writer, v.jobTitle)
        writer.name(names[9]); statusAdapter.toJson(writer, v.status)
        writer.name(names[10]); stringAdapter.toJson(writer, v.password)
        writer.name(names[11]); stringAdapter.toJson(writer, v.mobilePin)
        writer.name(names[12]); booleanAdapter.toJson(writer, v.sendPasswordResetOnCreate)
        writer.name(names[13]); booleanAdapter.toJson(writer, v.forcePinCodeReset)
        writer.name(names[14]); booleanAdapter.toJson(writer, v.forcePasswordReset)
        writer.name(names[15]); contentsAdapter.toJson(writer, v.contents)
        writer.name(names[16]); idsAdapter.toJson(writer, v.groupIds)
        writer.name(names[17]); longAdapter.toJson(writer, v.nodeId)
        writer.name(names[18]); dateAdapter.toJson(writer, v.modifiedDate)
        writer.name(names[19]); booleanAdapter.toJson(writer, v.onlyByAccountVisibility)
        writer.endObject()
    }
}
