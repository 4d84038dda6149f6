package net.cylerel.app.camera

import cameraui.CameraViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The camera screen's view model (CameraFragment's `viewModel()`). */
val cameraModule = module {
    viewModel { CameraViewModel() }
}
