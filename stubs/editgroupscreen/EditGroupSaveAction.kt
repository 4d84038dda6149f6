/** Renamed name editgroupscreen.EditGroupSaveAction: the edit-group destination's first effect, editgroup.EditGroupSaveAction2 (its compiled form). */
package editgroupscreen

typealias EditGroupSaveAction = editgroup.EditGroupSaveAction2
