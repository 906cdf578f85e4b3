/*
 * One function class does two unrelated jobs, chosen by kind. The presenter constructor sets kind
 * 0: it maps a fetched IP address to the connect request observable, as used in connectUser's
 * flatMap. The Compose-state constructor sets kind 1: a text layout callback that shrinks the font
 * while the last line is ellipsized and marks the text ready once it fits. All five value fields
 * are shared between the modes, and their types depend on kind.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntSize
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberConnectUserJsonRequestBody
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.networking.api.auth.UserCredentials
import kotlin.math.ceil

@Suppress("UNCHECKED_CAST")
class ConnectUserOrFitTextAction : (Any?) -> Any {
    // 0: connects the user with the fetched IP address, 1: shrinks text until it fits
    val kind: Int
    /**
     * Each field holds a different type per kind, and invoke casts it according to kind, so data
     * from one constructor read as the other mode throws ClassCastException.
     */
    val presenterOrWidthState: Any
    val agreementsOrStyleState: Any
    val allowCommunicationOrMaximize: Boolean
    val usernameOrLineWidthState: Any
    val passwordOrReadyState: Any

    constructor(
        widthState: MutableState<IntSize?>,
        styleState: MutableState<TextStyle>,
        shouldMaximize: Boolean,
        lineWidthState: MutableState<Int?>,
        readyToDrawState: MutableState<Boolean>
    ) {
        kind = 1
        presenterOrWidthState = widthState
        agreementsOrStyleState = styleState
        allowCommunicationOrMaximize = shouldMaximize
        usernameOrLineWidthState = lineWidthState
        passwordOrReadyState = readyToDrawState
    }

    constructor(
        presenter: CmaCustomAccessPresenter,
        agreements: ArrayList<String>,
        username: String,
        password: String,
        allowCommunication: Boolean
    ) {
        kind = 0
        presenterOrWidthState = presenter
        agreementsOrStyleState = agreements
        usernameOrLineWidthState = username
        passwordOrReadyState = password
        allowCommunicationOrMaximize = allowCommunication
    }

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // In mode 0, p1 must be the fetched IP address string.
                val ipAddress = p1 as String
                val userCredentials = UserCredentials(usernameOrLineWidthState as String, passwordOrReadyState as String)
                val presenter = presenterOrWidthState as CmaCustomAccessPresenter
                // The club id 51412 is the same value as the presenter's VIRTUAGYM_CLUB_ID, so
                // this path and registerUser target one club.
                val requestBody = ClubMemberConnectUserJsonRequestBody(
                    51412L,
                    presenter.cryptLib!!,
                    userCredentials.username,
                    userCredentials.password,
                    agreementsOrStyleState as ArrayList<String>,
                    allowCommunicationOrMaximize,
                    ipAddress
                )

                // This returns the requester's connect call with schedulers applied; the caller
                // casts this class to a Func1 returning Single<ApiResponse>.
                return RxJavaExtensionsUtils.applySchedulers(presenter.clubMemberRequester.connectUser(51412L, requestBody))
            }
            else -> {
                val textLayoutResult = p1 as TextLayoutResult
                // If the last line is ellipsized, the font shrinks by 10 percent per layout. For
                // example, over successive layouts 20sp becomes 18sp and then 16.2sp, until the
                // last line fits.
                if (textLayoutResult.isLineEllipsized(textLayoutResult.lineCount - 1)) {
                    val textWidth = presenterOrWidthState as MutableState<IntSize?>
                    // The width is recorded only once, so it keeps the size from the first layout,
                    // before any shrinking.
                    if (textWidth.value == null) textWidth.value = textLayoutResult.size
                    val textStyle = agreementsOrStyleState as MutableState<TextStyle>
                    textStyle.value = textStyle.value.copy(fontSize = textStyle.value.fontSize * 0.9F)
                } else {
                    if (allowCommunicationOrMaximize) {
                        val maxLineWidth = usernameOrLineWidthState as MutableState<Int?>
                        // The widest line is computed only once, with each width rounded up. For
                        // example, a line spanning from 3.2 to 100.5 gives 97.3, which is stored
                        // as 98.
                        if (maxLineWidth.value == null) {
                            maxLineWidth.value =
                                (0 until textLayoutResult.lineCount).maxOf { lineIndex ->
                                    ceil(textLayoutResult.getLineRight(lineIndex) - textLayoutResult.getLineLeft(lineIndex)).toInt()
                                }
                        }
                    }

                    (passwordOrReadyState as MutableState<Boolean>).value = true
                }
                // Mode 1 only updates states, so it returns Unit.
                return Unit
            }
        }
    }
}
