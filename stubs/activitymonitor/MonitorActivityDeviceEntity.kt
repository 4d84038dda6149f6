package activitymonitor

/**
 * Name TemplateQueryCallable gives the rows of NotificationRoomDao.upsertAll, whose insert adapter
 * (dao6.EntityInsertAdapter kind 1) writes dynamic_entity_metadata rows.
 */
typealias MonitorActivityDeviceEntity = app.dynamic.DynamicMetaDataEntity
