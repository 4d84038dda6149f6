package app.featureflags

import app.prefs.AppPreferences
import kotlinx.coroutines.flow.Flow

data class RuntimeBehaviour(
    private val featureFlagProvider: FeatureFlagSource,
    private val prefsProvider: AppPreferences
) {
    
    fun isFeatureEnabled(feature: FeatureFlag): Boolean {
        return featureFlagProvider.isFlagEnabled(feature)
    }
    
    /** The flag's values as they change (AppStateStartCollector's name for [observeFeature]). */
    fun observe(feature: FeatureFlag): Flow<Boolean> = observeFeature(feature)

    fun observeFeature(feature: FeatureFlag): Flow<Boolean> {
        return featureFlagProvider.getFlagFlow(feature)
    }
    
    companion object {
        /**
         * The context key is "<tenant>_<userId>" (the stored tenant and signed-in user).
         */
        fun applyTenant(provider: RuntimeBehaviour) {
            val tenantId = provider.prefsProvider.getTenantId()
            val userId = provider.prefsProvider.getCurrentUserId()
                
            provider.featureFlagProvider.setUserContext(tenantId, userId)
        }
    }
}
