// Another version's name (app/beacon/BeaconScanner): the repository that queues a beacon's dwell
// events is the app's BeaconDwellRecorder (app/sync3), bound in app/di3/SyncDefinitions.
package dwell

typealias DwellRepository = app.sync3.BeaconDwellRecorder
