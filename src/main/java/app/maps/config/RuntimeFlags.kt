package app.maps.config

import app.featureflags.FeatureFlag
import app.featureflags.RuntimeBehaviour

/** Whether [flag] is on (MapUrlTokenAppender's name for RuntimeBehaviour.isFeatureEnabled). */
internal fun RuntimeBehaviour.isEnabled(flag: FeatureFlag): Boolean = isFeatureEnabled(flag)
