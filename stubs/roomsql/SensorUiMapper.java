package roomsql;

/**
 * Hand-on: the R8 outline the DAO code calls as {@code SensorUiMapper.appendPlaceholders} (R8 merged
 * it into the sensor screens' app.sensors.display.SensorUiMapper): Room's
 * {@code StringUtil.appendPlaceholders}, "?,?,?" for a count of 3.
 */
public final class SensorUiMapper {
    private SensorUiMapper() {}

    public static void appendPlaceholders(int count, StringBuilder builder) {
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
    }
}
