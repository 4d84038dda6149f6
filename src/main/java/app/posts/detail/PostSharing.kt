package app.posts.detail

import androidx.lifecycle.viewModelScope
import app.prefs.tenantId
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import java.util.Date
import kotlinx.coroutines.launch
import postchat.PostState

/**
 * The post goes to [userIds] (the share screen's new pick, as PostDetailsFragment hands it): the
 * users picked anew are linked to the post, those no longer picked unlinked, as PostDetailsDestination
 * writes them (two writes, each stamping lastUpdated). Nothing is written while the post is not loaded.
 */
fun PostDetailsViewModel.onPostShared(userIds: List<Long>) {
    val postChat = state.value.postChat as? PostState ?: return
    val added = userIds.filter { it !in postChat.linkedUsers }
    val removed = postChat.linkedUsers.filter { it !in userIds }
    viewModelScope.launch {
        if (added.isNotEmpty()) linkedUsersUpdate(FieldValue.arrayUnion(*added.toTypedArray()))
        if (removed.isNotEmpty()) linkedUsersUpdate(FieldValue.arrayRemove(*removed.toTypedArray()))
    }
}

private fun PostDetailsViewModel.linkedUsersUpdate(change: FieldValue) {
    postRepository.firestore.collection("tenants")
        .document(postRepository.session.tenantId())
        .collection("posts")
        .document(state.value.postUuid)
        .update(mapOf("lastUpdated" to Timestamp(Date()), "lastUpdatedBy" to postRepository.session.currentUserId, "linkedUsers" to change))
}
