package app.database.incident2

/** One mention of an incident as its history tags it: a user or a group (the other id null). */
data class MelnoZoQuery(val userId: Long?, val groupId: Long?)
