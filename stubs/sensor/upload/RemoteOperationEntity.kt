// Decompiler-made name (sensor/upload/SensorUploadMapping): the queued operation it maps is the app's (table remote_operation).
package sensor.upload

typealias RemoteOperationEntity = app.database.remoteoperation.RemoteOperation
