/*
 * Draws the settings screen: a top bar with a back button, then a theme dropdown, a language
 * dropdown and two text buttons. settingsScreen collects the view model's UI state and passes it,
 * with view-model method references as callbacks, to settingsContent, which only lays the pieces
 * out. The theme picker reports a pick through its callback, launched in a scope tied to the
 * composition. The language picker instead reads and sets the app-wide locales through
 * AppCompatDelegate directly, bypassing the view model. Each picker keeps its own expanded flag in
 * remembered state.
 */
package app.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.screenModifier
import kotlinx.coroutines.launch
import net.cylerel.app.R
import net.cylerel.app.core.Theme
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun languagePicker(
    modifier: Modifier = Modifier,
) {
    // Keys are language tags, and the first key, "system-default", stands for following the system
    // locale. It is also the fallback when no app locale matches, so it must stay first, since
    // keys.first() is relied on below.
    val supportedLanguages = mapOf(
        "system-default" to stringResource(R.string.language_default_label),
        "en" to stringResource(R.string.english_language_label),
        "nl" to stringResource(R.string.dutch_language_label),
        "it" to stringResource(R.string.italian_language_label),
        "pl" to stringResource(R.string.polish_language_label),
        "pt" to stringResource(R.string.portuguese_language_label),
        "es" to stringResource(R.string.spanish_language_label),
    )

    val currentLocales = AppCompatDelegate.getApplicationLocales().toLanguageTags()
    // Each tag of the comma-separated list is tried in order by its language part, and the first
    // supported one wins. For example, "pt-BR" resolves to "pt", and "nl-NL,en-US" resolves to "nl".
    val currentLocale = currentLocales.split(",").firstNotNullOfOrNull { tag -> supportedLanguages.keys.firstOrNull { it == tag.substringBefore('-') } } ?: supportedLanguages.keys.first()
    // currentLocale is always one of the map's keys, so this lookup always finds a label and the
    // empty default only satisfies the nullable type.
    val currentLanguage = supportedLanguages[currentLocale] ?: ""

    // remember keeps the open or closed flag across recompositions, and it goes back to false
    // whenever an item is picked or the menu is dismissed.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier
    ) {
        Text(currentLanguage)
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Picking the "system-default" entry sets an empty locale list so the system locale
            // applies again. Any other entry sets just that tag; for example, "it" becomes
            // forLanguageTags("it").
            supportedLanguages.forEach { (tag, name) ->
                DropdownMenuItem(
                    onClick = {
                        expanded = false
                        AppCompatDelegate.setApplicationLocales(
                            if (tag == supportedLanguages.keys.first()) LocaleListCompat.getEmptyLocaleList()
                            else LocaleListCompat.forLanguageTags(tag)
                        )
                    },
                ) {
                    Text(name)
                }
            }
        }
    }
}

@Composable
fun settingsScreen(
    navigateBack: () -> Unit,
    navigateToBeaconScanner: () -> Unit,
    restartActivity: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = koinViewModel()
) {
    // collectAsStateWithLifecycle recomposes the screen on each new SettingsUiState while the
    // lifecycle is at least STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    settingsContent(
        state = uiState,
        onThemeChanged = viewModel::setTheme,
        onToggleNFCScanVibration = viewModel::toggleNfcScanningVibration,
        onToggleBeaconScanVibration = viewModel::toggleBeaconScanningVibration,
        onToggleAutoTranslate = viewModel::toggleAutoTranslate,
        onBackClick = navigateBack,
        onBeaconScannerClick = navigateToBeaconScanner,
        restartActivity = restartActivity,
        onResetUserGuideClick = viewModel::resetUserGuide,
        modifier = modifier,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun settingsContent(
    state: SettingsUiState,
    onThemeChanged: (Theme?) -> Unit,
    onToggleNFCScanVibration: () -> Unit,
    onToggleBeaconScanVibration: () -> Unit,
    onToggleAutoTranslate: () -> Unit,
    onBackClick: () -> Unit,
    onBeaconScannerClick: () -> Unit,
    restartActivity: () -> Unit,
    onResetUserGuideClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = screenModifier(16, modifier),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            painter = painterResource(R.drawable.arrow_back),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onBackground
                        )
                    }
                }
            )
        },
        backgroundColor = MaterialTheme.colors.background
    ) {
        // Applying the Scaffold's content padding keeps the column from being drawn under the top
        // bar.
        Column(modifier = Modifier.padding(it)) {
            themePicker(
                theme = state.theme,
                onThemeChange = onThemeChanged,
                onDismiss = {},
            )
            languagePicker()

            TextButton(onClick = onBeaconScannerClick) {
                Text(
                    stringResource(R.string.beacon_scanner_title),
                    modifier = Modifier.padding(4.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.subtitle1
                )
            }

            // In settingsScreen this button is wired to the view model's resetUserGuide.
            TextButton(onClick = onResetUserGuideClick) {
                Text(
                    "Reset user guide",
                    modifier = Modifier.padding(4.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }

    }
}

@ExperimentalMaterialApi
@Composable
fun themePicker(
    theme: Theme?,
    onThemeChange: (Theme?) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The null key stands for no chosen theme and is listed first, so it also serves as the
    // fallback for currentTheme.
    val themes = mapOf(
        null to stringResource(R.string.language_default_label),
        Theme.LIGHT to stringResource(R.string.settings_button_label_theme_light),
        Theme.DARK to stringResource(R.string.settings_button_label_theme_dark)
    )
    // A theme found among the keys is kept, so Theme.DARK resolves to Theme.DARK. Any value not in
    // the map falls back to the first key, null, which shows the default label.
    val currentTheme = themes.keys.firstOrNull { it == theme } ?: themes.keys.first()
    val themeName = themes[currentTheme] ?: ""
    // Coroutines launched in this scope are cancelled when themePicker leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier
    ) {
        Text(themeName)
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
                onDismiss()
            }
        ) {
            // The destructured theme shadows the parameter, so each item passes its own key rather
            // than the current theme.
            themes.forEach { (theme, name) ->
                DropdownMenuItem(
                    onClick = {
                        expanded = false
                        coroutineScope.launch { onThemeChange(theme) }
                    },
                ) {
                    Text(name)
                }
            }
        }
    }
}
