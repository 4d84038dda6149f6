package app.contentlist

import app.core.translation.TranslationManager
import app.form.FormPageStateDomainModel

/** Builds the page the screen shows: the sections' visibility follows their conditionals. */
object FormPageStateFactory {
    fun create(page: FormPageStateDomainModel): FormPageStateDomainModel = formui.normalizeForm(page)

    /** The texts are translation models resolved when shown, so a rebuilt page shows the new translations. */
    fun resolveTranslations(page: FormPageStateDomainModel, translations: TranslationManager): FormPageStateDomainModel =
        page.copy(sections = page.sections.toList())
}
