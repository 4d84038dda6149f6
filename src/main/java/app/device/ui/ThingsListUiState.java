/*
 * Holds an immutable snapshot of a paged list's state: three loading flags, an error flag, the
 * total count, whether more pages follow, and the current page. New states come from the
 * constructor or from copy, and loading is derived once in the constructor. equals and hashCode
 * cover the seven constructor fields and leave out loading, which depends on two of them.
 */
package app.device.ui;

import androidx.sqlite.db.framework.d_2;
import app.dao.MultiCallback;

public final class ThingsListUiState {

    public final boolean loadingInitialPage;

    public final boolean loadingInitialData;

    public final boolean loadingNextPage;
    /**
     * This is true when initial-page or initial-data loading is true; loadingNextPage does not
     * affect it.
     */
    public final boolean loading;
    public final int total;

    @Override
    public int hashCode() {
        // The hash starts from loadingInitialPage and folds in the other six fields through the
        // helper calls, so every field that equals compares also feeds the hash.
        int result = MultiCallback.hashCombine(MultiCallback.hashCombine(Boolean.hashCode(this.loadingInitialPage) * 31, 31, this.loadingInitialData), 31, this.loadingNextPage);
        int combined = MultiCallback.hashCombine(MultiCallback.hashCombine(d_2.b(this.total, result, 31), 31, this.error), 31, this.hasNextPage);
        return Integer.hashCode(currentPage) + combined;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ThingsListUiState)) {
            return false;
        }
        ThingsListUiState thingsListUiState = (ThingsListUiState) object;
        return loadingInitialPage == thingsListUiState.loadingInitialPage && loadingInitialData == thingsListUiState.loadingInitialData && loadingNextPage == thingsListUiState.loadingNextPage && total == thingsListUiState.total && error == thingsListUiState.error && hasNextPage == thingsListUiState.hasNextPage && currentPage == thingsListUiState.currentPage;
    }

    public final boolean error;
    public final boolean hasNextPage;
    public final int currentPage;

    public ThingsListUiState(boolean loadingInitialPage, boolean loadingInitialData, boolean loadingNextPage, int total, boolean error, boolean hasNextPage, int currentPage) {
        this.loadingInitialPage = loadingInitialPage;
        this.loadingInitialData = loadingInitialData;
        this.loadingNextPage = loadingNextPage;
        this.total = total;
        this.error = error;
        this.hasNextPage = hasNextPage;
        this.currentPage = currentPage;
        this.loading = loadingInitialPage || loadingInitialData;
    }

    // Default constructor
    public ThingsListUiState() {
        this(0);
    }

    // Starts with the initial page and data loading
    public ThingsListUiState(int defaults) {
        // The int argument is not read. The result has loadingInitialPage and loadingInitialData
        // true, so loading is true, with zero total and page and no error or next page.
        this(true, true, false, 0, false, false, 0);
    }

    // Copy method for state updates; each set bit in mask keeps that field from state
    public static ThingsListUiState copy(
            ThingsListUiState state,
            boolean loadingInitialPage,
            boolean loadingNextPage,
            int total,
            boolean error,
            boolean hasNextPage,
            int currentPage,
            int mask
    ) {
        // Each mask bit keeps one field from state: 1 loadingInitialPage, 2 loadingInitialData, 4
        // loadingNextPage, 8 total, 0x10 error, 0x20 hasNextPage, 0x40 currentPage. A clear bit
        // takes the argument instead, except that loadingInitialData has no argument and becomes
        // false. For example, mask 0x42 with total 50 keeps loadingInitialData and currentPage
        // from state and takes the other five fields from the arguments, including total 50.
        return new ThingsListUiState(
                (mask & 1) != 0 ? state.loadingInitialPage : loadingInitialPage,
                (mask & 2) != 0 ? state.loadingInitialData : false,
                (mask & 4) != 0 ? state.loadingNextPage : loadingNextPage,
                (mask & 8) != 0 ? state.total : total,
                (mask & 0x10) != 0 ? state.error : error,
                (mask & 0x20) != 0 ? state.hasNextPage : hasNextPage,
                (mask & 0x40) != 0 ? state.currentPage : currentPage
        );
    }

    @Override
    public String toString() {
        return androidx.camera.core.z_2.b(new StringBuilder("ThingsListUiState(loadingInitialPage=").append(loadingInitialPage)
                .append(", loadingInitialData=").append(loadingInitialData).append(", loadingNextPage=").append(loadingNextPage)
                .append(", total=").append(total).append(", error=").append(error).append(", hasNextPage=").append(hasNextPage)
                .append(", currentPage="), currentPage, ")");
    }
}
