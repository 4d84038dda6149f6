package app.tasks.timeline

import java.util.Date

// 任务结束点
data class TaskTimelineEnd(override val date: Date, val progress: Int) : TaskTimelineItem(date)
