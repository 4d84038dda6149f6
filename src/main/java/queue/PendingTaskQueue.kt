package queue

/**
 * BeaconScanner's queue of tasks waiting to be completed; missing from the first commit, which
 * only constructs it (the scanner completes each found task at once).
 */
class PendingTaskQueue
