package v4;

/** Renamed name of Room's EntityInsertionAdapter for the adapters that serve several entity kinds (entities typed Object); see {@link EntityInsertionAdapter}. */
public abstract class BaseInsertionAdapter extends EntityInsertionAdapter<Object> {
    public BaseInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
