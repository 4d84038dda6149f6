/*
 * Immutable snapshot of a paged list's loading state: three loading flags, the item total, an
 * error flag, whether another page exists and the current page. The no-argument and int
 * constructors give the start state, loading the initial page with everything else false or zero.
 * copy builds a changed snapshot field by field, and equals, hashCode and toString all cover the
 * same seven fields.
 */
package app.feed.ui2;

import solvelin.MultiCallback;

public final class UnscheduledTimelineUiState {
    public final boolean loadingInitialPage;
    public final boolean loadingNextPage;
    public final boolean loadingOffline;
    public final int total;
    public final boolean error;
    public final boolean hasNextPage;
    public final int currentPage;

    public UnscheduledTimelineUiState(boolean loadingInitialPage, boolean loadingNextPage, boolean loadingOffline, int total, boolean error, boolean hasNextPage, int currentPage) {
        this.loadingInitialPage = loadingInitialPage;
        this.loadingNextPage = loadingNextPage;
        this.loadingOffline = loadingOffline;
        this.total = total;
        this.error = error;
        this.hasNextPage = hasNextPage;
        this.currentPage = currentPage;
    }

    public UnscheduledTimelineUiState() {
        this(0);
    }

    /**
     * The int argument is ignored; every call yields loadingInitialPage true, total 0 and
     * currentPage 0.
     */
    public UnscheduledTimelineUiState(int unused) {
        this(true, false, false, 0, false, false, 0);
    }

    /**
     * Each set bit in mask keeps that field from state, and each clear bit takes the argument
     * instead: 1 loadingInitialPage, 2 loadingNextPage, 4 loadingOffline, 8 total, 16 error, 32
     * hasNextPage, 64 currentPage. For example, mask 119, which is 127 without 8, returns state
     * with only total replaced.
     */
    public static UnscheduledTimelineUiState copy(UnscheduledTimelineUiState state, boolean loadingInitialPage, boolean loadingNextPage, boolean loadingOffline, int total, boolean error, boolean hasNextPage, int currentPage, int mask) {
        boolean newLoadingInitialPage = (mask & 1) != 0 ? state.loadingInitialPage : loadingInitialPage;
        boolean newLoadingNextPage = (mask & 2) != 0 ? state.loadingNextPage : loadingNextPage;
        boolean newLoadingOffline = (mask & 4) != 0 ? state.loadingOffline : loadingOffline;
        int newTotal = (mask & 8) != 0 ? state.total : total;
        boolean newError = (mask & 16) != 0 ? state.error : error;
        boolean newHasNextPage = (mask & 32) != 0 ? state.hasNextPage : hasNextPage;
        int newCurrentPage = (mask & 64) != 0 ? state.currentPage : currentPage;
        // This line is reached on every path, so a null state always throws: either at the first
        // field read or here when mask is 0.
        state.getClass();
        return new UnscheduledTimelineUiState(newLoadingInitialPage, newLoadingNextPage, newLoadingOffline, newTotal, newError, newHasNextPage, newCurrentPage);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnscheduledTimelineUiState)) {
            return false;
        }
        UnscheduledTimelineUiState other = (UnscheduledTimelineUiState) obj;
        // Compares all seven fields with ==, so two states are equal exactly when every value
        // matches.
        return this.loadingInitialPage == other.loadingInitialPage && this.loadingNextPage == other.loadingNextPage && this.loadingOffline == other.loadingOffline && this.total == other.total && this.error == other.error && this.hasNextPage == other.hasNextPage && this.currentPage == other.currentPage;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.currentPage) + MultiCallback.hashCombine(MultiCallback.hashCombine((MultiCallback.hashCombine(MultiCallback.hashCombine(Boolean.hashCode(this.loadingInitialPage) * 31, 31, this.loadingNextPage), 31, this.loadingOffline) + Integer.hashCode(this.total)) * 31, 31, this.error), 31, this.hasNextPage);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UnscheduledTimelineUiState(loadingInitialPage=");
        sb.append(this.loadingInitialPage);
        sb.append(", loadingNextPage=");
        sb.append(this.loadingNextPage);
        sb.append(", loadingOffline=");
        sb.append(this.loadingOffline);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", hasNextPage=");
        sb.append(this.hasNextPage);
        sb.append(", currentPage=");
        return sb.append(this.currentPage).append(")").toString();
    }
}
