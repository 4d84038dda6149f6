package app.incidents.ui

import app.groups.GroupDomainModel

/** Group suggestion. */
data class GroupSuggestion(val group: GroupDomainModel) : IxdaRoBase()
