package app.userguide;

/**
 * A statement pool R8 merged for several DAOs, chosen by kind: GroupDaoImpl2 holds kind 2 and runs it
 * with a group id (countGroupById, through GroupCountCallable). The first commit holds no SQL for it,
 * so asking for the statement fails.
 */
public final class EntityDeletionAdapter extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    public EntityDeletionAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        throw new IllegalStateException("SQL of statement kind " + kind + " is not in the first commit");
    }
}
