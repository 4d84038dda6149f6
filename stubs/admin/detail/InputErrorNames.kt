package admin.detail

import inputs.EmptyInputError
import inputs.InputError
import inputs.InvalidInputError
import inputs.NoDigitInputError
import inputs.NoLowercaseInputError
import inputs.NoSymbolInputError
import inputs.NoUppercaseInputError
import inputs.RepeatsInputError
import inputs.TooShortInputError

/*
 * Renamed names (see stubs/NAMES.md): R8's merged singletons of the input errors, as the forced
 * reset's checks (app/password/ui/PasswordValidationAction) add them, handing on to inputs.*.
 * A PIN of the wrong length or with three digits alike in a row is not valid (the screen shows
 * empty or not valid for the PIN).
 */

typealias MenuDeviceItemKind = InputError

val AdminItemKindDeviceEmpty: InputError get() = EmptyInputError
val AdminItemKindDeviceI: InputError get() = TooShortInputError
val AdminItemKindDeviceE: InputError get() = NoDigitInputError
val AdminItemKindDeviceG: InputError get() = NoUppercaseInputError
val AdminItemKindDeviceD: InputError get() = NoLowercaseInputError
val AdminItemKindDeviceF: InputError get() = NoSymbolInputError
val AdminItemKindDeviceH: InputError get() = RepeatsInputError
val AdminItemKindDeviceA: InputError get() = InvalidInputError
val AdminItemKindDeviceJ: InputError get() = InvalidInputError

/* The user forms' errors (CreateUserViewModel's jobs, EditUserViewModel's): a login or badge taken. */
val UserErrors: InputError get() = inputs.BadgeTakenInputError
val LoginErrors: InputError get() = inputs.LoginTakenInputError

/* The same errors as EditUserViewModel's jobs name them. */
val DeviceRegisterStrategy: InputError get() = inputs.BadgeTakenInputError
val ErrorCodes: InputError get() = inputs.LoginTakenInputError
