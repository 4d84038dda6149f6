package app.auth;

import java.util.List;

/**
 * Both calls take a continuation and return Object rather than a typed result.
 */
public interface TokenAuthorityDao {
    Object getAuthorityCount(Wa.c_2 continuation);

    Object insertAuthorities(List list, Wa.c_2 continuation);
}
