/*
 * Bundles an AccountDao and a UserUseCase2 into one value whose public final fields are set once
 * in the constructor.
 */
package app.config.model;

import account.db.AccountDao;

import app.user2.UserUseCase2;

public final class DataPair {
    public final AccountDao accountDao;
    public final UserUseCase2 details;

    public DataPair(AccountDao accountDao, UserUseCase2 details) {
        this.accountDao = accountDao;
        this.details = details;
    }
}
