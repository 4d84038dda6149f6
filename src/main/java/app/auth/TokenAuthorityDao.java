package app.auth;

import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Both calls take a continuation and return Object rather than a typed result.
 */
public interface TokenAuthorityDao {
    Object getAuthorityCount(Continuation continuation);

    Object insertAuthorities(List list, Continuation continuation);

    /** Whether the session's token grants [code]: emits once, from token_authority. */
    kotlinx.coroutines.flow.Flow<Boolean> observePermission(net.cylerel.app.core.enums.configuration.permission.PermissionCode code);
}
