package app.auth;

import java.util.concurrent.Callable;

import v4.n_2;
import v4.t_2;

/**
 * Runs the statement from the repository's clearAdapter and returns its int result boxed as
 * Integer.
 */
public final class AuthorityCountCallable implements Callable {
    public final TokenAuthorityRepository2 repository;

    public AuthorityCountCallable(TokenAuthorityRepository2 tokenAuthorityRepository) {
        this.repository = tokenAuthorityRepository;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        TokenAuthorityRepository2 tokenAuthorityRepository = this.repository;
        t_2 clearStatement = tokenAuthorityRepository.clearAdapter;
        n_2 database = tokenAuthorityRepository.database;
        C4.f_2 statement = clearStatement.a();
        // The outer finally always releases the statement to clearAdapter, even if the transaction
        // calls throw.
        try {
            database.c();
            try {
                int i = statement.E();
                // p() is reached only when E() returns normally; j() runs on every path.
                database.p();
                return Integer.valueOf(i);
            } finally {
                database.j();
            }
        } finally {
            clearStatement.c(statement);
        }
    }
}
