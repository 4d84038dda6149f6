/*
 * Provides one shared BuiltIns instance. The static initializer creates it with its own named
 * locking storage manager and calls initialize(false) before publishing it as instance.
 */
package app.builtins;

import storage.LockingStorageManager;

public final class DefaultBuiltIns extends BuiltIns {
    public static final DefaultBuiltIns instance;

    public DefaultBuiltIns(LockingStorageManager storageManager) {
        super(storageManager);
    }

    static {
        DefaultBuiltIns builtIns = new DefaultBuiltIns(new LockingStorageManager("DefaultBuiltIns"));
        builtIns.initialize(false);
        instance = builtIns;
    }

    public static final class Companion {
    }
}
