package app.guide

data class UserGuideViewState(
    val userGuideEnabled: Boolean = false,
    val isComplete: Boolean = false,
    val showPrompt: Boolean = false,
    val currentStepIndex: Int = 0,
    val steps: List<UserGuideStep> = UserGuideSteps.defaultSteps,
    val lastStepIndex: Int = 0
) {
    /** The state at step [currentStepIndex] with nothing else set yet (the view model's first state). */
    constructor(currentStepIndex: Int) : this(false, false, false, currentStepIndex)

    val shouldShowPrompt: Boolean = userGuideEnabled && !isComplete && showPrompt
    /**
     * Throws if currentStepIndex is outside steps, which includes any index when steps is empty.
     */
    val currentStep: UserGuideStep = steps[currentStepIndex]
    val hasPreviousStep: Boolean = currentStepIndex > 0
    val hasNextStep: Boolean = currentStepIndex < steps.size - 1
}
