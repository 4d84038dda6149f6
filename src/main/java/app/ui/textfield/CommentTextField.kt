package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.compose.InputTextField

/** The comment editor's text field: the comment writer's field (app.ui.compose.InputTextField). */
@Composable
fun CommentTextField(value: TextFieldValue, hint: String, modifier: Modifier, maxLength: Int, maxLines: Int, onValueChange: (TextFieldValue) -> Unit) =
    InputTextField(value, hint, modifier, maxLength, maxLines, onValueChange)
