package model

/** Why an entered value is refused: a numeric widget's text that is not a number. */
enum class FolderState {
    VALID,
    INVALID_NUMBER,
    REQUIRED,
}
