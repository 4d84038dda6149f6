/*
 * Adds four Koin definitions to a Module: two factories that build a new instance per request, one
 * shared single and one view model that takes navigation arguments.
 */
package app.di3

import app.auth2.JwtDecoder
import app.database.dao5.DeviceStateDao2
import app.form.FormRepository
import app.gallevio.edit.CommentEditViewModel
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

fun Module.formRepository(): KoinDefinition<FormRepository> = factory(
    qualifier = null,
    definition = {
        FormRepository(
            incidentDao = get(),
            contentDataService = get(),
        )
    },
)

fun Module.jwtDecoder(): KoinDefinition<JwtDecoder> = factory(
    qualifier = null,
    definition = {
        JwtDecoder(
            runtimeBehaviour = get(),
        )
    },
)

/**
 * The caller must pass EditCommentArgs as a parameter when requesting this view model, or
 * parameters.get fails at creation.
 */
fun Module.commentEditViewModel(): KoinDefinition<CommentEditViewModel> = viewModel(
    qualifier = null,
    definition = { parameters ->
        CommentEditViewModel(
            args = parameters.get<NavigationArgs.EditCommentArgs>(),
            commentFetcher = get(),
            commentEditor = get(),
            networkMonitor = get(),
        )
    },
)

/**
 * single keeps one DAO per container and builds it on first request.
 */
fun Module.deviceStateDao2(): KoinDefinition<DeviceStateDao2> = single(
    qualifier = null,
    definition = {
        DeviceStateDao2(
            database = get(),
        )
    },
)
