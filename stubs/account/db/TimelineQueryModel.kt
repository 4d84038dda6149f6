/* Renamed name (UserTimelineContinuation): TimelineQueryModel is the user DAO's timeline row,
 * UserProfileTimelineQueryModel (its incidentId and taskName: app.userprofile.timeline's names). */
package account.db

typealias TimelineQueryModel = UserProfileTimelineQueryModel
