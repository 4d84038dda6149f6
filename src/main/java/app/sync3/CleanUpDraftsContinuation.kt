package app.sync3

import org.joda.time.DateTime
import java.io.File
import java.io.IOException
import timber.log.Timber
import timber.log.a
import timber.log.b

class CleanUpDraftsContinuation(private val formsUseCase: ActivePeriodItem) {

    suspend operator fun invoke() {
        // Drafts started more than seven days before now are removed.
        val of = DateTime().minusDays(7).millis

        val draftIds = formsUseCase.formPageReportDao.findIdsStartedBefore(of)

        // Image paths are read before the report rows are deleted, since the rows hold them.
        val results = formsUseCase.formPageReportDao.findContentUrlsByReportIds(draftIds)
        val imageUrls = results.flatMapTo(ArrayList()) { it.contentUrls }

        imageUrls.forEach {
            try {
                val file = File(it)
                file.delete()
            } catch (e: IOException) {
                Timber.b("cleanUpFormPageReportDrafts", e)
            }
        }

        formsUseCase.formReportDao.deleteByMonitors(draftIds)
        Timber.a("Deleted ${draftIds.size} drafts")
    }
}
