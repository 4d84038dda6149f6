package app.form

/** The page a form page screen shows: null while it loads. */
typealias FormPage = FormPageStateDomainModel?
