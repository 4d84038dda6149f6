/*
 * Holds the two forced-reset flags for a user as an immutable value. Equality, hashing and the
 * text form depend only on the two booleans, so two instances with the same flags are equal and
 * hash alike.
 */
package account.db;

public final class ForceResetUserQueryModel {

    public final boolean forcePasswordReset;

    public final boolean forcePinCodeReset;

    public ForceResetUserQueryModel(boolean forcePasswordReset, boolean forcePinCodeReset) {
        this.forcePasswordReset = forcePasswordReset;
        this.forcePinCodeReset = forcePinCodeReset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ForceResetUserQueryModel o)) return false;
        if (forcePasswordReset != o.forcePasswordReset) return false;
        return forcePinCodeReset == o.forcePinCodeReset;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(forcePasswordReset);
        // Combines the two flag hashes as result * 31 + next. For (true, false): 1231 * 31 + 1237
        // = 39398.
        return (result * 31) + Boolean.hashCode(forcePinCodeReset);
    }

    @Override
    public final String toString() {
        return "ForceResetUserQueryModel(forcePasswordReset="
                + forcePasswordReset
                + ", forcePinCodeReset="
                + forcePinCodeReset
                + ")";
    }
}
