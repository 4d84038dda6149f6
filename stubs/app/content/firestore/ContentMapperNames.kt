// Hand-ons (not a library): the names the posts code calls ContentMapper's work by, as top-level
// and extension functions in app.content.firestore (see stubs/NAMES.md).
package app.content.firestore

fun Map<String, Any?>?.toContentEntries() = ContentMapper.toContentEntries(this)

fun Map<String, Any?>?.toPollOptions() = ContentMapper.toPollOptions(this)

fun toReactionSummaries(currentUserUid: Long, map: Map<String, Any?>?) = ContentMapper.toReactionSummaries(currentUserUid, map)
