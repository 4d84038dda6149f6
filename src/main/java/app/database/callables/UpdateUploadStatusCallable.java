package app.database.callables;

import java.util.concurrent.Callable;

import converters.Converters;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.adapter.UploadDao2;

import net.cylerel.app.core.enums.UploadStatus;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The constructor fixes selector. Selector 0 holds a String in value, and selector 1 holds an
 * UploadStatus. call() casts value to match, so the pairs must not be mixed.
 */
public final class UpdateUploadStatusCallable implements Callable {
    public final int selector;
    public final Object owner;
    public final String text;
    public final Object value;

    /* held until the DAO that builds this is in the build
    public UpdateUploadStatusCallable(DatabaseDaoHolder dao, String text, String extra) {
        this.selector = 0;
        this.owner = dao;
        this.text = text;
        this.value = extra;
    }
    */

    /**
     * Here the status goes into value and the label into text, the reverse of the first
     * constructor's roles.
     */
    public UpdateUploadStatusCallable(UploadDao2 dao, UploadStatus status, String label) {
        this.selector = 1;
        this.owner = dao;
        this.value = status;
        this.text = label;
    }

    @Override
    public final Object call() {
        switch (this.selector) {
            /* held until the DAO that builds this is in the build
            case 0: {
                SharedSQLiteStatement pool = ((DatabaseDaoHolder) this.owner).textUpdate;
                RoomDatabase db = ((DatabaseDaoHolder) this.owner).database;
                SupportSQLiteStatement stmt = pool.acquire();
                String val = this.text;
                // A null text is bound as SQL NULL. Only the first placeholder accepts null.
                if (val == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, val);
                }

                stmt.bindString(2, (String) this.value);
                try {
                    db.beginTransaction();
                    try {
                        // Returns the number of rows the update changed. Zero means no row
                        // matched.
                        Integer changes = Integer.valueOf(stmt.executeUpdateDelete());
                        db.setTransactionSuccessful();
                        return changes;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    // The statement goes back to the pool even if the update throws.
                    pool.release(stmt);
                }
            }

            */
            default: {
                SharedSQLiteStatement pool = ((UploadDao2) this.owner).statusUpdate;
                RoomDatabase db = ((UploadDao2) this.owner).database;
                SupportSQLiteStatement stmt = pool.acquire();
                // The status is converted to its stored string first, and the label fills
                // placeholder 2.
                stmt.bindString(1, Converters.fromUploadStatus((UploadStatus) value));
                stmt.bindString(2, this.text);
                try {
                    db.beginTransaction();
                    try {
                        Integer changes = Integer.valueOf(stmt.executeUpdateDelete());
                        db.setTransactionSuccessful();
                        return changes;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    pool.release(stmt);
                }
            }
        }
    }
}
