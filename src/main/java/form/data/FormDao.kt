package form.data

/**
 * The form structure store: a form as the configuration sync writes it (the form, its pages,
 * sections, widgets with their items and content, and the conditionals that show a section).
 * Each insert returns the row id (the list inserts their ids in order).
 */
interface FormDao {
    suspend fun insertForm(entity: FormEntity): Long

    suspend fun insertPage(entity: FormPageEntity): Long

    suspend fun insertSection(entity: FormSectionEntity): Long

    suspend fun insertWidget(entity: FormWidgetEntity): Long

    suspend fun insertWidgetItems(entities: ArrayList<FormWidgetItemEntity>): List<Long>

    suspend fun insertWidgetContent(entity: FormWidgetContentEntity): Long

    suspend fun insertConditionals(conditionals: ArrayList<FormConditionalEntity>): List<Long>

    suspend fun insertFormConditional(entity: FormConditionalEntity): Long

    suspend fun findPageById(id: Long): FormPageEntity?
}
