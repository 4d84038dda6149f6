// Decompiler-made name: containers.ContainerSelectorViewModel (ContainerSelectorFragment) is the built account picker's
// app.containerselector.ui.ContainerSelectorViewModel.
package containers

typealias ContainerSelectorViewModel = app.containerselector.ui.ContainerSelectorViewModel
