package app.database.dao5;

public interface DeviceStateDao {
    Object insert(DeviceStateEntity deviceStateEntity, pd.c_2 continuation);

    /**
     * Returns null when no row matches both tenantId and userId.
     */
    DeviceStateEntity getDeviceState(String tenantId, long userId);
}
