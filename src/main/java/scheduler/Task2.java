/*
 * Base for scheduled tasks, carrying a submission time and a blocking flag; the no-argument
 * constructor sets 0 and false.
 */
package scheduler;

public abstract class Task2 implements Runnable {
    public long submissionTime;
    public boolean blocking;
    public Task2(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
    public Task2() {
        this(0L, false);
    }
}
