// Hand-on for a renamed name: sensor.upload.ItemSelection is the app's sensor domain model,
// sensor.upload.OnSiteSensor (SensorSyncRepository.fetchSensorData returns an OnSiteSensor and
// ZenreVoCollector checks that result `is ItemSelection`).
package sensor.upload

typealias ItemSelection = OnSiteSensor
