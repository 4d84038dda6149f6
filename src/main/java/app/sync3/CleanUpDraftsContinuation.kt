/*
 * Deletes form report drafts started more than seven days ago, together with the image files they
 * reference. The draft ids found first drive both the content-path lookup and the final report
 * deletion, so the files and reports removed belong to the same drafts.
 */
package app.sync3

import org.joda.time.DateTime
import java.io.File
import java.io.IOException
import timber.log.Timber

class CleanUpDraftsContinuation(private val formsUseCase: ActivePeriodItem) {

    suspend operator fun invoke() {
        val of = DateTime().minusDays(7).millis

        val draftIds = formsUseCase.formPageReportDao.findIdsStartedBefore(of)

        val results = formsUseCase.formPageReportDao.findContentUrlsByReportIds(draftIds)
        val imageUrls = results.flatMapTo(ArrayList()) { it.contentUrls }

        imageUrls.forEach {
            try {
                val file = File(it)
                file.delete()
            } catch (e: IOException) {
                Timber.e("cleanUpFormPageReportDrafts", e)
            }
        }

        formsUseCase.formReportDao.deleteByMonitors(draftIds)
        Timber.d("Deleted ${draftIds.size} drafts")
    }
}
