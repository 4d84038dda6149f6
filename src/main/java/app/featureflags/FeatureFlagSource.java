package app.featureflags;

import flow.DataFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public interface FeatureFlagSource {
    /**
     * Argument order differs from updateUserContext: the uuid comes first here and last there.
     */
    void setUserContext(String userUuuid, long reportId);

    Object updateUserContext(long reportId, Continuation continuation, String userUuuid);

    DataFlow getStatusFlow();

    boolean isFlagEnabled(FeatureFlag flag);

    DataFlow getFlagFlow(FeatureFlag flag);

    DataFlow getFlowForDefault(AnalyticsDefaults field);

}
