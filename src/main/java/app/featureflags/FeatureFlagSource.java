package app.featureflags;

import kotlinx.coroutines.flow.Flow;

import suspension.BaseContinuation;
import kotlin.coroutines.Continuation;

public interface FeatureFlagSource {
    /**
     * Argument order differs from updateUserContext: the uuid comes first here and last there.
     */
    void setUserContext(String userUuuid, long reportId);

    Object updateUserContext(long reportId, Continuation continuation, String userUuuid);

    Flow getStatusFlow();

    boolean isFlagEnabled(FeatureFlag flag);

    Flow getFlagFlow(FeatureFlag flag);

    Flow getFlowForDefault(AnalyticsDefaults field);

}
