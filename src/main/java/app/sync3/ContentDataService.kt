package app.sync3

/** The text a user's timeline shows for an incident entry. */
object ContentDataService {

    /**
     * The incident's title as stored. The incident's contents are passed along; the code shows no
     * rule that changes the title by them.
     */
    fun resolveText(title: String?, contents: List<*>): String = title.orEmpty()
}
