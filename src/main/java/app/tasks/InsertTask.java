package app.tasks;

import app.translation.TranslationDaoImpl;
import java.util.concurrent.Callable;

/**
 * A callable R8 merged for several DAOs, chosen by kind as its builders pass it: kind 1
 * (TranslationDaoImpl.insert) inserts the translation in a transaction and returns its row id.
 */
public final class InsertTask implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public InsertTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 1: {
                TranslationDaoImpl dao = (TranslationDaoImpl) owner;
                dao.database.beginTransaction();
                try {
                    long id = dao.insertAdapter.insertAndReturnId(argument);
                    dao.database.setTransactionSuccessful();
                    return id;
                } finally {
                    dao.database.endTransaction();
                }
            }
            default:
                throw new IllegalStateException("kind " + kind + " is built by a DAO not in the build");
        }
    }
}
