/*
 * Immutable value type that describes one paging snapshot with four flags: error, initial-page
 * loading, next-page loading and whether a next page exists. equals and hashCode both use exactly
 * these four fields. States with equal flags therefore compare equal and hash alike, so they can
 * be compared or used as keys by value.
 */
package app.cymevan;

import app.dao.MultiCallback;

public final class CymeVanPagingState {

    public final boolean error;
    public final boolean hasNextPage;
    public final boolean loadingInitialPage;
    public final boolean loadingNextPage;

    /**
     * Delegates through the int constructor, giving error=false, loadingInitialPage=true,
     * loadingNextPage=false and hasNextPage=false.
     */
    public CymeVanPagingState() {
        this(0);
    }

    /**
     * The parameter order differs from the field declaration order: hasNextPage is the last
     * parameter here but is declared second.
     */
    public CymeVanPagingState(boolean error, boolean loadingInitialPage, boolean loadingNextPage, boolean hasNextPage) {
        this.error = error;
        this.loadingInitialPage = loadingInitialPage;
        this.loadingNextPage = loadingNextPage;
        this.hasNextPage = hasNextPage;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z1;
        if (this == o) {
            z1 = true;
        } else if (!(o instanceof CymeVanPagingState)) {
            z1 = false;
        } else {
            CymeVanPagingState b1 = (CymeVanPagingState) o;
            z1 = false;
            // The first mismatching flag leaves z1 false and skips the remaining checks; z1
            // becomes true only after all four flags match.
            if (this.error != b1.error) {
            } else if (this.loadingInitialPage != b1.loadingInitialPage) {
            } else if (this.loadingNextPage != b1.loadingNextPage) {
            } else if (this.hasNextPage != b1.hasNextPage) {
            } else {
                z1 = true;
            }
        }
        return z1;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasNextPage) + MultiCallback.hashCombine(MultiCallback.hashCombine(Boolean.hashCode(this.error) * 31, 31, this.loadingInitialPage), 31, this.loadingNextPage);
    }

    @Override
    public final String toString() {
        // Builds the text up to the hasNextPage label, then hands the last flag and the closing
        // text to MultiCallback.appendAll.
        StringBuilder sb = new StringBuilder("CymeVanPagingState(error=");
        sb.append(this.error);
        sb.append(", loadingInitialPage=");
        sb.append(this.loadingInitialPage);
        sb.append(", loadingNextPage=");
        sb.append(this.loadingNextPage);
        sb.append(", hasNextPage=");
        return MultiCallback.appendAll(sb, this.hasNextPage, ")");
    }

    /**
     * The int is not read, so every call gives the same defaults as the no-argument constructor.
     */
    public CymeVanPagingState(int defaults) {
        this(false, true, false, false);
    }
}
