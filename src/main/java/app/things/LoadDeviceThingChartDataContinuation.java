/*
 * Saved frame for the suspending DeviceThingMapper.loadDeviceThingChartData call. deviceId is kept
 * across the pause, result takes the resumed value, and label records the resume point.
 */
package app.things;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "net.cylerel.app.things.ThingsUseCase",
   f = "ThingsUseCase.kt",
   l = 124,
   m = "loadDeviceThingChartData"
)
public final class LoadDeviceThingChartDataContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final DeviceThingMapper outerUseCase;
   public String deviceId;

   public LoadDeviceThingChartDataContinuation(DeviceThingMapper useCase, ContinuationImpl continuation) {
      super(continuation);
      this.outerUseCase = useCase;
   }

   /**
    * Flags label's sign bit as a resumed frame, then re-enters loadDeviceThingChartData with this
    * object as continuation.
    */
   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outerUseCase.loadDeviceThingChartData(null, this);
   }
}
