/*
 * Value type for a poll option made of a label and a sort order; equality and hashing depend only
 * on those two fields.
 */
package app.posts.data;

import com.mapbox.maps.r_2;
import kotlin.collections.EmptyList;

public final class PollOptionFirestoreModel {
    public final String label;

    public PollOptionFirestoreModel(String label, long order) {
        this.label = label;
        this.order = order;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PollOptionFirestoreModel) {
                PollOptionFirestoreModel pollOption = (PollOptionFirestoreModel) obj;
                // label is dereferenced, so an instance with a null label throws here; the
                // EmptyList check that follows always succeeds.
                if (this.label.equals(pollOption.label) && this.order == pollOption.order) {
                    EmptyList emptyList = EmptyList.INSTANCE;
                    if (emptyList.equals(emptyList)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final long order;

    // count is always 0 and votedBy always an empty list.
    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal options get equal hashes.
        int hash = r_2.a(this.label.hashCode() * 31, this.order, 31);
        return (Long.hashCode(0L) + hash) * 31 + 1;
    }

    @Override
    public final String toString() {
        return "PollOptionFirestoreModel(label=" + this.label + ", order=" + this.order + ", count=0, votedBy=" + EmptyList.INSTANCE + ")";
    }
}
