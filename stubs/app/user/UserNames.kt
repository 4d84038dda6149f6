package app.user

/** Renamed name (see stubs/NAMES.md): a created user's result (UserCreateResult) as CreateUserJob reads it. */
typealias UserCreatedResult = UserCreateResult

/** Renamed names (see stubs/NAMES.md): an edit's result (UserEditError) as UserRepository and the edit screen name it. */
typealias UserEditResult = UserEditError
typealias UserEditSuccess = UserEditError.Success
typealias UserEditSaved = UserEditError.Success
typealias UserEditFailed = UnknownServerError
