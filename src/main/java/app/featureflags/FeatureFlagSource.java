package app.featureflags;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface FeatureFlagSource {
    /**
     * Argument order differs from updateUserContext: the tenant comes first here and last there.
     */
    void setUserContext(String userUuuid, long reportId);

    Object updateUserContext(long userId, String tenantId, Continuation continuation);

    Flow<Boolean> getStatusFlow();

    boolean isFlagEnabled(FeatureFlag flag);

    Flow<Boolean> getFlagFlow(FeatureFlag flag);

    Flow<Boolean> getFlowForDefault(AnalyticsDefaults field);

}
