// Renamed-name hand-on (not project code): `app.compose.internal.ComposableLambda` is Compose's
// ComposableLambdaImpl, the same as R8's `V0.b_2`.
package app.compose.internal

typealias ComposableLambda = V0.b_2
