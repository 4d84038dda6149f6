/*
 * Binds the form pages view model to Compose UI. FormPagesScreen gets a FormPagesViewModel from
 * Koin, built with the navigation arguments, and collects its state, loading and error flows. It
 * hands these, with the navigation callbacks, to FormPagesContent. FormPagesContent lays out a
 * Scaffold with a titled top bar and the page content, and runs FormPagesEffect when the
 * single-page flag of the state changes. SensorHeader and EmptyState are standalone banners that
 * share one full-width, primary-coloured text style.
 */
package app.forms.formpages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dates.formatShortDayMonthFull
import app.dates.relativeTimeString
import app.dates.toDayDate
import app.period.PeriodSummary
import app.ui.lambdas.ContentPadding
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model is resolved from Koin with args passed as its parameters. When a caller
 * supplies its own view model, args is not used here.
 */
@Composable
fun FormPagesScreen(
    args: NavigationArgs.FormPagesArgs,
    navigateBack: () -> Unit,
    navigateToSingleFormPage: (FormPagesViewState) -> Unit,
    navigateToFormPage: (FormPagesViewState, Long) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: FormPagesViewModel = koinViewModel<FormPagesViewModel>(
        parameters = { parametersOf(args) }
    )
) {
    // Each collectAsState recomposes the screen when the view model updates that flow. Until
    // loading ends, state holds only the argument ids and a null formPagesState.
    val state by viewModel.state.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val isError by viewModel.isError.collectAsState()

    FormPagesContent(
        state = state,
        isLoading = isLoading,
        isError = isError,
        onBackClick = navigateBack,
        onSkipToSingleFormPage = navigateToSingleFormPage,
        onFormPageClick = navigateToFormPage,
        modifier = modifier
    )
}

@Composable
fun FormPagesContent(
    state: FormPagesViewState,
    isLoading: Boolean,
    isError: Boolean,
    onBackClick: () -> Unit,
    onSkipToSingleFormPage: (FormPagesViewState) -> Unit,
    onFormPageClick: (FormPagesViewState, Long) -> Unit,
    modifier: Modifier
) {
    // The effect runs on first composition and is relaunched only when isSinglePage changes,
    // receiving the state from that composition. The view model's initial state has no form pages,
    // so isSinglePage starts false. It flips to true, and the effect runs again, once a load
    // yields exactly one page.
    LaunchedEffect(state.isSinglePage) {
        FormPagesEffect(
            state,
            onSkipToSingleFormPage
        )
    }

    // The top bar title is an empty string until a form pages state has been loaded.
    Scaffold(
        modifier = ContentPadding(16.dp, modifier, null),
        topBar = {
            DefaultSecondLevelTopAppBar(
                title = state.title,
                back = onBackClick
            )
        },
        backgroundColor = MaterialTheme.colors.surface,
    ) { padding ->

        ScreenContent(
            isLoading = isLoading,
            isError = isError,
            state = state,
            navigateToFormPage = onFormPageClick,
            modifier = Modifier.padding(padding)
        )
    }
}

@Composable
fun SensorHeader(
    sensorInfo: PeriodSummary,
) {
    // The end date is converted to a day date twice, once for the short day-and-month text and
    // once for the relative time. Both values fill the placeholders of R.string.sensor_end_date.
    val sensorSummary =
        stringResource(
            R.string.sensor_end_date,
            sensorInfo.endDate.toDayDate().formatShortDayMonthFull(),
            sensorInfo.endDate.toDayDate().relativeTimeString()
        )
    Text(
        text = sensorSummary,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = MaterialTheme.colors.primary)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        color = MaterialTheme.colors.onSecondary,
        style = MaterialTheme.typography.body1
    )
}

/**
 * Shows R.string.empty_form_pages in the same banner style as SensorHeader: primary background,
 * onSecondary text, 16 dp horizontal and 8 dp vertical padding.
 */
@Composable
fun EmptyState(
) {
    Text(
        text = stringResource(R.string.empty_form_pages),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = MaterialTheme.colors.primary)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        color = MaterialTheme.colors.onSecondary,
        style = MaterialTheme.typography.body1
    )
}
