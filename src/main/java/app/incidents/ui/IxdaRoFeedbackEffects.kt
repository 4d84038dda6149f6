package app.incidents.ui

import net.cylerel.app.core.navigation.NavigationArgs

/**
 * Once the report is made, opens the new incident or hands it back to the caller
 * (IxdaRoFeedbackEffect decides which, from returnIncidentUuid).
 */
suspend fun IxdaRoFeedbackEffect(
    state: IxdaRoViewState,
    navigateToIncident: (NavigationArgs.IncidentArgs) -> Unit,
    navigateBackWithResult: (NavigationArgs.IncidentArgs) -> Unit,
) {
    IxdaRoFeedbackEffect(
        state,
        { uuid: String -> navigateToIncident(NavigationArgs.IncidentArgs(uuid)) },
        { uuid: String -> navigateBackWithResult(NavigationArgs.IncidentArgs(uuid)) },
        null,
    ).invokeSuspend(Unit)
}
