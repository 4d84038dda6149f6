// Hand-on (not project code): Kotlin callers (TasksDestination) read and clear the Java static
// GlobalTabSignalController.enabled through the injected instance; Kotlin reaches a Java static only
// through the class, so this property hands on to it.
package app.tabroot

var GlobalTabSignalController.enabled: Boolean
    get() = GlobalTabSignalController.enabled
    set(value) {
        GlobalTabSignalController.enabled = value
    }
