/*
 * Adds comment, sync, camera and account bindings to whichever Koin Module receiver calls it. Call
 * it inside a module block, since it declares no module of its own.
 */
package app.di3

import app.account2.AccountDaoDelegate
import app.zmq.DataSyncHolder
import app.camera.ui2.CameraViewModel
import app.account.db.AccountDatabaseStore
import app.posts.comments.CommentFetcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

fun Module.ServiceDefinitions5() {
    // Because this is a factory, each injection builds a new fetcher.
    factory { CommentFetcher(get(), get(), get(), get()) }
    single { DataSyncHolder(get(), get()) }
    viewModel { CameraViewModel(get()) }
    single { AccountDatabaseStore(get()) }
    single { AccountDaoDelegate(get()) }
}
