/*
 * Runs one of two deferred actions picked by type: 0 sets a Boolean state to false, and any other
 * value enqueues a WorkManager continuation. The enqueue path first rejects a continuation whose
 * own ids appear among its prerequisites. It then verifies and writes the work inside a block
 * bracketed by database calls c, p and j, and asks the schedulers to run it only when the write
 * reports that scheduling is needed.
 */
package app.group.ui;

import androidx.compose.runtime.MutableState;
import androidx.work.impl.WorkDatabase;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;

import java.util.HashSet;
import java.util.Iterator;

import work.Schedulers;
import work.WorkContinuationImpl;
import work.WorkManagerImpl;

import workutils.EnqueueChecks;
import workutils.EnqueueUtils;

public final class ContinuationEnqueueAction implements Function0<Object> {

    /**
     * 0 expects target to be a MutableState; any other value expects a WorkContinuationImpl, or
     * the cast throws.
     */
    public final int type;

    public final Object target;

    public ContinuationEnqueueAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.type) {
            case 0:
                ((MutableState) target).setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            default:
                WorkContinuationImpl work = (WorkContinuationImpl) target;
                work.getClass();
                String tag = EnqueueUtils.TAG;
                // A new set is filled from work.ids, so the removal below never touches the
                // continuation's own list.
                HashSet ids = new HashSet<>();
                ids.addAll(work.ids);
                HashSet prerequisites = WorkContinuationImpl.prerequisitesOf(work);
                Iterator iterator = ids.iterator();
                // A continuation that depends on one of its own ids forms a cycle.
                boolean hasCycle;
                // Example: ids {a, b} with prerequisites {b} stops at b and throws; with
                // prerequisites {c} the loop runs out and hasCycle is false.
                while (true) {
                    if (!iterator.hasNext()) {
                        ids.removeAll(work.ids);
                        hasCycle = false;
                        break;
                    }
                    if (prerequisites.contains((String) iterator.next())) {
                        hasCycle = true;
                        break;
                    }
                }
                if (hasCycle) {
                    throw new IllegalStateException("WorkContinuation has cycles (" + work + ")");
                }
                WorkManagerImpl workManager = work.workManager;
                WorkDatabase database = workManager.database;
                database.c();
                boolean needsScheduling;
                // p runs only after verify and addToDatabase both return. The finally makes j run
                // even when either one throws, and that exception then skips scheduling.
                try {
                    EnqueueChecks.verify(database, workManager.configuration, work);
                    needsScheduling = EnqueueUtils.addToDatabase(work);
                    database.p();
                } finally {
                    database.j();
                }
                if (needsScheduling) {
                    Schedulers.schedule(workManager.configuration, workManager.database, workManager.schedulers);
                }
                return UnitValue.INSTANCE;
        }
    }
}
