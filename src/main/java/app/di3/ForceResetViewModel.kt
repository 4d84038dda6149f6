/*
 * Adds five Koin definitions: three singles shared for the container's life, one factory and one
 * view model built from navigation arguments. PostService takes seven dependencies by type, so
 * each one needs its own binding in the same container.
 */
package app.di3

import app.core.translation.TranslationService
import app.database.group.MemberRepository
import app.login.forgotpin.ForgotPinViewModel2
import app.posts.data.PostService
import app.reportcontent.DatabaseIncidentReportSource
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

fun Module.databaseIncidentReportSource(): KoinDefinition<DatabaseIncidentReportSource> = single(
    qualifier = null,
    definition = { DatabaseIncidentReportSource(database = get()) },
)

fun Module.postService(): KoinDefinition<PostService> = factory(
    qualifier = null,
    definition = {
        PostService(
            firestore = get(),
            accountDao = get(),
            groupDao = get(),
            profileSync = get(),
            groupSummaryMapper = get(),
            postMediaRepository = get(),
            prefs = get(),
        )
    },
)

/**
 * As a single, one translation service instance is shared by every consumer and built lazily on
 * first request.
 */
fun Module.translationService(): KoinDefinition<TranslationService> = single(
    qualifier = null,
    definition = {
        TranslationService(
            dao = get(),
            apiClientProvider = get(),
            configRepository = get(),
            translationManager = get(),
            runtimeBehaviour = get(),
        )
    },
)

/**
 * Expects ForgotPasswordArgs as a parameter, unlike ForgotPinViewModel, which takes
 * ResetPasswordArgs. Passing the wrong type fails at creation.
 */
fun Module.forgotPinViewModel2(): KoinDefinition<ForgotPinViewModel2> = viewModel(
    qualifier = null,
    definition = { parameters ->
        ForgotPinViewModel2(
            args = parameters.get<NavigationArgs.ForgotPasswordArgs>(),
            authRepository = get(),
            sessionManager = get(),
        )
    },
)

fun Module.memberRepository(): KoinDefinition<MemberRepository> = single(
    qualifier = null,
    definition = { MemberRepository(database = get()) },
)
