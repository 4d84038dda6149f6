/*
 * Declares the persistence operations for incidents: inserts, deletes, updates and lookups of
 * incidents and their searches, feeds, comments, categories, contents and history. Every method
 * returns Object. Those whose last parameter is a Continuation follow the Kotlin suspend-function
 * shape, where the result may arrive through that continuation instead of the return value.
 */
package app.database.callables;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;
import net.cylerel.app.core.enums.incident.IncidentPriority;
import net.cylerel.app.core.enums.incident.IncidentStatus;
import app.incident.SyncIncidentSearchJob;
import app.sync.ForceResetViewModel;
import app.sync.MediaViewerEffect;
import app.sync.RemoveAccountReference;

public interface IncidentDao {
    /**
     * Raw List and ArrayList parameters carry no element type, so the compiler does not check what
     * these lists contain.
     */
    Object deleteCategories(final List p0, final Continuation p1);

    /**
     * Takes two Strings and a boolean before the Continuation. Their roles are not fixed by this
     * declaration.
     */
    Object deleteComment(final String p0, final String p1, final boolean p2, final Continuation p3);

    Object deleteComments(final List p0, final Continuation p1);

    Object deleteContents(final List p0, final Continuation p1);

    Object deleteFeeds(final List p0, final Continuation p1);

    Object deleteHistoryScans(final List p0, final Continuation p1);

    /**
     * Unlike most members, this and findLocalIncident take no Continuation; the last parameters
     * are a MediaViewerEffect and a String.
     */
    Object deleteLocalIncident(final long p0, final MediaViewerEffect p1, final String p2);

    /**
     * The String matches the single text placeholder of IncidentSearchDeleteByIdentifier, and the
     * long of the next method matches the single incidentId placeholder of
     * IncidentSearchDeleteByIncident.
     */
    Object deleteSearchByIdentifier(final String p0, final Continuation p1);

    Object deleteSearchByIncidentId(final long p0, final Continuation p1);

    Object editComment(final String p0, final String p1, final String p2, final Continuation p3);

    Object findById(final long p0, final RemoveAccountReference p1);

    Object findLocalIncident(final long p0, final MediaViewerEffect p1, final String p2);

    /**
     * This and getIncidentsSince take a Date cut-off and a ForceResetViewModel as their last
     * parameter.
     */
    Object getIncidentsBefore(final Date p0, final ForceResetViewModel p1);

    Object getIncidentsSince(final Date p0, final ForceResetViewModel p1);

    /**
     * Takes the BeforeAfterContent type that BeforeAfterContentInsert binds. insertContent,
     * insertFeed, insertLocationContent and insertSearch likewise take the types bound by the
     * matching adapters in this package.
     */
    Object insertBeforeAfter(final BeforeAfterContent p0, final MediaViewerEffect p1);

    Object insertCategories(final ArrayList p0, final MediaViewerEffect p1);

    Object insertCategory(final DalviRoEntity p0, final Continuation p1);

    Object insertComments(final ArrayList p0, final MediaViewerEffect p1);

    Object insertContent(final IncidentContentEntity p0, final Continuation p1);

    Object insertEntry(final IncidentEntry p0, final Continuation p1);

    Object insertFeed(final IncidentFeed p0, final MediaViewerEffect p1);

    Object insertHistory(final LocalIncidentHistory p0, final MediaViewerEffect p1);

    Object insertHistoryEntry(final LocalHistoryEntry p0, final Continuation p1);

    Object insertLocationContent(final LocationContent p0, final MediaViewerEffect p1);

    Object insertOperation(final IncidentOperation p0, final Continuation p1);

    Object insertSearch(final IncidentSearch p0, final MediaViewerEffect p1);

    Object queryIdsByUser(final ArrayList p0, final SyncIncidentSearchJob p1);

    Object updateName(final String p0, final String p1, final Continuation p2);

    /**
     * This and updateStatus take a String and an enum from the core incident enums, plus a
     * Continuation.
     */
    Object updatePriority(final String p0, final IncidentPriority p1, final Continuation p2);

    Object updateStatus(final String p0, final IncidentStatus p1, final Continuation p2);
}
