/*
 * Callback that, on each a(), asks the provider whether the stored flag is enabled and sends that
 * boolean into the producer channel while the channel is active. Throwables are caught, so a
 * failing lookup skips the send without escaping a().
 */
package app.featureflags;

import channel.ProducerChannel;

import com.launchdarkly.sdk.android.D_2;

import kotlin.ResultKt;
import core.lazy.UnitValue;

import coroutine.CoroutineUtil;

public final class FlagValueUpdater implements D_2 {
    public final ProducerChannel callback;
    public final LaunchDarklyProvider provider;
    public final FeatureFlag flag;

    public FlagValueUpdater(ProducerChannel producerChannel, LaunchDarklyProvider launchDarklyFeatureFlagProvider, FeatureFlag featureFlag) {
        this.callback = producerChannel;
        this.provider = launchDarklyFeatureFlagProvider;
        this.flag = featureFlag;
    }

    @Override // com.launchdarkly.sdk.android.D_2
    public final void a() {
        Object result;
        ProducerChannel producerChannel = this.callback;
        LaunchDarklyProvider launchDarklyFeatureFlagProvider = this.provider;
        FeatureFlag featureFlag = this.flag;
        try {
            // The flag state is read fresh on every call rather than kept, so each callback
            // reflects the provider's current answer.
            if (CoroutineUtil.isActive(producerChannel)) {
                producerChannel.trySend(Boolean.valueOf(launchDarklyFeatureFlagProvider.isFlagEnabled(featureFlag)));
            }
            result = UnitValue.INSTANCE;
        } catch (Throwable e) {
            // failures are ignored
            result = ResultKt.createFailure(e);
        }
    }
}
