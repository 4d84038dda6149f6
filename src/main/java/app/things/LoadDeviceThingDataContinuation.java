/*
 * Saved frame for the suspending DeviceThingMapper.loadDeviceThingData call. deviceId and readings
 * survive the pause, result takes the resumed value, and label marks where execution continues.
 */
package app.things;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "net.cylerel.app.things.ThingsUseCase",
   f = "ThingsUseCase.kt",
   l = 52,
   m = "loadDeviceThingData"
)
public final class LoadDeviceThingDataContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final DeviceThingMapper outerUseCase;
   public String deviceId;
   public List readings;

   public LoadDeviceThingDataContinuation(DeviceThingMapper useCase, ContinuationImpl continuation) {
      super(continuation);
      this.outerUseCase = useCase;
   }

   /**
    * Marks the frame as resumed through label's sign bit and re-enters loadDeviceThingData with
    * this object.
    */
   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outerUseCase.loadDeviceThingData(null, null, this);
   }
}
