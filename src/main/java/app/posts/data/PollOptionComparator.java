/*
 * Orders poll options by ascending order using Long.compare, which avoids the overflow a
 * subtraction could hit; for example, orders 2 and 5 give a negative result.
 */
package app.posts.data;

import java.util.Comparator;

public final class PollOptionComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        PollOptionFirestoreModel pollOptionA = (PollOptionFirestoreModel) a;
        PollOptionFirestoreModel pollOptionB = (PollOptionFirestoreModel) b;
        return Long.compare(pollOptionA.order, pollOptionB.order);
    }
}
