package v4;

import C4.SupportSQLiteStatement;
import C4.f_2;
import java.util.Collection;
import java.util.List;

/**
 * R8-renamed name of Room's {@code androidx.room.EntityInsertionAdapter}: subclasses give the SQL by
 * b() (= createQuery) and bind an entity by d(statement, entity) (= bind); f = insertAndReturnId,
 * g = insertAndReturnIdsList hand on to Room's own.
 */
public abstract class h_2<T> extends androidx.room.EntityInsertionAdapter<T> {
    public h_2(androidx.room.RoomDatabase database) {
        super(database);
    }

    /** createQuery */
    public abstract String b();

    /** bind */
    public abstract void d(f_2 statement, T entity);

    /** Room's acquire, its statement wrapped as the renamed statement types. */
    @Override
    public sqlite.SqliteStatement acquire() {
        return SupportSQLiteStatement.wrap(super.acquire());
    }

    @Override
    public void release(androidx.sqlite.db.SupportSQLiteStatement statement) {
        super.release(SupportSQLiteStatement.unwrap(statement));
    }

    @Override
    protected String createQuery() {
        return b();
    }

    @Override
    protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, T entity) {
        d(SupportSQLiteStatement.wrap(statement), entity);
    }

    /** insertAndReturnId */
    public final long f(T entity) {
        return insertAndReturnId(entity);
    }

    /** insertAndReturnIdsList */
    public final List<Long> g(Collection<? extends T> entities) {
        return insertAndReturnIdsList(entities);
    }

    /** insert(entities) under the name the monitor DAO's batch tasks call; Kotlin's insert returns Unit. */
    public final kotlin.Unit insertAll(Iterable<? extends T> entities) {
        insert(entities);
        return kotlin.Unit.INSTANCE;
    }
}
