// R8-renamed name: `app.search.GlobalSearchUseCase` (searchGlobal's receiver) is the app's DependencyBundle (see stubs/NAMES.md).
package app.search

typealias GlobalSearchUseCase = DependencyBundle
