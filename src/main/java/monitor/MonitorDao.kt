package monitor

/**
 * The file manager LocalMediaRepository is built with (its fileManager); the repository calls none
 * of its members. The app's workers are ones too (app/worker/AbstractWorkerFactory).
 */
interface MonitorDao
