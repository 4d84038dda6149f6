/*
 * Renders the step-by-step guide as a Compose screen driven by UserGuideViewModel state.
 * GuideScreen collects that state with lifecycle awareness and maps button taps to the view
 * model's step and completion calls. GuideBody holds no state of its own and only reads what it is
 * passed. Completion flows back through state: complete() sets isComplete, and GuideBody then
 * calls navigateBack.
 */
package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.textSecondary
import app.ui.compose.AsyncImageView
import net.cylerel.app.connectionBannerPadding
import org.koin.androidx.compose.koinViewModel

/**
 * Supplies the view model through Koin by default, so callers can pass their own instance instead.
 */
@Composable
fun GuideScreen(
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: UserGuideViewModel = koinViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    GuideBody(
        state = state,
        onPrevious = { viewModel.prevStep() },
        onComplete = { viewModel.complete() },
        onNext = { viewModel.nextStep() },
        navigateBack = navigateBack,
        modifier = modifier
    )
}

/**
 * Everything shown comes from state, so the layout changes only when a new state is passed in.
 */
@Composable
fun GuideBody(
    state: UserGuideViewState,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onComplete: () -> Unit,
    navigateBack: () -> Unit,
    modifier: Modifier
) {
    // Leave the screen once the guide has been completed
    LaunchedEffect(state.isComplete) {
        // The effect restarts whenever isComplete changes, so navigateBack fires on the change to
        // true rather than on every recomposition.
        if (state.isComplete == true) {
            navigateBack()
        }
    }
    Scaffold(
        modifier = modifier,
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .connectionBannerPadding(WindowInsetsSides.Top, WindowInsetsSides.Bottom)
                .padding(start = 24.dp, end = 24.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Description strings are parsed as HTML, so markup in the resource renders as styled
            // text.
            Text(
                text = AnnotatedString.fromHtml(stringResource(state.currentStep.descriptionRes)),
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )
            // The weight lets the step image fill whatever height the text and controls leave
            // free.
            AsyncImageView(
                "",
                Modifier.padding(8.dp).fillMaxSize().weight(1f),
                state.currentStep.imageUrl
            )
            Box(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The back control appears only while hasPreviousStep is true.
                    if (state.hasPreviousStep) {
                        TextButton(onClick = onPrevious) {
                            Text(text = "")
                        }
                    }
                    // The spacer pushes the back and forward buttons to opposite edges, even when
                    // one of them is absent.
                    Spacer(Modifier.weight(1f, true))
                    // Without a next step, the forward slot becomes the completion button, which
                    // triggers onComplete instead of onNext.
                    if (state.hasNextStep) {
                        TextButton(onClick = onNext) {
                            Text(text = "")
                        }
                    } else {
                        TextButton(onClick = onComplete) {
                            Text(text = "")
                        }
                    }
                }
                // Shows the step number one-based over the step count, drawn centered over the
                // button row inside the Box; index 0 of 3 steps reads 1/3.
                Text(
                    text = "${state.currentStepIndex + 1}/${state.steps.size}",
                    modifier = Modifier.wrapContentWidth(),
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}
