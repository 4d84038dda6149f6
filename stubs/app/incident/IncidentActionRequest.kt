// R8-renamed names (stubs/NAMES.md): app.incident.IncidentActionRequest(uuid, comment, action) is a
// comment change, app.incident2.ZenroVelBuilderModel; IncidentUpdater.sendIncidentActions(incident,
// comments) is its updateComments.
package app.incident

import app.incident2.IncidentUpdater
import app.incident2.ZenroVelBuilderModel

typealias IncidentActionRequest = ZenroVelBuilderModel

suspend fun IncidentUpdater.sendIncidentActions(title: String, comments: List<ZenroVelBuilderModel>) =
    updateComments(title, comments)
