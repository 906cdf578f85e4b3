/*
 * Shows text in which web addresses and chosen phrases can be tapped to open their link.
 * buildLinkText marks each link range with a color style and a URL annotation.
 * LinkSupportedTextView keeps that annotated text and passes it to ClickableText. ClickableText
 * turns a tap into a character offset, and that offset is then looked up among the annotations.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import android.net.Uri
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler

/**
 * Tag of every link annotation; buildLinkText writes it, and the tap lookup reads only annotations
 * carrying it.
 */
private const val URL_TAG = "URL"

/**
 * Text whose web links (and the phrases given in [links], each with its own target) are shown in
 * [linkColor] and open through the deeplink handler when tapped; [onClick] runs first on such a
 * tap. With [linksEnabled] false the text is plain.
 */
@Composable
fun LinkSupportedTextView(
    text: String,
    modifier: Modifier = Modifier,
    links: Map<String, Uri>? = null,
    color: Color = Color.Unspecified,
    linkColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    linksEnabled: Boolean = true,
    deeplinkHandler: DeeplinkHandler? = null,
    onClick: (() -> Unit)? = null,
) {
    // Rebuilt only when the text, the phrase map, the link color or linksEnabled changes; other
    // style changes reuse the built text.
    val annotatedText = remember(text, links, linkColor, linksEnabled) {
        buildLinkText(text, links, linkColor, linksEnabled)
    }
    // A tap outside every link does nothing, not even onClick. If several annotations cover the
    // tapped offset, only the first one returned is used.
    ClickableText(
        annotatedText, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, onTextLayout, style
    ) { offset ->
        annotatedText.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { link ->
            onClick?.invoke()
            // With no deeplinkHandler the link still shows in linkColor, but a tap only runs
            // onClick.
            deeplinkHandler?.handleUrl(link.item, null)
        }
    }
}

/**
 * The web links that Linkify finds, plus every place where a phrase of [links] appears, become
 * URL annotations styled in [linkColor].
 */
private fun buildLinkText(text: String, links: Map<String, Uri>?, linkColor: Color, linksEnabled: Boolean): AnnotatedString {
    // This text gets no styles or annotations, so taps on it never find a link.
    if (!linksEnabled) return AnnotatedString(text)
    val spannable = SpannableStr(text)
    // Linkify adds URLSpans over the web addresses in the spannable. Their ranges apply unchanged
    // to the annotated string, because both hold the same characters of text.
    Linkify.addLinks(spannable, Linkify.WEB_URLS)
    return buildAnnotatedString {
        append(text)
        // Only URLSpans become links; any other span on the spannable is skipped.
        spannable.spans.forEach { data ->
            val span = data.span as? URLSpan ?: return@forEach
            addStyle(SpanStyle(color = linkColor), data.start, data.end)
            addStringAnnotation(URL_TAG, span.url, data.start, data.end)
        }
        links?.forEach { (phrase, uri) ->
            if (phrase.isEmpty()) return@forEach
            // An empty phrase is skipped above, because indexOf would keep finding it at the same
            // index and the loop would never end. Matching is case-sensitive. Each search resumes
            // at the end of the last match, so matches never overlap: the phrase "aa" in "aaaa" is
            // linked at 0 and 2, not at 1.
            var start = text.indexOf(phrase)
            while (start >= 0) {
                val end = start + phrase.length
                addStyle(SpanStyle(color = linkColor), start, end)
                addStringAnnotation(URL_TAG, uri.toString(), start, end)
                start = text.indexOf(phrase, end)
            }
        }
    }
}

/**
 * Text that reports the character offset of a tap to [onClick].
 */
@Composable
fun ClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    onClick: (Int) -> Unit,
) {
    // Holds the latest text layout and is null until the first layout. The layout callback and the
    // tap handler are both built over this same holder.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keyed on onClick, so tap detection restarts whenever a different onClick is passed.
    val tapModifier = Modifier.pointerInput(onClick) {
        detectTapGestures { position ->
            TextLayoutCallback(1, layoutResult) { onClick(it as Int) }.invoke(position)
        }
    }
    // The caller's onTextLayout is reached through TextLayoutCallback kind 0, which is built over
    // the same holder as the tap's kind 1.
    Text(
        text = text,
        modifier = modifier.then(tapModifier),
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = { TextLayoutCallback(0, layoutResult) { onTextLayout(it as TextLayoutResult) }.invoke(it) },
        style = style,
    )
}
