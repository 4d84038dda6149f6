package app.permissions

import app.validation.ValidationError
import net.cylerel.app.R

/** The edit group form's errors (ValidateGroupAction): no name, no account. */
val GroupNameRequired = ValidationError(R.string.group_name_required)
val GroupAccountRequired = ValidationError(R.string.group_account_required)
