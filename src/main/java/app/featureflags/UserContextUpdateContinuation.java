/*
 * Continuation object for LaunchDarklyProvider's updateUserContext, with public fields open for
 * that method to read and write. invokeSuspend stores the resumed value, sets the top bit of label
 * and calls updateUserContext again with itself as the continuation.
 */
package app.featureflags;

import suspension.BaseContinuation;
import suspension.DebugInfo;
import kotlin.coroutines.Continuation;

@DebugInfo(c = "net.cylerel.app.core.featureflags.LaunchDarklyFeatureFlagProvider", f = "LaunchDarklyFeatureFlagProvider.kt", l = 85, m = "onUpdateUserContext")
public final class UserContextUpdateContinuation extends BaseContinuation {
    public long J$0;
    public LaunchDarklyProvider L$0;
    public String L$1;
    public Object result;
    public int label;
    public final LaunchDarklyProvider this$0;

    public UserContextUpdateContinuation(LaunchDarklyProvider launchDarklyFeatureFlagProvider, Continuation continuation) {
        this.this$0 = launchDarklyFeatureFlagProvider;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps label's lower bits and only adds the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateUserContext(0L, this, null);
    }
}
