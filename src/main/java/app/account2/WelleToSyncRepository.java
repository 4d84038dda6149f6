package app.account2;

import Wa.i_2;

import app.account.AccountSyncRequest;

import java.util.List;

public interface WelleToSyncRepository {
    /**
     * searchForms suspends through its continuation argument, while observeForms returns a stream.
     */
    Object searchForms(long id, i_2 continuation);

    zc.i_2<List<AccountSummary>> observeForms();

    Object syncForms(AccountSyncRequest accountSyncRequest);
}
