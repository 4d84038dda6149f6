package net.cylerel.app.incidents.ixdaro

/** A suggestion the incident form offers from what was typed: a category, a user or a group to mention. */
typealias IxdaRoSuggestionUIModel = app.incidents.ui.IxdaRoBase
