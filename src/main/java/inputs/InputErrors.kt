package inputs

/**
 * What is wrong with a typed value (a new password or PIN, as the forced reset checks it): empty,
 * not valid, or which password rule it breaks. Screens show a message per error.
 */
sealed class InputError

object EmptyInputError : InputError()

object InvalidInputError : InputError()

/** Fewer than eight characters. */
object TooShortInputError : InputError()

object NoDigitInputError : InputError()

object NoUppercaseInputError : InputError()

object NoLowercaseInputError : InputError()

object NoSymbolInputError : InputError()

/** Five characters alike in a row. */
object RepeatsInputError : InputError()

/** Another user has this login already (the create/edit user forms). */
object LoginTakenInputError : InputError()

/** Another user has this badge already (the create/edit user forms). */
object BadgeTakenInputError : InputError()
