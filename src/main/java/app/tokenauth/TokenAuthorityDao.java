package app.tokenauth;

import java.util.List;

import net.cylerel.app.core.enums.configuration.permission.PermissionCode;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

/**
 * Lookups on token_authority by PermissionCode. The check and observe forms run the same SQL, so
 * change them together.
 */
public interface TokenAuthorityDao {

    // Distinct authority names stored in token_authority
    Flow<List<AuthorityItem>> observeAuthorityNames();

    // Suspending check whether the authority has at least one row
    Object checkAuthority(PermissionCode authority, Continuation<? super Boolean> continuation);

    // Emits whether the authority has at least one row
    Flow<Boolean> observeAuthority(PermissionCode authority);
}
