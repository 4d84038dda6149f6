/*
 * Declares a suspending insert of a device state and a blocking lookup by tenant and user.
 */
package app.database.dao5;
import kotlin.coroutines.Continuation;

public interface DeviceStateDao {
    Object insert(DeviceStateEntity deviceStateEntity, Continuation continuation);

    DeviceStateEntity getDeviceState(String tenantId, long userId);
}
