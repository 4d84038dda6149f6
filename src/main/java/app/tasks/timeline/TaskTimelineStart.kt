package app.tasks.timeline

import java.util.Date

// 任务开始点
data class TaskTimelineStart(override val date: Date) : TaskTimelineItem(date) {}
