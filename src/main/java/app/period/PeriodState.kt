package app.period

/**
 * What the app knows of a task period: its summary ([PeriodSummary]), or only its id when the
 * period is not one the user may see ([RestrictedPeriod]).
 */
abstract class PeriodState
