/*
 * Saved frame for the suspending DeviceThingMapper.createPeopleCounterDeviceThing call. deviceType
 * is kept across the pause, result holds the resumed value, and label marks where to continue.
 */
package app.things;

import app.device.DeviceThingEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "net.cylerel.app.things.ThingsUseCase",
   f = "ThingsUseCase.kt",
   l = 287,
   m = "createPeopleCounterDeviceThing"
)
public final class CreatePeopleCounterDeviceThingContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final DeviceThingMapper outerUseCase;
   public DeviceThingEntity deviceType;

   public CreatePeopleCounterDeviceThingContinuation(DeviceThingMapper useCase, ContinuationImpl continuation) {
      super(continuation);
      this.outerUseCase = useCase;
   }

   /**
    * Integer.MIN_VALUE is the same sign bit as 0x80000000. Setting it flags a resumed frame before
    * the call re-enters with this object.
    */
   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outerUseCase.createPeopleCounterDeviceThing(null, this);
   }
}
