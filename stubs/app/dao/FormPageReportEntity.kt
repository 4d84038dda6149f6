package app.dao

/**
 * Name CursorQuery (an R8-merged callable) gives the rows of FormPageReportDao.getReportById: the
 * values of a form page report with their widget type, read by position (value.id, serverId, uuid,
 * value, originalValue, contentUrls, score, form_widget.type), which is ReplyEntry.
 */
typealias FormPageReportEntity = ReplyEntry
