// Renamed name (see stubs/NAMES.md): kotlin.Pair (app/beacon/create EditBeaconScreen's `avatarId: Qa.n_2<*, *>?`, BeaconScreen's `selectedContainer`).
package Qa

typealias n_2<A, B> = Pair<A, B>
