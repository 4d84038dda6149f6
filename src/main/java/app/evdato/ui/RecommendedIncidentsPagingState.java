/*
 * Holds four immutable flags about paged loading: an error, whether the first page or a later page
 * is loading, and whether more pages remain. equals, hashCode and toString cover all four fields
 * in the same order, so two states with equal flags compare equal and hash alike.
 */
package app.evdato.ui;

public final class RecommendedIncidentsPagingState {
   public final boolean error;
   public final boolean hasNextPage;
   public final boolean loadingInitialPage;
   public final boolean loadingNextPage;

   public RecommendedIncidentsPagingState() {
      // Delegates to the int form, which ignores its argument.
      this(0);
   }

   /**
    * Yields the starting state: no error, first page loading, no later page loading, and
    * hasNextPage false.
    */
   public RecommendedIncidentsPagingState(int unused) {
      this(false, true, false, false);
   }

   /**
    * Parameter order differs from field declaration order, and hasNextPage comes last here.
    */
   public RecommendedIncidentsPagingState(boolean error, boolean loadingInitialPage, boolean loadingNextPage, boolean hasNextPage) {
      this.error = error;
      this.loadingInitialPage = loadingInitialPage;
      this.loadingNextPage = loadingNextPage;
      this.hasNextPage = hasNextPage;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RecommendedIncidentsPagingState)) {
         return false;
      } else {
         RecommendedIncidentsPagingState state = (RecommendedIncidentsPagingState)other;
         if (this.error != state.error) {
            return false;
         } else if (this.loadingInitialPage != state.loadingInitialPage) {
            return false;
         } else if (this.loadingNextPage != state.loadingNextPage) {
            return false;
         } else {
            return this.hasNextPage == state.hasNextPage;
         }
      }
   }

   @Override
   public final int hashCode() {
      // A standard fold with multiplier 31 over the four fields; Boolean.hashCode gives 1231 for
      // true and 1237 for false.
      int hash = (Boolean.hashCode(this.error) * 31 + Boolean.hashCode(this.loadingInitialPage)) * 31;
      return ((hash + Boolean.hashCode(this.loadingNextPage)) * 31
            + Boolean.hashCode(this.hasNextPage));
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("RecommendedIncidentsPagingState(error=");
      builder.append(this.error);
      builder.append(", loadingInitialPage=");
      builder.append(this.loadingInitialPage);
      builder.append(", loadingNextPage=");
      builder.append(this.loadingNextPage);
      builder.append(", hasNextPage=");
      builder.append(this.hasNextPage);
      builder.append(")");
      return builder.toString();
   }
}
