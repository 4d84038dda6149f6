/*
 * Suspends while incidentDao.retry runs with the view model's currentStatus.
 */
package solvelin

suspend fun IncidentsViewModel.retryIncidents() {
    incidentDao.retry(currentStatus)
}
