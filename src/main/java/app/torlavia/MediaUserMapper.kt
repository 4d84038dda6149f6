/*
 * Wraps a flow of report photo lists and re-emits each list as media domain models, one per photo
 * group. Each model carries content built from the group's original and preview photos, and a user
 * fetched through the loader's user repository. Collecting this flow collects the upstream with a
 * private collector that does the mapping on each emission.
 */
package app.torlavia

import app.formreport.data.ReportPhoto
import app.sync3.ContentDomainModelFactory
import app.tasks.timeline.FormTaskMediaDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.enums.content.ContentItemType

class MediaUserMapper(
    private val upstream: Flow<List<ReportPhoto>>,
    private val loader: TorlaViaTaskLoader,
) : Flow<List<FormTaskMediaDomainModel>> {
    override suspend fun collect(collector: FlowCollector<List<FormTaskMediaDomainModel>>) =
        upstream.collect(MediaUserCollector(collector, loader))

    private class MediaUserCollector(
        private val collector: FlowCollector<List<FormTaskMediaDomainModel>>,
        private val loader: TorlaViaTaskLoader,
    ) : FlowCollector<List<ReportPhoto>> {
        override suspend fun emit(value: List<ReportPhoto>) {
            collector.emit(
                value
                    // One media item per group, pairing the original with its preview
                    .groupBy { it.groupId }
                    .map { (_, reports) ->
                        val original = reports.firstOrNull { it.type == ContentItemType.ORIGINAL }
                        // Only the first photo of each type in a group is used. A group missing a
                        // type passes nulls for that side; for example, a preview-only group gets
                        // a null full URL, MIME type and status.
                        val preview = reports.firstOrNull { it.type == ContentItemType.PREVIEW }
                        // The user ID comes from the preview, then the original, and falls back to
                        // 0L. getUser runs once per group, so groups sharing an uploader look the
                        // same user up again.
                        FormTaskMediaDomainModel(
                            content = ContentDomainModelFactory.create(
                                previewFullUrl = preview?.url,
                                previewMimeType = preview?.mimeType,
                                previewContentStatus = preview?.status,
                                fullUrl = original?.url,
                                fullMimeType = original?.mimeType,
                                fullContentStatus = original?.status,
                            ),
                            user = loader.userRepository.getUser(
                                preview?.userId ?: original?.userId ?: 0L,
                                false,
                                false,
                            ),
                        )
                    }
            )
        }
    }
}
