package replicator

/** A post's media item as the details list repeats it (PostDetailsFragment finds the picked one by its content's id). */
class Replicator(val content: Content) {
    /** The item's content: its id is the url of the post content it shows. */
    class Content(private val id: String) {
        fun id(): String = id
    }
}
