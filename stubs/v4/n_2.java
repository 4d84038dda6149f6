package v4;

/**
 * R8-renamed name of Room's {@code androidx.room.RoomDatabase}. The app's database extends it (through
 * {@link RoomDatabase}, the same class under another renamed name), so it is Room's own at run time; the short names hand on: c = beginTransaction, p =
 * setTransactionSuccessful, j = endTransaction.
 */
public abstract class n_2 extends androidx.room.RoomDatabase {
    /** beginTransaction */
    @SuppressWarnings("deprecation")
    /** b = assertNotSuspendingTransaction, the check a generated synchronous query starts with. */
    public final void b() { assertNotSuspendingTransaction(); }

    public final void c() { beginTransaction(); }

    /** setTransactionSuccessful */
    @SuppressWarnings("deprecation")
    public final void p() { setTransactionSuccessful(); }

    /** endTransaction */
    @SuppressWarnings("deprecation")
    public final void j() { endTransaction(); }
}
