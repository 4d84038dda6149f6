// Decompiler-made name for the app's deep-link dispatcher as the sensor task details inject it
// (NorriVelDetailsDestination: eventsEffect::dispatch is the screen's event action, a link to open).
package tabroot

typealias GroupContentEffect = net.cylerel.app.GlobalDeepLinkController
