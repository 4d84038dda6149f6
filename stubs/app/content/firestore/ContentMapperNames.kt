// Hand-ons (not a library): the names the posts code calls ContentMapper's work by, as top-level
// and extension functions in app.content.firestore (see stubs/NAMES.md).
package app.content.firestore

import com.google.firebase.firestore.DocumentReference

fun Map<String, Any?>?.toContentEntries() = ContentMapper.toContentEntries(this)

fun Map<String, Any?>?.toPollOptions() = ContentMapper.toPollOptions(this)

fun toReactionSummaries(currentUserUid: Long, map: Map<String, Any?>?) = ContentMapper.toReactionSummaries(currentUserUid, map)

/** The document's snapshots as a flow (DocumentSnapshotFlow's toFlow). */
fun DocumentReference.snapshotFlow() = toFlow()
