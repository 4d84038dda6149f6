// Renamed name (R8): `events.Event` is the app's one-shot value wrapper, `app.oneshot.OneShot`
// (CreateBeaconDestination hands the beacon form the scanned identifiers in one).
package events

typealias Event<T> = app.oneshot.OneShot<T>
