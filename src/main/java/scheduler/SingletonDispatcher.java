/*
 * Holds one shared instance, created by passing variant 2 to AbstractWorkerFactory.
 */
package scheduler;

import app.worker.AbstractWorkerFactory;

public final class SingletonDispatcher extends AbstractWorkerFactory {
    public static final SingletonDispatcher INSTANCE = new SingletonDispatcher(2);

    public SingletonDispatcher(int variant) {
        super(variant);
    }
}
