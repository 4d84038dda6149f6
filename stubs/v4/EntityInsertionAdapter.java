package v4;

import C4.SqliteStatement;
import C4.SupportSQLiteStatement;
import java.util.Collection;
import java.util.List;

/**
 * Renamed name of Room's {@code androidx.room.EntityInsertionAdapter}, whose subclasses give the SQL
 * by createQuery() or b(), and bind an entity by bind(statement, entity) or d(statement, entity)
 * with the renamed statement type; f = insertAndReturnId, g = insertAndReturnIdsList.
 */
public abstract class EntityInsertionAdapter<T> extends androidx.room.EntityInsertionAdapter<T> {
    public EntityInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    /** createQuery, for subclasses that give it under this name. */
    public String b() {
        return createQuery();
    }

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
        bind(SupportSQLiteStatement.wrap(statement), entity);
    }

    /** bind, for subclasses that take the statement under this name. */
    public void bind(sqlite.SqliteStatement statement, T entity) {
        bind((SqliteStatement) statement, entity);
    }

    /** bind, for subclasses that take the statement under this name. */
    public void bind(SqliteStatement statement, T entity) {
        d(statement, entity);
    }

    /** bind, for subclasses that give it under this name. */
    public void d(SupportSQLiteStatement statement, T entity) {
        bind(statement, entity);
    }

    /** bind: every subclass overrides one of the four. */
    public void bind(SupportSQLiteStatement statement, T entity) {
        throw new UnsupportedOperationException(getClass().getName() + " binds no entity");
    }

    /** insertAndReturnId */
    public final long f(T entity) {
        return insertAndReturnId(entity);
    }

    /** insertAndReturnIdsList */
    public final List<Long> g(Collection<? extends T> entities) {
        return insertAndReturnIdsList(entities);
    }
}
