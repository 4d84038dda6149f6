/*
 * Holds seven immutable values: three loading flags, a result total, an error flag, a flag for
 * another page, and the current page. New instances come from the seven-argument constructor or
 * from copy, which keeps selected fields of an existing instance by mask bit. equals compares all
 * seven fields and hashCode mixes all seven, so instances with identical values compare equal and
 * can replace one another in change checks or as map keys.
 */
package app.telvelia.ui;

import solvelin.MultiCallback;

public final class TelveLiaUiState {
    public final boolean loadingInitialPage;
    public final boolean loadingNextPage;
    public final boolean loadingOffline;
    public final int total;
    public final boolean error;
    public final boolean hasNextPage;
    public final int currentPage;

    /**
     * Delegates to the int constructor, which produces the initial values, so both short
     * constructors yield the same state.
     */
    public TelveLiaUiState() {
        this(0);
    }

    /**
     * Whatever int is passed, the result is the same initial state: loadingInitialPage true, the
     * other three flags false, and total and currentPage both 0.
     */
    public TelveLiaUiState(int mask) {
        this(true, false, false, 0, false, false, 0);
    }

    public TelveLiaUiState(boolean loadingInitialPage, boolean loadingNextPage, boolean loadingOffline, int total,
            boolean error, boolean hasNextPage, int currentPage) {
        this.loadingInitialPage = loadingInitialPage;
        this.loadingNextPage = loadingNextPage;
        this.loadingOffline = loadingOffline;
        this.total = total;
        this.error = error;
        this.hasNextPage = hasNextPage;
        this.currentPage = currentPage;
    }

    // Each set bit in mask keeps the matching value of state instead of the given one.
    public static TelveLiaUiState copy(TelveLiaUiState state, boolean loadingInitialPage,
            boolean loadingNextPage, boolean loadingOffline, int total, boolean error, boolean hasNextPage,
            int currentPage, int mask) {
        // Bits map to fields in declaration order, 1 through 0x40. For example, mask 0x48 (8 |
        // 0x40) keeps total and currentPage from state and takes the other five from the
        // arguments, mask 0x7F reproduces state, and with mask 0 state is never read, so it may
        // even be null.
        boolean newLoadingInitialPage = (mask & 1) != 0 ? state.loadingInitialPage : loadingInitialPage;
        boolean newLoadingNextPage = (mask & 2) != 0 ? state.loadingNextPage : loadingNextPage;
        boolean newLoadingOffline = (mask & 4) != 0 ? state.loadingOffline : loadingOffline;
        int newTotal = (mask & 8) != 0 ? state.total : total;
        boolean newError = (mask & 0x10) != 0 ? state.error : error;
        boolean newHasNextPage = (mask & 0x20) != 0 ? state.hasNextPage : hasNextPage;
        int newCurrentPage = (mask & 0x40) != 0 ? state.currentPage : currentPage;
        return new TelveLiaUiState(newLoadingInitialPage, newLoadingNextPage, newLoadingOffline, newTotal,
                newError, newHasNextPage, newCurrentPage);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TelveLiaUiState)) {
            return false;
        }
        TelveLiaUiState telveLiaUiState = (TelveLiaUiState) other;
        // Fields are compared in declaration order and the chain returns false at the first
        // mismatch; only when the first six match does the currentPage comparison decide the
        // result.
        return this.loadingInitialPage != telveLiaUiState.loadingInitialPage ? false : this.loadingNextPage != telveLiaUiState.loadingNextPage ? false : this.loadingOffline != telveLiaUiState.loadingOffline ? false : this.total != telveLiaUiState.total ? false : this.error != telveLiaUiState.error ? false : this.hasNextPage != telveLiaUiState.hasNextPage ? false : this.currentPage == telveLiaUiState.currentPage;
    }

    @Override
    public final int hashCode() {
        // The booleans are folded in through MultiCallback.hashCombine with multiplier 31, while
        // the ints are added directly: total after the first three flags, and currentPage at the
        // very end with no further multiply.
        int head = MultiCallback.hashCombine(MultiCallback.hashCombine(Boolean.hashCode(this.loadingInitialPage) * 31, 31, this.loadingNextPage), 31, this.loadingOffline);
        int tail = MultiCallback.hashCombine(MultiCallback.hashCombine((head + Integer.hashCode(this.total)) * 31, 31, this.error), 31, this.hasNextPage);
        return Integer.hashCode(this.currentPage) + tail;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TelveLiaUiState(loadingInitialPage=");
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
        // Produces the form TelveLiaUiState(loadingInitialPage=…, …, currentPage=…).
        return sb.append(this.currentPage).append(")").toString();
    }
}
