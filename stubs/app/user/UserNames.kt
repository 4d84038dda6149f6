package app.user

/** Renamed name (see stubs/NAMES.md): a created user's result (UserCreateResult) as CreateUserJob reads it. */
typealias UserCreatedResult = UserCreateResult
