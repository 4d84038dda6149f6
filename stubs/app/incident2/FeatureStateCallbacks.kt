package app.incident2

/**
 * Hand-on: the R8 outline of app.group.ui.FeatureStateCallbacks (`concat`) that
 * InsertIncidentEventLambda calls as concatKey; app.group.ui.FeatureStateCallbacks itself (Mapbox
 * callbacks merged by R8) is not in the build.
 */
object FeatureStateCallbacks {
    fun concatKey(number: Long, first: String, second: String): String = number.toString() + first + second
}
