package form.data

/** Table names of the form entities, as the DAO SQL names them. */
object DataUtils {
    object Form {
        const val FORM = "form"
        const val FORM_PAGE = "form_page"
        const val FORM_SECTION = "form_section"
        const val FORM_CONDITIONAL = "form_conditional"
        const val WIDGET_CONTENT = "form_widget_content"
    }
}
