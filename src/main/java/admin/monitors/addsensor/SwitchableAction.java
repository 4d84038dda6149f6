/*
 * Parameterless action whose behaviour is fixed by a selector given at construction: navigate
 * back, start a login from the current login form state, or build the route for an incident
 * report. The login path reads a snapshot of the form from itemDetails.uiState and validates it.
 * It then either writes an error into that state or updates the state and launches the login
 * coroutine. Only the route case returns something other than Unit.
 */
package admin.monitors.addsensor;

import androidx.lifecycle.P_2;

import app.login.ItemDetails;
import app.login.LoginContinuation;
import app.login.LoginError;
import app.login.NamedItem;

import concurrency.CoroutineLauncher;

import core.lazy.UnitValue;

import db.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import hex.StringUtils;

import navigation.NavigationArgsKt;

import net.cylerel.app.core.exceptions.InvalidCredentialsException;
import net.cylerel.app.core.exceptions.InvalidUsernameException;
import net.cylerel.app.core.navigation.NavigationArgs;

import routing.Navigator;

import timber.log.Timber;

import util.EnumHashUtil;

public final class SwitchableAction implements Function0 {
    // selects which action invoke() runs
    public final int $switching_field;
    /**
     * A Navigator for selector 0, an ItemDetails for 1, and a ViewIncidentReportArgs for any
     * other; the cast in invoke fails on a mismatch.
     */
    public final Object target;

    public SwitchableAction(Object target, int i) {
        this.$switching_field = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        NamedItem copy;
        switch (this.$switching_field) {
            case 0:
                ((Navigator) this.target).navigateBack();
                return UnitValue.INSTANCE;
            case 1:
                ItemDetails itemDetails = (ItemDetails) this.target;
                MutableStateFlow mutableStateFlow = itemDetails.uiState;
                NamedItem namedItem = (NamedItem) mutableStateFlow.getValue();
                // Login mode 1 uses a token or an account, mode 0 uses username and password; any
                // other mode does nothing and returns Unit.
                int i = namedItem.loginMode;
                if (i == 1) {
                    if (namedItem.useToken) {
                        String token = namedItem.token;
                        // Null fields are replaced with empty strings, so the login calls never
                        // receive null.
                        if (token == null) {
                            token = "";
                        }
                        itemDetails.loginWithToken(token);
                    } else {
                        String account = namedItem.account;
                        if (account == null) {
                            account = "";
                        }
                        String accountSecret = namedItem.accountSecret;
                        // The account path passes an empty string as its third argument.
                        itemDetails.loginWithAccount(account, accountSecret != null ? accountSecret : "", "");
                    }
                } else if (i == 0) {
                    String username = namedItem.username;
                    if (username == null) {
                        username = "";
                    }
                    String storedPassword = namedItem.password;
                    String password = storedPassword != null ? storedPassword : "";
                    // The username must be non-blank and contain '@'; otherwise the state gets an
                    // InvalidUsernameException error and no login starts.
                    if (!StringUtils.isBlank(username) && StringUtils.contains(username, "@", false)) {
                        // Tenant and email are taken from the username around the '@'; both must
                        // be non-blank to continue, else the same username error is recorded.
                        String tenant = StringUtils.substringAfter(username, "@", username);
                        String email = StringUtils.substringBefore(username, "@");
                        if (!StringUtils.isBlank(tenant) && !StringUtils.isBlank(email)) {
                            // The log line is written before the password check, so it runs even
                            // when the password is empty.
                            Timber.a.e(EnumHashUtil.concat("Logging in ", email, " for tenant ", tenant));
                            // An empty password is rejected here: the state records an
                            // InvalidCredentialsException error and nothing is launched.
                            if (password.length() == 0) {
                                // The compare-and-set loop re-reads the state and retries until
                                // its copy replaces exactly the value it was built from, so a
                                // concurrent update to uiState is never overwritten.
                                while (true) {
                                    Object value = mutableStateFlow.getValue();
                                    copy = NamedItem.copy((NamedItem) value, false, null, null, 0, false, new LoginError(new InvalidCredentialsException()), null, null, null, null, false, 4031);
                                    if (mutableStateFlow.compareAndSet(value, copy)) {
                                        break;
                                    }
                                }
                            } else {
                                while (true) {
                                    Object value2 = mutableStateFlow.getValue();
                                    // With a password present, the state is first updated with
                                    // true as the copy's first argument and no error, before the
                                    // login coroutine starts.
                                    if (mutableStateFlow.compareAndSet(value2, NamedItem.copy((NamedItem) value2, true, null, null, 0, false, null, null, null, null, null, false, 4030))) {
                                        break;
                                    }
                                }
                                LoginContinuation onSuccess = new LoginContinuation(itemDetails, tenant, email, password, username, null);
                                // LoginContinuation receives the tenant, email, password and full
                                // username, and runs on itemDetails.dispatcher.
                                CoroutineLauncher.launch(P_2.a(itemDetails), itemDetails.dispatcher, null, onSuccess, 2);
                            }
                        } else {
                            while (true) {
                                Object value3 = mutableStateFlow.getValue();
                                copy = NamedItem.copy((NamedItem) value3, false, null, null, 0, false, new LoginError(new InvalidUsernameException()), null, null, null, null, false, 4031);
                                if (mutableStateFlow.compareAndSet(value3, copy)) {
                                    break;
                                }
                            }
                        }
                    } else {
                        while (true) {
                            Object value4 = mutableStateFlow.getValue();
                            copy = NamedItem.copy((NamedItem) value4, false, null, null, 0, false, new LoginError(new InvalidUsernameException()), null, null, null, null, false, 4031);
                            if (mutableStateFlow.compareAndSet(value4, copy)) {
                                break;
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            default:
                NavigationArgs.ViewIncidentReportArgs viewIncidentReportArgs = (NavigationArgs.ViewIncidentReportArgs) this.target;
                // Returns the route built from the incident report arguments instead of Unit.
                return NavigationArgsKt.toRoute(viewIncidentReportArgs);
        }
    }
}
