package net.cylerel.app.core.navigation

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import net.cylerel.app.core.enums.posts.ReactionType

/**
 * Every subclass writes its own Parcel layout by hand. writeToParcel and its CREATOR must handle
 * the same fields in the same order with matching types, because a Parcel carries no field names.
 * Reordering one side, or writing an Int where a Byte is read, shifts every later read and gives
 * wrong values or an exception instead of a clear error.
 */
abstract class NavigationArgs : Parcelable {

    /**
     * Arguments for per-period timeline screen in the monitor detail module.
     * [fromTimestamp]/[toTimestamp] are optional epoch-second bounds forwarded to the KMP repository filter.
     */
    data class MonitorTimelinePeriodArgs(
        val monitorId: Long,
        val periodId: Long,
        val fromTimestamp: Long? = null,
        val toTimestamp: Long? = null
    ) : NavigationArgs() {

        /**
         * 0 because no field holds a file descriptor or other special object.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // monitorId and periodId are both Long. Swapping these two writes, or the reads below,
            // still compiles and silently exchanges the ids.
            dest.writeLong(monitorId)
            dest.writeLong(periodId)
            // Nullable Longs go through writeValue, which writes a type tag before the payload so
            // that null survives the round trip. writeLong has no way to encode null. The matching
            // readValue returns null for that tag, and the `as? Long` cast keeps it null instead
            // of throwing.
            dest.writeValue(fromTimestamp)
            dest.writeValue(toTimestamp)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MonitorTimelinePeriodArgs> = object : Parcelable.Creator<MonitorTimelinePeriodArgs> {
                override fun createFromParcel(parcel: Parcel): MonitorTimelinePeriodArgs =
                    MonitorTimelinePeriodArgs(
                        monitorId = parcel.readLong(),
                        periodId = parcel.readLong(),
                        fromTimestamp = parcel.readValue(Long::class.java.classLoader) as? Long,
                        toTimestamp = parcel.readValue(Long::class.java.classLoader) as? Long
                    )

                // Required by Parcelable.Creator for typed arrays; every slot starts as null.
                override fun newArray(size: Int): Array<MonitorTimelinePeriodArgs?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Arguments for per-user timeline screen across all periods in the monitor detail module.
     */
    data class MonitorTimelineUserArgs(
        val monitorId: Long,
        val userId: Long,
        val fromTimestamp: Long? = null,
        val toTimestamp: Long? = null
    ) : NavigationArgs() {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(monitorId)
            dest.writeLong(userId)
            dest.writeValue(fromTimestamp)
            dest.writeValue(toTimestamp)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MonitorTimelineUserArgs> = object : Parcelable.Creator<MonitorTimelineUserArgs> {
                override fun createFromParcel(parcel: Parcel): MonitorTimelineUserArgs =
                    MonitorTimelineUserArgs(
                        monitorId = parcel.readLong(),
                        userId = parcel.readLong(),
                        fromTimestamp = parcel.readValue(Long::class.java.classLoader) as? Long,
                        toTimestamp = parcel.readValue(Long::class.java.classLoader) as? Long
                    )

                override fun newArray(size: Int): Array<MonitorTimelineUserArgs?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Arguments for the incidents screen.
     * [sensorId] is optional; when set, only that sensor's incidents are shown.
     * [fromTimestamp]/[toTimestamp] are optional epoch-second date bounds.
     */
    data class IncidentArgs(
        val sensorId: Long? = null,
        val fromTimestamp: Long? = null,
        val toTimestamp: Long? = null,
        /** The incident the screen is about. */
        val uuid: String = "",
    ) : NavigationArgs() {

        /** The arguments of one incident's screens. */
        constructor(uuid: String) : this(null, null, null, uuid)

        /** The incident's uuid, under the name the incident screens' view models read. */
        val incidentUuid: String get() = uuid

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // All three fields are nullable, so each uses the tagged writeValue form. A null
            // sensorId round-trips as null, which leaves incidents unfiltered by sensor.
            dest.writeValue(sensorId)
            dest.writeValue(fromTimestamp)
            dest.writeValue(toTimestamp)
            dest.writeString(uuid)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IncidentArgs> = object : Parcelable.Creator<IncidentArgs> {
                override fun createFromParcel(parcel: Parcel): IncidentArgs =
                    IncidentArgs(
                        sensorId = parcel.readValue(Long::class.java.classLoader) as? Long,
                        fromTimestamp = parcel.readValue(Long::class.java.classLoader) as? Long,
                        toTimestamp = parcel.readValue(Long::class.java.classLoader) as? Long,
                        uuid = parcel.readString().orEmpty(),
                    )

                override fun newArray(size: Int): Array<IncidentArgs?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Arguments for sensor search screen.
     */
    class SensorSearchArgs(
        val query: String? = null,
        val selectedSensorIds: List<Long> = emptyList(),
        val isSelectionMode: Boolean = false,
        val excludeOfflineSensors: Boolean = false
    ) : NavigationArgs() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This is a plain class rather than a data class, so equality, hashing and toString are
         * written out here. All four properties take part. A new property has to be added to each
         * of these three methods as well as to the parcel layout.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SensorSearchArgs) return false
            if (query != other.query) return false
            if (isSelectionMode != other.isSelectionMode) return false
            if (selectedSensorIds != other.selectedSensorIds) return false
            return excludeOfflineSensors == other.excludeOfflineSensors
        }

        override fun hashCode(): Int {
            var result = query?.hashCode() ?: 0
            result = result * 31 + isSelectionMode.hashCode()
            result = result * 31 + selectedSensorIds.hashCode()
            return result * 31 + excludeOfflineSensors.hashCode()
        }

        override fun toString(): String {
            return "SensorSearchArgs(query=$query, isSelectionMode=$isSelectionMode, " +
                "selectedSensorIds=$selectedSensorIds, excludeOfflineSensors=$excludeOfflineSensors)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(query)
            // The parcel order is query, isSelectionMode, list size, each id, then
            // excludeOfflineSensors. This differs from the constructor order, and createFromParcel
            // follows this write order, not the parameter order. For query "ab", selection on, ids
            // [5, 7] and offline sensors kept, the parcel holds "ab", 1, 2, 5, 7, 0.
            dest.writeInt(if (isSelectionMode) 1 else 0)
            dest.writeInt(selectedSensorIds.size)
            selectedSensorIds.forEach { dest.writeLong(it) }
            dest.writeInt(if (excludeOfflineSensors) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SensorSearchArgs> =
                object : Parcelable.Creator<SensorSearchArgs> {
                    override fun createFromParcel(parcel: Parcel): SensorSearchArgs {
                        // readString returns null when null was written, and query accepts that as
                        // is. CameraSelectionArgs and UserSelectionArgs instead map a null query
                        // to "".
                        val query = parcel.readString()
                        val isSelectionMode = parcel.readInt() != 0
                        val size = parcel.readInt()
                        // Reads exactly the count written before the ids. An empty list
                        // round-trips as a size of 0 with no longs after it.
                        val ids = List(size) { parcel.readLong() }
                        val excludeOffline = parcel.readInt() != 0
                        return SensorSearchArgs(query = query, selectedSensorIds = ids, isSelectionMode = isSelectionMode, excludeOfflineSensors = excludeOffline)
                    }

                    override fun newArray(size: Int): Array<SensorSearchArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Result holding the sensors picked on the sensor search screen.
     */
    data class SensorSelectionResult(
        val sensorIds: List<Long>
    ) : NavigationArgs() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Ids are written as a count, then the values. The list keeps order and any
            // duplicates, unlike the sets in SharePostArgs.
            dest.writeInt(sensorIds.size)
            sensorIds.forEach { dest.writeLong(it) }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SensorSelectionResult> =
                object : Parcelable.Creator<SensorSelectionResult> {
                    override fun createFromParcel(parcel: Parcel): SensorSelectionResult {
                        val size = parcel.readInt()
                        val ids = List(size) { parcel.readLong() }
                        return SensorSelectionResult(ids)
                    }

                    override fun newArray(size: Int): Array<SensorSelectionResult?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Arguments for task search screen.
     */
    data class TaskSearchArgs(
        val query: String? = null
    ) : NavigationArgs() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(query)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TaskSearchArgs> =
                object : Parcelable.Creator<TaskSearchArgs> {
                    override fun createFromParcel(parcel: Parcel): TaskSearchArgs {
                        return TaskSearchArgs(query = parcel.readString())
                    }

                    override fun newArray(size: Int): Array<TaskSearchArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Arguments for depot/equipment details screen.
     */
    data class EquipmentDetailsArgs(
        val equipmentType: EquipmentType,
        val sensorId: Long,
        val equipmentId: Long? = null
    ) : NavigationArgs() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(equipmentType.name)
            dest.writeLong(sensorId)
            dest.writeValue(equipmentId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EquipmentDetailsArgs> =
                object : Parcelable.Creator<EquipmentDetailsArgs> {
                    override fun createFromParcel(parcel: Parcel): EquipmentDetailsArgs {
                        // The enum travels by its constant name. A null string falls back to
                        // TRANSMITTER. A name that matches no EquipmentType constant makes valueOf
                        // throw IllegalArgumentException, so writer and reader must agree on
                        // constant names.
                        return EquipmentDetailsArgs(
                            equipmentType = EquipmentType.valueOf(parcel.readString() ?: EquipmentType.TRANSMITTER.name),
                            sensorId = parcel.readLong(),
                            equipmentId = parcel.readValue(Long::class.java.classLoader) as? Long
                        )
                    }

                    override fun newArray(size: Int): Array<EquipmentDetailsArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Arguments for selecting a transmitter from the list and returning result to DepotFragment.
     * [allowedTransmitterTypes] when non-empty filters to only that subset of transmitter types.
     * [allowedTransmitterStatuses] when non-empty filters to only that subset of transmitter statuses.
     */
    class TransmitterSelectionArgs(
        val query: String? = null,
        val allowedTransmitterTypes: List<TRANSMITTER_TYPE_CODE> = emptyList(),
        val allowedTransmitterStatuses: List<TRANSMITTER_STATUS_CODE> = emptyList()
    ) : NavigationArgs() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Not a data class and equals is not overridden, so two instances with the same filters
         * compare by identity only.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(query)
            // Each list is written as a count, then one enum name per entry. An empty list is just
            // a count of 0, which the comment above treats as no filter.
            dest.writeInt(allowedTransmitterTypes.size)
            allowedTransmitterTypes.forEach { dest.writeString(it.name) }
            dest.writeInt(allowedTransmitterStatuses.size)
            allowedTransmitterStatuses.forEach { dest.writeString(it.name) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransmitterSelectionArgs> =
                object : Parcelable.Creator<TransmitterSelectionArgs> {
                    override fun createFromParcel(parcel: Parcel): TransmitterSelectionArgs {
                        val query = parcel.readString()
                        val typesSize = parcel.readInt()
                        // buildList takes the count only as an initial capacity; repeat decides
                        // how many entries are read.
                        val types = buildList(typesSize) {
                            // Each name must be non-null and match a TRANSMITTER_TYPE_CODE
                            // constant. `!!` throws on null and valueOf throws on an unknown name,
                            // so one bad entry fails the whole read.
                            repeat(typesSize) { add(TRANSMITTER_TYPE_CODE.valueOf(parcel.readString()!!)) }
                        }
                        val statusesSize = parcel.readInt()
                        val statuses = buildList(statusesSize) {
                            // Same rule as the types list: a null or unknown status name throws
                            // and fails the whole read.
                            repeat(statusesSize) { add(TRANSMITTER_STATUS_CODE.valueOf(parcel.readString()!!)) }
                        }
                        return TransmitterSelectionArgs(query = query, allowedTransmitterTypes = types, allowedTransmitterStatuses = statuses)
                    }

                    override fun newArray(size: Int): Array<TransmitterSelectionArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Returned from TRANSMITTER_SELECTION when user confirms selection.
     */
    class TransmitterSelectionResult(
        val transmitterId: Long
    ) : NavigationArgs() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(transmitterId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransmitterSelectionResult> =
                object : Parcelable.Creator<TransmitterSelectionResult> {
                    override fun createFromParcel(parcel: Parcel): TransmitterSelectionResult {
                        return TransmitterSelectionResult(parcel.readLong())
                    }

                    override fun newArray(size: Int): Array<TransmitterSelectionResult?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Arguments for recipient selection screen.
     * [showGroups] controls visibility of the Groups tab and group-based selection.
     */
    class RecipientSelectionArgs(
        val recipientsJson: String = "[]",
        val resultJson: String = "[]",
        val query: String = "",
        val sensorName: String = "",
        val showGroups: Boolean = true
    ) : NavigationArgs() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(recipientsJson)
            dest.writeString(resultJson)
            dest.writeString(query)
            dest.writeString(sensorName)
            // Booleans here are written as a single byte and read back with readByte.
            // SensorSearchArgs and SharePostArgs use writeInt and readInt for theirs, so each
            // flag's encoding must match its own reader.
            dest.writeByte(if (showGroups) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<RecipientSelectionArgs> =
                object : Parcelable.Creator<RecipientSelectionArgs> {
                    // The non-null properties are always written non-null, so these fallbacks only
                    // apply if a null string is read. They reuse the constructor defaults: "[]"
                    // for the JSON fields and "" for the texts.
                    override fun createFromParcel(parcel: Parcel): RecipientSelectionArgs {
                        return RecipientSelectionArgs(
                            recipientsJson = parcel.readString() ?: "[]",
                            resultJson = parcel.readString() ?: "[]",
                            query = parcel.readString() ?: "",
                            sensorName = parcel.readString() ?: "",
                            showGroups = parcel.readByte() != 0.toByte()
                        )
                    }

                    override fun newArray(size: Int): Array<RecipientSelectionArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Arguments for notification history screen.
     */
    class NotificationHistoryArgs(
        val recipientsJson: String
    ) : NavigationArgs() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(recipientsJson)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<NotificationHistoryArgs> =
                object : Parcelable.Creator<NotificationHistoryArgs> {
                    override fun createFromParcel(parcel: Parcel): NotificationHistoryArgs {
                        // A null string read back becomes "[]", the same empty JSON array the
                        // other recipient arguments default to.
                        return NotificationHistoryArgs(parcel.readString() ?: "[]")
                    }

                    override fun newArray(size: Int): Array<NotificationHistoryArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Arguments for history of media screen.
     */
    class HistoryOfMediaArgs(
        val sensor: Sensor
    ) : NavigationArgs() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable records the Sensor's class name ahead of its data, so the reader has
            // to resolve that class.
            dest.writeParcelable(sensor, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<HistoryOfMediaArgs> =
                object : Parcelable.Creator<HistoryOfMediaArgs> {
                    override fun createFromParcel(parcel: Parcel): HistoryOfMediaArgs {
                        // readParcelable needs Sensor's class loader to resolve the recorded class
                        // name, and `!!` turns a null result into a NullPointerException.
                        return HistoryOfMediaArgs(parcel.readParcelable(Sensor::class.java.classLoader)!!)
                    }

                    override fun newArray(size: Int): Array<HistoryOfMediaArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Arguments for transmitter details screen.
     * [editMode] opens the screen straight in edit state, skipping the READ-mode summary.
     */
    data class TransmitterDetailsArgs(
        val transmitterId: Long,
        val editMode: Boolean = false
    ) : NavigationArgs() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(transmitterId)
            // editMode is written as byte 1 or 0. Any non-zero byte reads back as true.
            dest.writeByte(if (editMode) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<TransmitterDetailsArgs> =
                object : Parcelable.Creator<TransmitterDetailsArgs> {
                    override fun createFromParcel(parcel: Parcel): TransmitterDetailsArgs {
                        return TransmitterDetailsArgs(
                            transmitterId = parcel.readLong(),
                            editMode = parcel.readByte() != 0.toByte()
                        )
                    }

                    override fun newArray(size: Int): Array<TransmitterDetailsArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Arguments for camera details screen.
     * [editMode] opens the screen straight in edit state, skipping the READ-mode summary.
     */
    data class CameraDetailsArgs(
        val cameraId: Long,
        val editMode: Boolean = false
    ) : NavigationArgs() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(cameraId)
            dest.writeByte(if (editMode) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<CameraDetailsArgs> =
                object : Parcelable.Creator<CameraDetailsArgs> {
                    override fun createFromParcel(parcel: Parcel): CameraDetailsArgs {
                        return CameraDetailsArgs(
                            cameraId = parcel.readLong(),
                            editMode = parcel.readByte() != 0.toByte()
                        )
                    }

                    override fun newArray(size: Int): Array<CameraDetailsArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Arguments for camera selection screen.
     */
    class CameraSelectionArgs(
        val query: String = ""
    ) : NavigationArgs() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(query)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<CameraSelectionArgs> =
                object : Parcelable.Creator<CameraSelectionArgs> {
                    override fun createFromParcel(parcel: Parcel): CameraSelectionArgs {
                        // A null query read back becomes "", the constructor default.
                        return CameraSelectionArgs(query = parcel.readString() ?: "")
                    }

                    override fun newArray(size: Int): Array<CameraSelectionArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Arguments for user selection screen.
     * [excludeUserId] removes that user from the list (e.g. exclude current user from transfer options).
     */
    class UserSelectionArgs(
        val query: String = "",
        val excludeUserId: Long? = null
    ) : NavigationArgs() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(query)
            dest.writeValue(excludeUserId)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<UserSelectionArgs> =
                object : Parcelable.Creator<UserSelectionArgs> {
                    override fun createFromParcel(parcel: Parcel): UserSelectionArgs {
                        // excludeUserId uses the tagged form, so null round-trips as null and no
                        // user is excluded.
                        return UserSelectionArgs(
                            query = parcel.readString() ?: "",
                            excludeUserId = parcel.readValue(Long::class.java.classLoader) as? Long
                        )
                    }

                    override fun newArray(size: Int): Array<UserSelectionArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Arguments for share post action sheet.
     */
    data class SharePostArgs(
        val selectedUsers: Set<Long>,
        val selectedGroups: Set<Long>,
        val excludeUserId: Long,
        val showGroups: Boolean,
        val postUuid: String?
    ) : NavigationArgs() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each set is written as its size followed by its elements in iteration order.
            // createFromParcel rebuilds it with mutableSetOf, which keeps insertion order, so
            // iteration order survives the round trip. A set holds no duplicates, so the count
            // always equals the number of longs that follow. For users {3, 9} and groups {}, the
            // parcel starts 2, 3, 9, 0.
            dest.writeInt(selectedUsers.size)
            selectedUsers.forEach { dest.writeLong(it) }
            dest.writeInt(selectedGroups.size)
            selectedGroups.forEach { dest.writeLong(it) }
            dest.writeLong(excludeUserId)
            dest.writeInt(if (showGroups) 1 else 0)
            dest.writeString(postUuid)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SharePostArgs> =
                object : Parcelable.Creator<SharePostArgs> {
                    override fun createFromParcel(parcel: Parcel): SharePostArgs {
                        val usersSize = parcel.readInt()
                        // After reading, the set is the kind mutableSetOf creates, whatever
                        // concrete Set was first passed to the constructor.
                        val users = mutableSetOf<Long>().apply {
                            repeat(usersSize) { add(parcel.readLong()) }
                        }
                        val groupsSize = parcel.readInt()
                        val groups = mutableSetOf<Long>().apply {
                            repeat(groupsSize) { add(parcel.readLong()) }
                        }
                        val excludeUserId = parcel.readLong()
                        val showGroups = parcel.readInt() != 0
                        // postUuid is nullable, and writeString and readString carry null
                        // directly, so it needs no tag, unlike the nullable Longs.
                        val postUuid = parcel.readString()
                        return SharePostArgs(
                            selectedUsers = users,
                            selectedGroups = groups,
                            excludeUserId = excludeUserId,
                            showGroups = showGroups,
                            postUuid = postUuid
                        )
                    }

                    override fun newArray(size: Int): Array<SharePostArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Result from share post action sheet selection.
     */
    data class SharePostResult(
        val userIdsResult: Set<Long>,
        val groupIdsResult: Set<Long>
    ) : NavigationArgs() {
        /** The users picked (PostDetailsFragment's name for them). */
        val users: Set<Long> get() = userIdsResult


        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Same layout as the sets in SharePostArgs: a size then the longs, users before
            // groups.
            dest.writeInt(userIdsResult.size)
            userIdsResult.forEach { dest.writeLong(it) }
            dest.writeInt(groupIdsResult.size)
            groupIdsResult.forEach { dest.writeLong(it) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SharePostResult> =
                object : Parcelable.Creator<SharePostResult> {
                    override fun createFromParcel(parcel: Parcel): SharePostResult {
                        val usersSize = parcel.readInt()
                        val users = mutableSetOf<Long>().apply {
                            repeat(usersSize) { add(parcel.readLong()) }
                        }
                        val groupsSize = parcel.readInt()
                        val groups = mutableSetOf<Long>().apply {
                            repeat(groupsSize) { add(parcel.readLong()) }
                        }
                        return SharePostResult(
                            userIdsResult = users,
                            groupIdsResult = groups
                        )
                    }

                    override fun newArray(size: Int): Array<SharePostResult?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Arguments for task detail sheet.
     */
    data class TaskDetailArgs(
        val monitorId: Long,
        val periodId: Long
    ) : NavigationArgs() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(monitorId)
            dest.writeLong(periodId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TaskDetailArgs> =
                object : Parcelable.Creator<TaskDetailArgs> {
                    override fun createFromParcel(parcel: Parcel): TaskDetailArgs {
                        return TaskDetailArgs(
                            monitorId = parcel.readLong(),
                            periodId = parcel.readLong()
                        )
                    }

                    override fun newArray(size: Int): Array<TaskDetailArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Arguments for task feed screen.
     */
    data class BelnoRixArgs(
        val status: MonitorActivityPeriodStatus
    ) : NavigationArgs() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the constant name is stored, so the reader depends on
            // MonitorActivityPeriodStatus still having a constant with this name.
            dest.writeString(status.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BelnoRixArgs> =
                object : Parcelable.Creator<BelnoRixArgs> {
                    override fun createFromParcel(parcel: Parcel): BelnoRixArgs {
                        // The status travels by constant name. `!!` throws if a null string is
                        // read, and valueOf throws if the name is not a
                        // MonitorActivityPeriodStatus constant.
                        return BelnoRixArgs(status = MonitorActivityPeriodStatus.valueOf(parcel.readString()!!))
                    }

                    override fun newArray(size: Int): Array<BelnoRixArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Arguments for task map screen.
     */
    data class TaskMapArgs(
        val periodId: Long
    ) : NavigationArgs() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(periodId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TaskMapArgs> =
                object : Parcelable.Creator<TaskMapArgs> {
                    override fun createFromParcel(parcel: Parcel): TaskMapArgs {
                        return TaskMapArgs(periodId = parcel.readLong())
                    }

                    override fun newArray(size: Int): Array<TaskMapArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Arguments for the task filter screen (TasksFilterDestination): the filter whose tasks it lists.
     */
    @Parcelize
    data class TasksFilterArgs(
        val filter: filters.TaskFilter
    ) : NavigationArgs()

    /**
     * Arguments for task timeline screen for single user.
     */
    data class TaskUserTimelineArgs(
        val userId: Long,
        val monitorId: Long,
        val periodId: Long
    ) : NavigationArgs() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The three ids are all Long and are written in constructor order. The reader relies
            // on that order, so reordering either side exchanges ids without any error.
            dest.writeLong(userId)
            dest.writeLong(monitorId)
            dest.writeLong(periodId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TaskUserTimelineArgs> =
                object : Parcelable.Creator<TaskUserTimelineArgs> {
                    override fun createFromParcel(parcel: Parcel): TaskUserTimelineArgs {
                        return TaskUserTimelineArgs(
                            userId = parcel.readLong(),
                            monitorId = parcel.readLong(),
                            periodId = parcel.readLong()
                        )
                    }

                    override fun newArray(size: Int): Array<TaskUserTimelineArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Arguments for task comments screen.
     */
    data class TaskCommentsArgs(
        val monitorId: Long,
        val periodId: Long
    ) : NavigationArgs() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(monitorId)
            dest.writeLong(periodId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TaskCommentsArgs> =
                object : Parcelable.Creator<TaskCommentsArgs> {
                    override fun createFromParcel(parcel: Parcel): TaskCommentsArgs {
                        return TaskCommentsArgs(
                            monitorId = parcel.readLong(),
                            periodId = parcel.readLong()
                        )
                    }

                    override fun newArray(size: Int): Array<TaskCommentsArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    // The argument and result types below are Parcelized; each field is a @JvmField so the Java
    // users read it directly. Results travel in the NavigationResultStore under the key named.

    /** Arguments of the add-sensor-to-monitor screen: the sensor's uuid. */
    @Parcelize
    data class AddSensorToMonitorArgs(
        @JvmField val uuid: String
    ) : NavigationArgs()

    /** Result of the beacon scanner: the picked beacon's uuid, major and minor as scanned. */
    @Parcelize
    data class BeaconScannerSelectResult(
        @JvmField val uuid: String?,
        @JvmField val major: String?,
        @JvmField val minor: String?
    ) : NavigationArgs()

    /** One photo or video taken on the camera screen. */
    @Parcelize
    data class CameraResultItem(
        @JvmField val filePath: String,
        @JvmField val capturedDate: Date,
        @JvmField val hasPOP: Boolean
    ) : NavigationArgs() {
        /** The file taken (the admin fragments' name for it). */
        val uri: String get() = filePath
    }

    /** Result of the camera screen (key "CAMERA_RESULT"): the media taken. */
    @Parcelize
    data class CameraResult(
        @JvmField val results: List<CameraResultItem>
    ) : NavigationArgs() {
        /** The media taken (the beacon form's name for them). */
        val items: List<CameraResultItem> get() = results

        /** The photos taken (the edit-beacon destination's name for them). */
        val photos: List<CameraResultItem> get() = results

        /** The same media under the post editors' name for them. */
        val attachments: List<CameraResultItem> get() = results

        /** The same media under the sensor comment fragments' name for them. */
        val data: List<CameraResultItem> get() = results
    }

    /** Result of the account (container) selector (key "ACCOUNT_RESULT"): the picked account ids. */
    @Parcelize
    data class ContainerResult(
        @JvmField val containerIds: List<Long>
    ) : NavigationArgs() {
        /** The picked containers' ids (the create-group screen's name for them). */
        val ids: List<Long> get() = containerIds

        /** The picked accounts' ids (the beacon form's name for them). */
        val locationIds: List<Long> get() = containerIds

        /** The picked accounts' ids (the old monitor fragment's name for them). */
        val accountIds: List<Long> get() = containerIds
    }

    /** Arguments of the create-comment screen. */
    @Parcelize
    data class CreateCommentArgs(
        @JvmField val postUuid: String
    ) : NavigationArgs()

    /** Arguments of the create-post screen. */
    @Parcelize
    data class CreatePostArgs(
        @JvmField val defaultUserId: Long
    ) : NavigationArgs()

    /** Arguments of the create-sensor-comment screen. */
    @Parcelize
    data class CreateSensorCommentArgs(
        @JvmField val postUuid: String
    ) : NavigationArgs()

    /** Arguments of the create-tag (NFC sensor) screen: the scanned serial, if any. */
    @Parcelize
    data class CreateTagArgs(
        @JvmField val serial: String?
    ) : NavigationArgs()

    /** Arguments of the create-task-comment screen. */
    @Parcelize
    data class CreateTaskCommentArgs(
        @JvmField val periodId: Long
    ) : NavigationArgs()

    /** Result of the incident category picker (key "INCIDENT_CATEGORY_RESULT"). */
    @Parcelize
    data class DalviRoResult(
        @JvmField val categoryIds: List<Long>
    ) : NavigationArgs()

    /** Arguments of the edit-comment screen. */
    @Parcelize
    data class EditCommentArgs(
        @JvmField val postUuid: String,
        @JvmField val commentUuid: String
    ) : NavigationArgs()

    /** Arguments of the edit-group screen. */
    @Parcelize
    data class EditGroupArgs(
        @JvmField val groupId: Long
    ) : NavigationArgs()

    /** Arguments of the edit-post screen. */
    @Parcelize
    data class EditPostArgs(
        @JvmField val postUuid: String
    ) : NavigationArgs()

    /** Arguments of the edit-sensor (beacon, tag) screens. */
    @Parcelize
    data class EditSensorArgs(
        @JvmField val sensorUuid: String
    ) : NavigationArgs()

    /** Arguments of the edit-user screen. */
    @Parcelize
    data class EditUserArgs(
        @JvmField val userUuid: String
    ) : NavigationArgs()

    /** Arguments of the edit-incident-comment screen. */
    @Parcelize
    data class EditZenroVelArgs(
        @JvmField val incidentUuid: String,
        @JvmField val commentUuid: String
    ) : NavigationArgs()

    /** Arguments of the forced password/PIN reset screen: which of the two must be reset. */
    @Parcelize
    data class ForceResetArgs(
        @JvmField val forcePasswordReset: Boolean,
        @JvmField val forcePinCodeReset: Boolean
    ) : NavigationArgs()

    /** Arguments of the forgot password/PIN screen. */
    @Parcelize
    data class ForgotPasswordArgs(
        @JvmField val resetType: String,
        @JvmField val badgeId: String?
    ) : NavigationArgs()

    /** Arguments of one form page. */
    @Parcelize
    data class FormPageArgs(
        @JvmField val formId: Long,
        @JvmField val monitorId: Long,
        @JvmField val formPageId: Long,
        @JvmField val periodId: Long,
        @JvmField val sensorId: Long?,
        @JvmField val currentEventUuid: String? = null,
        @JvmField val isFormSelectionMode: Boolean = false
    ) : NavigationArgs()

    /** Arguments of the form pages list. */
    @Parcelize
    data class FormPagesArgs(
        @JvmField val formId: Long,
        @JvmField val periodId: Long,
        @JvmField val monitorId: Long,
        @JvmField val sensorId: Long?,
        @JvmField val currentEventUuid: String? = null,
        @JvmField val formReportId: Long? = null,
        @JvmField val isFormSelectionMode: Boolean = false
    ) : NavigationArgs()

    /** Result of the group search in selection mode (key "GROUP_RESULT"). */
    @Parcelize
    data class GroupResult(
        @JvmField val groupIds: List<Long>
    ) : NavigationArgs() {
        /** The picked groups' ids (the admin user fragments' name for them). */
        val ids: List<Long> get() = groupIds
    }

    /** Arguments of the group search screen. */
    @Parcelize
    data class GroupSearchArgs(
        @JvmField val query: String? = null,
        @JvmField val selectedGroupIds: List<Long> = emptyList(),
        @JvmField val isSelectionMode: Boolean = false
    ) : NavigationArgs()

    /** One photo or video taken for an incident, with when it was captured relative to the fix. */
    @Parcelize
    data class IncidentCameraResultItem(
        @JvmField val filePath: String,
        @JvmField val capturedType: IncidentContentCapturedType,
        @JvmField val capturedDate: Date?,
        @JvmField val hasPOP: Boolean?
    ) : NavigationArgs()

    /** Result of the incident camera (key "INCIDENT_CAMERA_RESULT"). */
    @Parcelize
    data class IncidentCameraResult(
        @JvmField val results: List<IncidentCameraResultItem>
    ) : NavigationArgs() {
        /** The same items under the name the gallery's compiled camera callback reads. */
        @IgnoredOnParcel @JvmField val items: List<IncidentCameraResultItem> = results

        /** The same items under the names the old close (images) and reopen (files) fragments read. */
        @IgnoredOnParcel @JvmField val images: List<IncidentCameraResultItem> = results
        @IgnoredOnParcel @JvmField val files: List<IncidentCameraResultItem> = results
    }

    /** Result of adding a form to an incident (key "INCIDENT_FORM_ADD_RESULT"). */
    @Parcelize
    data class IncidentFormAddResult(
        @JvmField val incidentId: String
    ) : NavigationArgs()

    /** Result of the incident form selection (key "INCIDENT_FORM_SELECTION_RESULT"). */
    @Parcelize
    data class IncidentFormSelectionResult(
        @JvmField val formUuidList: List<String>
    ) : NavigationArgs()

    /** One mention change: a user or a group added to or removed from the incident. */
    @Parcelize
    data class MelnoZoResultItem(
        @JvmField val userId: Long?,
        @JvmField val groupId: Long?,
        @JvmField val incidentAction: IncidentAction
    ) : NavigationArgs()

    /** Result of the incident mentions screen (key "INCIDENT_MENTIONS_RESULT"). */
    @Parcelize
    data class IncidentMentionsResult(
        @JvmField val results: List<MelnoZoResultItem>
    ) : NavigationArgs() {
        /** How many mention changes the result holds. */
        val size: Int get() = results.size
    }

    /** Result of the incident search in selection mode (key "INCIDENT_RESULT"). */
    @Parcelize
    data class IncidentResult(
        @JvmField val incidentUuid: String
    ) : NavigationArgs()

    /** Arguments of the incident search screen. */
    @Parcelize
    data class IncidentSearchArgs(
        @JvmField val query: String? = null,
        @JvmField val isSingleSelectionMode: Boolean = false,
        @JvmField val showIxdaRo: Boolean = false,
        @JvmField val includedCategoryIds: List<Long> = emptyList(),
        @JvmField val excludedCategoryIds: List<Long> = emptyList()
    ) : NavigationArgs()

    /**
     * Arguments of the incident creation screen: whether it returns the new incident's uuid to its
     * caller (else it opens the incident), and what it starts filled with.
     */
    @Parcelize
    data class IxdaRoArgs(
        @JvmField val returnIncidentUuid: Boolean,
        @JvmField val name: String?,
        @JvmField val description: String?,
        @JvmField val categoryIds: List<Long>,
        @JvmField val contents: List<net.cylerel.app.incidents.lornetix.LorneTixActionUIModel>
    ) : NavigationArgs()

    /** Result of the incident creation screen (key "INCIDENT_CREATE_RESULT"): the new incident. */
    @Parcelize
    data class IxdaRoResult(
        @JvmField val incidentUuid: String
    ) : NavigationArgs()

    /** A pin shown on the pin selection map. */
    @Parcelize
    data class MapPinItem(
        @JvmField val latitude: Double,
        @JvmField val longitude: Double
    ) : NavigationArgs()

    /** Result of the pin selection map (key "MAP_RESULT"): the picked position, its account and map floor. */
    @Parcelize
    data class MapPinResult(
        @JvmField val latitude: Double,
        @JvmField val longitude: Double,
        @JvmField val accountId: Long? = null,
        @JvmField val mapFloorId: Long? = null
    ) : NavigationArgs() {
        /** The picked map floor (the beacon form's place). */
        val placeId: Long? get() = mapFloorId

        /** The same floor under the old edit-beacon fragment's name. */
        val locationId: Long? get() = mapFloorId
    }

    /** Arguments of the incident mentions screen. */
    @Parcelize
    data class MelnoZoArgs(
        @JvmField val incidentUuid: String,
        @JvmField val createdByUserId: Long,
        @JvmField val selectedUsers: Set<Long>,
        @JvmField val selectedGroups: Set<Long>,
        @JvmField val mandatoryGroups: Set<Long>
    ) : NavigationArgs()

    /** Arguments of the monitor search screen. */
    @Parcelize
    data class MonitorSearchArgs(
        @JvmField val query: String? = null,
        @JvmField val selectedMonitorIds: List<Long> = emptyList(),
        @JvmField val isSelectionMode: Boolean = false
    ) : NavigationArgs()

    /** Result of the monitor search in selection mode (key "MONITOR_SELECTION_RESULT"). */
    @Parcelize
    data class MonitorSelectionResult(
        @JvmField val monitorIds: List<Long>
    ) : NavigationArgs()

    /** Arguments of the on-site attendance screen. */
    @Parcelize
    data class OnSiteAttendanceArgs(
        @JvmField val monitorId: Long,
        @JvmField val periodId: Long,
        @JvmField val entryStatus: OnSiteEntryStatus,
        @JvmField val zoneAccountId: Long?,
        @JvmField val sensorAccountId: Long?
    ) : NavigationArgs()

    /** Arguments of the pin selection map. */
    @Parcelize
    data class PinSelectionArgs(
        @JvmField val latitude: Double?,
        @JvmField val longitude: Double?,
        @JvmField val mapFloorId: Long?,
        @JvmField val readOnly: Boolean,
        @JvmField val useLastKnownFloor: Boolean
    ) : NavigationArgs()

    /** Arguments of the post details screen. */
    @Parcelize
    data class PostArgs(
        @JvmField val postUuid: String,
        @JvmField val commentUuid: String?
    ) : NavigationArgs()

    /** Arguments of the seen-by list of a post: the users who saw it. */
    @Parcelize
    data class PrireNexArgs(
        @JvmField val userIds: List<Long>
    ) : NavigationArgs()

    /** Arguments of the reactions sheet of a post or one of its comments. */
    @Parcelize
    data class PostUserReactionArgs(
        @JvmField val contentUuid: String,
        @JvmField val commentUuid: String?,
        @JvmField val reactionType: ReactionType?,
        @JvmField val isForReaction: Boolean
    ) : NavigationArgs()

    /** Result of the dynamic widget selection (key "DYNAMIC_WIDGET_SELECTION"). */
    @Parcelize
    data class PrileLinResult(
        @JvmField val selectedId: Long
    ) : NavigationArgs()

    /** Arguments of the reset password/PIN screen opened from a reset link. */
    @Parcelize
    data class ResetPasswordArgs(
        @JvmField val token: String,
        @JvmField val baseUrl: String,
        @JvmField val resetType: String,
        @JvmField val tenantId: String
    ) : NavigationArgs()

    /** Arguments of the thing (device) details screen. */
    @Parcelize
    data class ThingsDetailArgs(
        @JvmField val thingId: String
    ) : NavigationArgs()

    /** Arguments of the user profile screen. */
    @Parcelize
    data class UserProfileArgs(
        @JvmField val userId: Long
    ) : NavigationArgs()

    /** Result of the user search in selection mode (key "USER_RESULT"). */
    @Parcelize
    data class UserResult(
        @JvmField val userIds: List<Long>
    ) : NavigationArgs() {
        /** The picked users' ids (the create-group screen's name for them). */
        val user: List<Long> get() = userIds
    }

    /** Arguments of the user search screen. */
    @Parcelize
    data class UserSearchArgs(
        @JvmField val query: String? = null,
        @JvmField val isSelectionMode: Boolean = false,
        @JvmField val selectedUserIds: List<Long> = emptyList(),
        @JvmField val resultKey: String? = null,
        @JvmField val isSingleSelectionMode: Boolean = false,
        @JvmField val includedGroupIds: List<Long> = emptyList(),
        @JvmField val excludedGroupIds: List<Long> = emptyList()
    ) : NavigationArgs()

    /** Arguments of the incident reports screen. */
    @Parcelize
    data class ViewIncidentReportArgs(
        @JvmField val incidentId: Long
    ) : NavigationArgs()

    // Types the code only passes around (no user builds one or reads a field), so they carry no
    // fields yet.

    /**
     * A photo or video taken on the camera, handed to the editor: whether it may be marked as
     * before or after the fix, how it is marked, the media, and whether the camera takes only one.
     */
    @Parcelize
    data class CameraEditorArgs(
        val isBeforeMediaAllowed: Boolean,
        val isAfterMediaAllowed: Boolean,
        val capturedType: net.cylerel.app.core.enums.incident.IncidentContentCapturedType,
        val media: net.cylerel.app.camera.CameraMediaUIModel,
        val isSingleCapture: Boolean,
    ) : NavigationArgs()

    @Parcelize
    class CategoriesArgs : NavigationArgs()

    @Parcelize
    class ContainerSelectorArgs(
        /** The accounts already picked (checked when the picker opens). */
        @JvmField val selectedIds: List<Long> = emptyList()
    ) : NavigationArgs()

    @Parcelize
    class DalviRoArgs : NavigationArgs()

    @Parcelize
    class DataSyncArgs(
        /** Signed in offline: no sync to wait for. */
        @JvmField val offline: Boolean = false
    ) : NavigationArgs()

    @Parcelize
    data class EditMonitorArgs(
        /** The monitor edited. */
        @JvmField val monitorId: Long
    ) : NavigationArgs()

    @Parcelize
    class GalleVioArgs : NavigationArgs()

    @Parcelize
    data class GroupDetailsArgs(
        /** The group whose details are shown. */
        val groupId: Long
    ) : NavigationArgs()

    @Parcelize
    class IncidentUserTimelineArgs : NavigationArgs()

    @Parcelize
    class MapFloorArgs : NavigationArgs()

    /** A form's attached photo or video to open (its local file). */
    @Parcelize
    class MediaPreviewArgs(@JvmField val contentId: String? = null) : NavigationArgs()

    @Parcelize
    class MentionsArgs : NavigationArgs()

    /**
     * Opens an incident's details (what the on-site feed and the on-site search hand to
     * OnSiteDestination/TelveLiaDestination): the incident's uuid.
     */
    @Parcelize
    data class NavigateToIncidentDetail(@JvmField val incidentUuid: String) : NavigationArgs()

    @Parcelize
    data class OnSiteSummaryArgs(@JvmField val monitorId: Long, @JvmField val periodId: Long) : NavigationArgs()

    /** Arguments of the dynamic entity selection: the entity name ([alias]) and an entity left out. */
    @Parcelize
    data class PrileLinSelection(
        @JvmField val alias: String,
        @JvmField val excludeDynamicEntityId: Long?
    ) : NavigationArgs()



    @Parcelize
    class SensorArgs : NavigationArgs()

    @Parcelize
    class ThingsMapArgs : NavigationArgs()
}
