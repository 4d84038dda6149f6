// Decompiler-made names (stubs/NAMES.md): ZenroVelScreenKt names the comment screen's lambda classes
// by what they do; each is the class of this package that is that lambda.
package app.zenrovel

/** The Scaffold's top bar: back, the title and the send action. */
typealias ZenroVelTopBar = ZenroVelScaffold

/** The Scaffold's body: the comment field. */
typealias ZenroVelInput = CommentScreenContent

/** Goes back once the comment is sent (ZenroVelScreen$1$1). */
typealias NavigateBackEffect = VisibilityEffect

/** System back. */
typealias BackClickHandler = InvokeAction

/** The restart of ZenroVelScreen with its arguments. */
typealias ZenroVelScreenRecompose = IncidentScreenContent

/** The restart of ZenroVelContent with its arguments. */
typealias ZenroVelContentRecompose = ZenroVelSheetContent

/** Asks for the comment field's focus when the screen opens (the edit summary screen's effect). */
typealias FocusEffect = app.incidents.editsummary.RequestFocusEffect
