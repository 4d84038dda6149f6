package app.config.model;

import account.db.AccountDao;

import app.user2.UserUseCase2;

/**
 * Pairs an AccountDao with a UserUseCase2. Neither argument is checked for null.
 */
public final class DataPair {
    public final AccountDao settings;
    public final UserUseCase2 details;

    public DataPair(AccountDao settings, UserUseCase2 details) {
        this.settings = settings;
        this.details = details;
    }
}
