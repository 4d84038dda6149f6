package media

/** A fragment screen that opens a picked photo or video of its media (by its file path). */
interface ContentHost {
    fun onVideoSelected(video: String)
    fun onPhotoSelected(photo: String)
}

/** The same, under the name the comment writer's fragment implements. */
interface MediaPreviewListener {
    fun onVideoSelected(video: String)
    fun onPhotoSelected(photo: String)
}

/** The same, under the name the task comment writer's fragment implements. */
interface MediaClickListener {
    fun onPhotoSelected(photo: String)
    fun onVideoSelected(video: String)
}
