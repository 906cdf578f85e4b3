/*
 * Runs one small post detail action chosen by an integer kind, with target and value cast to the
 * types that kind needs. Kind 0 edits a text field state, kind 1 edits the view model's image
 * list, and every other kind opens a YouTube video through the navigator. The casts are unchecked
 * until invoke, so a target or value that does not match its kind throws ClassCastException only
 * when the action runs.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getTextAfterSelection
import androidx.compose.ui.text.input.getTextBeforeSelection

import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel

/**
 * Runs one of the post detail actions chosen by [kind]:
 * 0 inserts text at the cursor, 1 removes a selected image, any other value opens a YouTube video.
 */
class PostDetailActionRunner(private val kind: Int, private val target: Any, private val value: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val textFieldState = target as MutableState<TextFieldValue>
                val textFieldValue = textFieldState.value
                // Replaces the selection with value: using the full text length as the limit takes
                // everything before and after the selection and drops the selected text, so "abcd"
                // with "bc" selected and value "X" gives "aXd".
                val selectedText =
                    textFieldValue.getTextBeforeSelection(textFieldValue.text.length)
                        .toString() +
                        (value as String) +
                        textFieldValue.getTextAfterSelection(textFieldValue.text.length)
                // The cursor collapses right after the inserted text: a before-length of 1 plus a
                // value length of 1 puts it at 2 in "aXd".
                textFieldState.value = TextFieldValue(
                    text = selectedText,
                    selection = TextRange(
                        textFieldValue.getTextBeforeSelection(textFieldValue.text.length).length + value.length
                    )
                )
            }

            1 -> {
                val viewModel = target as PostDetailViewModel
                val uri = value as Uri
                val state = viewModel.state
                val mutableList = state.value.images.toMutableList()
                // remove drops only the first equal Uri; if none matches, the list is unchanged
                // but the state is still set.
                mutableList.remove(uri)
                // The state is replaced with a copy instead of being mutated, so the list the old
                // state held is left as it was.
                viewModel.setState(state.value.copy(images = mutableList.toList()))
            }

            else -> (target as PostDetailViewModel).navigator.openYoutubeVideo((value as SocialUpdate).youtubeVideoId)
        }
    }
}
