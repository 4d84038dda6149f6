/*
 * Builds the Compose sign-in screen. LoginRoute turns the screen's navigation callbacks into
 * Voyager screens and opens a pending reset deep link. LoginScreen reads LoginViewModel's state
 * flow, its LiveData login result and its field values, and hands them to LoginContent together
 * with callbacks back into the view model. LoginContent keeps only a bottom sheet state and a
 * coroutine scope of its own. It shows either a loading view or the form, the error text and the
 * footer links, and it opens the tenant sheet when the state carries a tenant list. A login result
 * is consumed in an effect that picks online or offline data sync.
 */
@file:JvmName("LoginComposablesKt")

package app.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose.drawBackground as LoadingIndicator
import app.oneshot.OneShot
import app.theme.linkColor
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.launch
import net.cylerel.app.core.exceptions.DataSyncRequiredException
import net.cylerel.app.core.exceptions.FirstTimeLoginException
import net.cylerel.app.core.exceptions.InvalidBadgeException
import net.cylerel.app.core.exceptions.InvalidCredentialsException
import net.cylerel.app.core.exceptions.InvalidPinException
import net.cylerel.app.core.exceptions.InvalidUsernameException
import net.cylerel.app.core.exceptions.LoginHostNotFoundException
import net.cylerel.app.core.exceptions.LoginNotUniqueException
import net.cylerel.app.core.exceptions.OfflineUserCredentialsInvalidException
import net.cylerel.app.core.exceptions.OfflineUserNotFoundException
import net.cylerel.app.core.exceptions.OnlineLoginFailedException
import net.cylerel.app.core.exceptions.ServerKeyNotFoundException
import org.koin.androidx.compose.koinViewModel
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextButton
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import cafe.adriel.voyager.core.screen.Screen
import androidx.compose.runtime.collectAsState
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.webview.WebViewDestination
import net.cylerel.app.R
import net.cylerel.app.datasync.DataSyncDestination
import net.cylerel.app.login.reset.ForgotPasswordDestination

/**
 * Maps a sign-in failure to one string resource and shows it in the error colour, or shows
 * nothing. The when branches are tried top to bottom, and the first matching type wins. loginType
 * 0 is the user-name-and-password form, as LoginForm shows. For example, LoginNotUniqueException
 * gives the invalid-credentials text with loginType 0 and no text with any other type.
 * InvalidBadgeException never shows text. An exception not listed, such as an
 * IllegalStateException, gives the generic text.
 */
@Composable
fun LoginErrorText(loginType: Int, error: Throwable?) {
    // A null message means nothing is shown for this error
    val messageRes: Int? = when (error) {
        null -> null
        is InvalidUsernameException -> R.string.login_error_invalid_username
        is InvalidPinException -> R.string.login_error_invalid_pin
        is InvalidCredentialsException -> R.string.login_error_invalid_credentials
        is LoginHostNotFoundException -> R.string.login_error_host_not_found
        is OnlineLoginFailedException -> R.string.login_error_online_failed
        is DataSyncRequiredException -> R.string.login_error_data_sync_required
        is ServerKeyNotFoundException -> R.string.login_error_server_key_not_found
        is InvalidBadgeException -> null
        is LoginNotUniqueException -> if (loginType == 0) R.string.login_error_invalid_credentials else null
        is OfflineUserCredentialsInvalidException -> R.string.login_error_invalid_credentials
        is OfflineUserNotFoundException -> R.string.login_error_offline_user_not_found
        is FirstTimeLoginException -> R.string.login_error_first_time
        else -> R.string.login_error_generic
    }
    // Text is only composed for a non-null resource, so a null error or a silenced type takes no
    // space at all, not even the 8dp bottom padding.
    if (messageRes != null) {
        Text(
            text = stringResource(messageRes),
            modifier = Modifier.padding(bottom = 8.dp),
            color = MaterialTheme.colors.error,
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Two centred links stacked under the form; each calls its own callback when tapped.
 */
@Composable
private fun LoginFooterLinks(onEulaClick: () -> Unit, onPrivacyClick: () -> Unit) {
    // fillMaxWidth keeps the links to their own height, so the weighted form above gets the rest;
    // the navigation bar inset is added on top of the 16dp padding so they stay above the system
    // bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clickable comes before padding, so the 16dp and 4dp padding lies inside the tap area and
        // enlarges it.
        Text(
            text = stringResource(R.string.login_eula),
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .clickable { onEulaClick() }
                .padding(horizontal = 16.dp, vertical = 4.dp),
            color = MaterialTheme.colors.linkColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption
        )
        Text(
            text = stringResource(R.string.login_privacy_policy),
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .clickable { onPrivacyClick() }
                .padding(horizontal = 16.dp, vertical = 4.dp),
            color = MaterialTheme.colors.linkColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption
        )
    }
}

/**
 * A full-size centred loading view that LoginContent shows in place of the form while
 * state.isLoading is true.
 */
@Composable
private fun LoginLoading() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LoadingIndicator()
        Text(
            text = stringResource(R.string.login_loading),
            modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * The stateful entry point. It collects LoginViewModel's state and login result and passes plain
 * values and callbacks down, so LoginContent depends only on its parameters. The viewModel default
 * comes from Koin when the caller passes none.
 */
@Composable
fun LoginScreen(
    navigateToForgotPassword: () -> Unit,
    navigateToForgotPin: (String?) -> Unit,
    navigateToWebView: (String) -> Unit,
    navigateToDataSync: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LoginViewModel = koinViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED; the value
    // read here is the latest one at this recomposition.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    // observeAsState gives null until the LiveData has a value, and LoginContent's result effect
    // then does nothing.
    val loginResult = viewModel.loginResult.observeAsState().value

    // The onForgotPinClick lambda reads state.badgeId from this composition, so it passes the
    // badge shown at that time, or null when none was scanned.
    LoginContent(
        state = state,
        oneShot = loginResult,
        username = viewModel.username.value,
        onUsernameChange = { viewModel.onUsernameChange(it) },
        password = viewModel.password.value,
        onPasswordChange = { viewModel.onPasswordChange(it) },
        pin = viewModel.pin.value,
        onPinChange = { viewModel.onPinChange(it) },
        badgeTenant = viewModel.badgeTenant.value,
        onBadgeTenantChange = { viewModel.onBadgeTenantChange(it) },
        onClearBadgeFocus = { viewModel.clearBadgeFocus() },
        onLoginClick = { viewModel.login() },
        onLoginSuccess = { navigateToDataSync(false) },
        onOfflineLoginSuccess = { navigateToDataSync(true) },
        onToggleLoginType = { viewModel.toggleLoginType() },
        onClearCredentials = { viewModel.clearCredentials() },
        onForgotPinClick = { navigateToForgotPin(state.badgeId) },
        onForgotPasswordClick = navigateToForgotPassword,
        onEulaClick = { navigateToWebView(viewModel.eulaUrl) },
        onPrivacyClick = { navigateToWebView(viewModel.privacyUrl) },
        onTenantClick = { viewModel.onTenantSelected(it) },
        onRememberMeChange = { viewModel.onRememberMeChange(it) },
        modifier = modifier
    )
}

/**
 * Stateless layout of the sign-in screen, driven by state, oneShot and the field strings. Three
 * effects react to their keys: a new login result navigates, a new tenant list opens the sheet,
 * and a new error throwable closes it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoginContent(
    state: NamedItem,
    oneShot: OneShot<Boolean>?,
    username: String,
    onUsernameChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    pin: String,
    onPinChange: (String) -> Unit,
    badgeTenant: String,
    onBadgeTenantChange: (String) -> Unit,
    onClearBadgeFocus: () -> Unit,
    onLoginClick: () -> Unit,
    onLoginSuccess: () -> Unit,
    onOfflineLoginSuccess: () -> Unit,
    onToggleLoginType: () -> Unit,
    onClearCredentials: () -> Unit,
    onForgotPinClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    onEulaClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onTenantClick: (String) -> Unit,
    onRememberMeChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The sheet starts hidden; the effects below open and close it, and a tenant tap hides it.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // This scope is tied to the composition and is needed to call the suspending hide() from the
    // tenant click callback, which is not a coroutine.
    val scope = rememberCoroutineScope()

    // Navigates once per login result; the offline flag picks the target
    LaunchedEffect(oneShot) {
        // The effect is keyed on the OneShot object, so it reruns only when the LiveData delivers
        // a new instance, not on every recomposition. A null oneShot or a null from take() leaves
        // the screen where it is.
        when (oneShot?.take()) {
            true -> onOfflineLoginSuccess()
            false -> onLoginSuccess()
            null -> Unit
        }
    }

    LaunchedEffect(state.tenants) {
        // Opens the sheet each time a different non-null tenant list arrives; a list turning null
        // does not close it here.
        if (state.tenants != null) sheetState.show()
    }

    val error = state.error?.throwable
    LaunchedEffect(error) {
        // The effect is keyed on the throwable, so the sheet is hidden when a new failure arrives;
        // when the error goes back to null, the check fails and nothing happens.
        if (state.error != null) sheetState.hide()
    }

    // The sheet content is empty while tenants is null. A tenant tap starts the hide animation in
    // scope and calls onTenantClick at once, without waiting for the sheet to finish closing.
    ModalBottomSheetLayout(
        sheetContent = {
            state.tenants?.let { tenants ->
                TenantSelector(
                    list = tenants,
                    onTenantClick = { tenant ->
                        scope.launch { sheetState.hide() }
                        onTenantClick(tenant)
                    }
                )
            }
        },
        modifier = modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    ) {
        // While loading, the form, the error text and the footer links all leave the composition.
        // The form's scroll position and PIN focus requester are discarded and created afresh when
        // loading ends.
        if (state.isLoading) {
            LoginLoading()
        } else {
            Column(modifier = Modifier.fillMaxSize()) {
                // The form is weighted, so it scrolls inside the leftover space and never pushes
                // the error text and links off screen.
                LoginForm(
                    state = state,
                    username = username,
                    onUsernameChange = onUsernameChange,
                    password = password,
                    onPasswordChange = onPasswordChange,
                    pin = pin,
                    onPinChange = onPinChange,
                    badgeTenant = badgeTenant,
                    onBadgeTenantChange = onBadgeTenantChange,
                    onClearBadgeFocus = onClearBadgeFocus,
                    onLoginClick = onLoginClick,
                    onToggleLoginType = onToggleLoginType,
                    onClearCredentials = onClearCredentials,
                    onForgotPinClick = onForgotPinClick,
                    onForgotPasswordClick = onForgotPasswordClick,
                    onRememberMeChange = onRememberMeChange,
                    modifier = Modifier.weight(1f)
                )
                // The error shows under the form, worded for the current loginType.
                LoginErrorText(state.loginType, error)
                LoginFooterLinks(onEulaClick = onEulaClick, onPrivacyClick = onPrivacyClick)
            }
        }
    }
}

/**
 * Sheet content: a bold title, then one tappable row per tenant name, which passes that exact name
 * to onTenantClick.
 */
@Composable
private fun TenantSelector(
    list: ImmutableList<String>,
    onTenantClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxSize()) {
        Text(
            text = stringResource(R.string.login_choose_tenant),
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(16.dp, 16.dp, 16.dp, 16.dp),
            color = MaterialTheme.colors.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
        // The navigation bar insets become content padding rather than outer padding, so the rows
        // scroll beneath the bar but the last one can still be scrolled clear of it.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = WindowInsets.navigationBars
                .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
                .asPaddingValues()
        ) {
            // toList() turns the Guava ImmutableList into the List that items() takes. The rows
            // have no key, so they are identified by position, and duplicate names each get their
            // own row.
            items(list.toList()) { tenant ->
                Text(
                    text = tenant,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onTenantClick(tenant) }
                        .padding(16.dp)
                )
            }
        }
    }
}

/**
 * The sign-in screen of LoginDestination: [LoginScreen] with its ways out. The forgot links open
 * the forgot password or PIN screen (a PIN reset for the scanned badge), the licence and privacy
 * links their in-app web page (WebViewDestination), and a successful sign-in (online or offline)
 * replaces the whole stack with the data-sync screen (DataSyncDestination). A reset link the app was opened with opens its
 * screen over sign-in. [showMessage] (a toast, as LoginDestination passes it) has no use here.
 */
@Composable
fun LoginRoute(
    onBack: () -> Unit,
    navigate: (Screen) -> Unit,
    showMessage: (String) -> Unit,
    replaceAll: (Screen) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LoginViewModel = koinViewModel()
) {
    // A reset link opened while signed out (MainActivity hands it to GlobalDeepLinkController):
    // its screen opens over sign-in, once.
    val deepLink = GlobalDeepLinkController.deepLinkFlow.collectAsState().value
    // The effect reruns each time the controller's flow emits a different value; links of any
    // other kind are ignored here.
    LaunchedEffect(deepLink) {
        if (deepLink is DeepLink.ResetPinPassword) {
            // The link is cleared before navigating, so the None emission that follows reruns this
            // effect without effect, and coming back to this screen does not open the reset
            // screens again.
            GlobalDeepLinkController.dispatch(DeepLink.None)
            // Every destination from the link is pushed in order, so the last one ends up on top.
            deepLink.toDestinations().forEach(navigate)
        }
    }
    // ForgotPasswordDestination gets "PASSWORD" with no badge, or "PIN" with the badge id handed
    // up from LoginScreen, which can be null.
    LoginScreen(
        navigateToForgotPassword = { navigate(ForgotPasswordDestination("PASSWORD", null)) },
        navigateToForgotPin = { badgeId -> navigate(ForgotPasswordDestination("PIN", badgeId)) },
        navigateToWebView = { url -> navigate(WebViewDestination(url)) },
        navigateToDataSync = { offline -> replaceAll(DataSyncDestination(offline)) },
        modifier = modifier,
        viewModel = viewModel
    )
}

/**
 * The sign-in form: user name and password, or the scanned badge with its PIN and (when the badge
 * is known at several tenants) the tenant; remember me; the sign-in button; switching between the
 * two ways; the forgot links. Once a badge was scanned the PIN takes the focus.
 */
@Composable
fun LoginForm(
    state: NamedItem,
    username: String,
    onUsernameChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    pin: String,
    onPinChange: (String) -> Unit,
    badgeTenant: String,
    onBadgeTenantChange: (String) -> Unit,
    onClearBadgeFocus: () -> Unit,
    onLoginClick: () -> Unit,
    onToggleLoginType: () -> Unit,
    onClearCredentials: () -> Unit,
    onForgotPinClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    onRememberMeChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // remember keeps the same FocusRequester across recompositions, so the one attached to the PIN
    // field is the one the effect asks for focus.
    val pinFocus = remember { FocusRequester() }
    // After focusing the PIN, the flag is cleared through onClearBadgeFocus, so this effect acts
    // again only when badgeFocus next changes from false to true.
    LaunchedEffect(state.badgeFocus) {
        if (state.badgeFocus) {
            pinFocus.requestFocus()
            onClearBadgeFocus()
        }
    }
    // The scroll modifier comes before the 16dp padding, so the padding scrolls with the content;
    // the 8dp spacing sits between every child.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(R.string.login_title),
            color = MaterialTheme.colors.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h5
        )
        Text(
            text = stringResource(R.string.login_subtitle),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body2
        )
        // loginType 0 shows user name and password; any other value shows the badge fields.
        if (state.loginType == 0) {
            OutlinedTextField(
                value = username,
                onValueChange = onUsernameChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.login_username)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
            )
            OutlinedTextField(
                value = password,
                onValueChange = onPasswordChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.login_password)) },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
            )
        } else {
            // With a badge id, the text shows it through the scanned format string; with none, it
            // asks for a scan.
            Text(
                text = state.badgeId?.let { stringResource(R.string.login_badge_scanned, it) }
                    ?: stringResource(R.string.login_badge_scan),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body1
            )
            // NumberPassword asks the keyboard for digits and the text is masked; focusRequester
            // ties this field to pinFocus.
            OutlinedTextField(
                value = pin,
                onValueChange = onPinChange,
                modifier = Modifier.fillMaxWidth().focusRequester(pinFocus),
                label = { Text(stringResource(R.string.login_pin)) },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
            )
            // The badge tenant is typed as free text here, apart from the sheet, whose pick goes
            // to onTenantSelected instead.
            OutlinedTextField(
                value = badgeTenant,
                onValueChange = onBadgeTenantChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.login_badge_tenant)) },
                singleLine = true
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Both the checkbox and its label change remember me; the label passes the negation of
            // the current state.rememberMe.
            Checkbox(checked = state.rememberMe, onCheckedChange = onRememberMeChange)
            Text(
                text = stringResource(R.string.login_remember_me),
                modifier = Modifier.clickable { onRememberMeChange(!state.rememberMe) },
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body2
            )
        }
        // Sign-in is always enabled; empty fields reach onLoginClick as they are.
        Button(onClick = onLoginClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.login_button_sign_in))
        }
        // The label names the other way of signing in: the badge while on the password form, the
        // password otherwise.
        TextButton(onClick = onToggleLoginType, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(if (state.loginType == 0) R.string.login_use_badge else R.string.login_use_password))
        }
        // Both forgot links are shown whichever form is active.
        showForgotOptions(onForgotPasswordClick, onForgotPinClick)
        TextButton(onClick = onClearCredentials, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.login_clear))
        }
        Spacer(Modifier.height(8.dp))
    }
}

/** The two forgot links: password, and PIN. */
@Composable
fun showForgotOptions(onForgotPassword: () -> Unit, onForgotPin: () -> Unit) {
    // SpaceBetween sets the password link at the start of the row and the PIN link at its end.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        TextButton(onClick = onForgotPassword) {
            Text(stringResource(R.string.login_forgot_password))
        }
        TextButton(onClick = onForgotPin) {
            Text(stringResource(R.string.login_forgot_pin))
        }
    }
}
