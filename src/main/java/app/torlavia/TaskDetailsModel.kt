package app.torlavia

/**
 * The loaded details of a task as its details screen holds them (TorlaViaViewState.taskDetails);
 * each kind of task (form page by page: TorlaViaTaskDetailsModel) is one subtype.
 */
abstract class TaskDetailsModel
