package app.posts.data

/** The options of a new post's poll, as PostUploadModel writes them to the post document. */
data class PollOptions(
    val options: List<PollOptionFirestoreModel>,
)
