/*
 * Lock-free queue of Task2 entries that adds nothing to LockFreeQueue.
 */
package scheduler;

import internal.LockFreeQueue;

public final class TaskList extends LockFreeQueue<Task2> {
}
