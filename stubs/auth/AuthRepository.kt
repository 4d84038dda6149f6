// Decompiler-made name: auth.AuthRepository (di3/ConfigDefinitions) is the app's
// app.login2.AuthRepository.
package auth

typealias AuthRepository = app.login2.AuthRepository
