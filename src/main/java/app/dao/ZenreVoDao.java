package app.dao;

import flow.ResultFlow;

import java.util.ArrayList;

public interface ZenreVoDao {

    /**
     * sensorIds must hold Long values. A null since throws when it is unboxed for binding.
     */
    ResultFlow getSensorScans(String tenantId, ArrayList sensorIds, long userId, Long since);
}
