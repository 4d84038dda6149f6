package app.featureflags;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public interface FeatureFlagSource {
    /**
     * Argument order differs from updateUserContext: the tenant comes first here and last there.
     */
    void setUserContext(String userUuuid, long reportId);

    Object updateUserContext(long userId, String tenantId, Continuation continuation);

    Flow getStatusFlow();

    boolean isFlagEnabled(FeatureFlag flag);

    Flow getFlagFlow(FeatureFlag flag);

    Flow getFlowForDefault(AnalyticsDefaults field);

}
