package app.di3

import navigation.args
import app.core.translation.TranslationManager
import app.domain.models.FeedViewModel
import app.feed.SharePostViewModel
import app.permissions.PermissionChecker
import app.posts.comments.CommentCreator
import app.posts.comments.CommentEditor
import app.posts.comments.CommentFetcher
import app.posts.comments.CommentWriter
import app.posts.createpost.CreatePostViewModel
import app.posts.data.AckRepository
import app.posts.data.EditPostUseCase
import app.posts.data.PostCreateUseCase
import app.posts.detail.PostDetailsViewModel
import app.posts.details.PostRepository
import app.posts.reactions.UserReactionsViewModel
import app.posts.source.FirestorePostSource
import app.posts.ui.PostsViewModel
import app.prirenex.PrireNexViewModel
import app.ui.feature.EditCommentViewModel
import app.user2.UserUseCase
import app.user2.UserUseCase2
import com.google.firebase.firestore.FirebaseFirestore
import devices.DeviceIssueRepository
import editing.EditPostViewModel
import garvazo.CreateCommentViewModel
import local.PendingPostMediaDataSource
import media.PostMediaUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import screen.ScreenController
import storage.MediaRepository

/**
 * The posts in Koin, as the first commit's definition holders build them (they come into the build
 * with their other branches): the Firestore client (MonitorDefinitions, FeedDefinitions), the user
 * lookups (CreatePostDefinitions 0), the translation manager, the post repository (ClientDefinitions,
 * FirestoreDefinitions 3), the feed (FeedDefinitions 1), comments (PostDefinitions, AttachmentEntry),
 * post edit (ForceResetState), pending post media (ViewModelDefinitions3), the create-post, share and
 * seen-by view models (CreatePostDefinitions 2, ShareDefinitions 2, SummaryAndPrireNexDefinitions)
 * and the view models of the post screens.
 *
 * Bound by the database's module once its DAO component is in the build: account.db.AccountDao (the
 * user lookups), app.translation.TranslationDao (the translation manager) and app.auth.TokenAuthorityDao
 * (the permission checker).
 */
val PostsDefinitions: Module = module {
    single { FirebaseFirestore.getInstance() }
    single { UserUseCase(get(), get()) }
    single { UserUseCase2(get(), get(), get()) }
    single { TranslationManager(get(), get(), get()) }
    single { PermissionChecker(get(), get(), get()) }

    single { PendingPostMediaDataSource(get()) }
    single { MediaRepository(get()) }
    single { PostMediaUseCase(get(), get(), get(), get(), get()) }

    single { PostRepository(get(), get(), get(), get(), get(), get()) }
    single { FeedViewModel(get(), get(), get(), get()) }
    single { FirestorePostSource(get()) }
    single { PostCreateUseCase(get(), get(), get(), get(), get()) }
    single { EditPostUseCase(get(), get(), get()) }
    single { AckRepository(get(), get()) }
    single { CommentFetcher(get(), get(), get(), get()) }
    single { CommentCreator(get(), get(), get()) }
    single { CommentEditor(get(), get(), get()) }
    single { CommentWriter(get(), get()) }
    single { DeviceIssueRepository(androidContext()) }
    single { ScreenController() }

    viewModel { PostsViewModel(get(), get(), get(), get(), get()) }
    viewModel { p -> CreatePostViewModel(p.args(), get(), get(), get(), get()) }
    viewModel { p -> PostDetailsViewModel(p.args(), get(), get(), get(), get()) }
    viewModel { p -> EditPostViewModel(p.args(), get(), get(), get()) }
    viewModel { p -> CreateCommentViewModel(p.args(), get(), get()) }
    viewModel { p -> EditCommentViewModel(p.args(), get(), get(), get()) }
    viewModel { p -> SharePostViewModel(p.args(), get(), get(), get()) }
    viewModel { p -> PrireNexViewModel(p.get(), get()) }
    viewModel { p -> UserReactionsViewModel(p.get(), get(), get(), get()) }
}
