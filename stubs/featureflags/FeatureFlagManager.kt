package featureflags

/**
 * The feature flags under the name BeaconScanner uses: the app's RuntimeBehaviour
 * (isFeatureEnabled).
 */
typealias FeatureFlagManager = app.featureflags.RuntimeBehaviour
