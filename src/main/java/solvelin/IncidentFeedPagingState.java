/*
 * Immutable snapshot of feed paging status held as four flags: error, initial-page loading,
 * next-page loading and whether more pages exist. The no-argument and int constructors both give
 * the starting state, in which only the initial page is loading. equals, hashCode and toString
 * each cover all four flags, so two instances are equal exactly when every flag matches.
 */
package solvelin;


public final class IncidentFeedPagingState {
    public final boolean error;
    public final boolean loadingInitialPage;
    public final boolean loadingNextPage;
    public final boolean hasNextPage;

    public IncidentFeedPagingState() {
        this(0);
    }

    /**
     * The int argument is ignored, so any value yields error=false, loadingInitialPage=true,
     * loadingNextPage=false, hasNextPage=false.
     */
    public IncidentFeedPagingState(int unused) {
        this(false, true, false, false);
    }

    public IncidentFeedPagingState(boolean error, boolean loadingInitialPage, boolean loadingNextPage, boolean hasNextPage) {
        this.error = error;
        this.loadingInitialPage = loadingInitialPage;
        this.loadingNextPage = loadingNextPage;
        this.hasNextPage = hasNextPage;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IncidentFeedPagingState)) return false;

        IncidentFeedPagingState other = (IncidentFeedPagingState) o;
        boolean otherError = other.error;
        if (this.error != otherError) return false;
        if (loadingInitialPage != other.loadingInitialPage) return false;
        if (loadingNextPage != other.loadingNextPage) return false;
        return hasNextPage == other.hasNextPage;
    }

    @Override
    public final int hashCode() {
        // Folds error, then loadingInitialPage, then loadingNextPage through hashCombine with
        // multiplier 31, and then adds the hash of hasNextPage.
        int hash = MultiCallback.hashCombine(MultiCallback.hashCombine(Boolean.hashCode(this.error) * 31, 31, loadingInitialPage), 31, loadingNextPage);
        return Boolean.hashCode(hasNextPage) + hash;
    }

    @Override
    public final String toString() {
        return MultiCallback.appendAll(new StringBuilder("IncidentFeedPagingState(error=").append(error)
                .append(", loadingInitialPage=")
                .append(loadingInitialPage)
                .append(", loadingNextPage=")
                .append(loadingNextPage)
                .append(", hasNextPage="), hasNextPage, ")");
    }
}
