package event

/**
 * A one-off event the dashboard (app/tabroot/DashboardViewModel) sends to the tab shell: sign in,
 * retry (with the message to show), open the store, dismiss. Each event is its own object, so the
 * shell's effects keyed on it run once per event.
 */
class UiEvent(val message: String = "")
