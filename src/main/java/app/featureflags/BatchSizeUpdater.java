/*
 * Callback that, each time a() runs, reads the int flag keyed android-media-upload-batch-size
 * through the provider's client, with AnalyticsDefaults.MEDIA_UPLOAD_BATCH_SIZE's defaultValue
 * passed alongside the key, and pushes the result into the producer channel. Sending happens only
 * while the channel is active, and any Throwable is caught so a() returns normally.
 */
package app.featureflags;

import channel.ProducerChannel;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.D_2;
import com.launchdarkly.sdk.android.F_2;
import com.launchdarkly.sdk.android.P_2;
import com.launchdarkly.sdk.android.T_2;

import kotlin.ResultKt;
import core.lazy.UnitValue;

import coroutine.CoroutineUtil;

public final class BatchSizeUpdater implements D_2 {
    public final ProducerChannel callback;
    public final LaunchDarklyProvider provider;

    public BatchSizeUpdater(ProducerChannel producerChannel, LaunchDarklyProvider launchDarklyFeatureFlagProvider) {
        AnalyticsDefaults fieldDefault = AnalyticsDefaults.DEFAULT_FIELD;
        this.callback = producerChannel;
        this.provider = launchDarklyFeatureFlagProvider;
    }

    @Override // com.launchdarkly.sdk.android.D_2
    public final void a() {
        Object result;
        ProducerChannel producerChannel = this.callback;
        LaunchDarklyProvider launchDarklyFeatureFlagProvider = this.provider;
        AnalyticsDefaults batchSizeField = AnalyticsDefaults.MEDIA_UPLOAD_BATCH_SIZE;
        try {
            if (CoroutineUtil.isActive(producerChannel)) {
                T_2 client = launchDarklyFeatureFlagProvider.client;
                int defaultValue = batchSizeField.defaultValue;
                F_2 flagSource = client.f;
                LDContext location = client.a.f;
                LDValue.j(defaultValue);
                // The key literal appears twice on this line and again in IntFlowCollector's log
                // label; changing one copy leaves the others behind.
                producerChannel.trySend(((LDValue) flagSource.b("android-media-upload-batch-size", new P_2(client, "android-media-upload-batch-size", defaultValue)).c()).f());
            }
            result = UnitValue.INSTANCE;
        } catch (Throwable e) {
            // failures are ignored
            result = ResultKt.createFailure(e);
        }
    }
}
