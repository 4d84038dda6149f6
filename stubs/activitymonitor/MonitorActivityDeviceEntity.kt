package activitymonitor

/**
 * Name TemplateQueryCallable gives the rows of NotificationRoomDao.upsertAll, whose insert adapter
 * (UpsertAdapter kind 2) writes dynamic_entity rows.
 */
typealias MonitorActivityDeviceEntity = app.dynamic.DynamicEntity
