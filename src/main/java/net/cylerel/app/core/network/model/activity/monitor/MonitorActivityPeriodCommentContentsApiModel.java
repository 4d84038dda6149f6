package net.cylerel.app.core.network.model.activity.monitor;

/** The media of a period comment (MonitorActivityPeriodCommentApiModel.contents). No caller reads its fields yet. */
public final class MonitorActivityPeriodCommentContentsApiModel {
}
