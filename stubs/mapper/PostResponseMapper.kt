// Hand-on (not a library): mapper.PostResponseMapper is the app's app.content.firestore.ContentMapper
// under another name (see stubs/NAMES.md).
package mapper

import app.content.firestore.ContentMapper

object PostResponseMapper {
    fun toReactions(currentUserUid: Long, map: Map<String, Any?>?) = ContentMapper.toReactionSummaries(currentUserUid, map)

    fun toContentEntries(map: Map<String, Any?>?) = ContentMapper.toContentEntries(map)
}
