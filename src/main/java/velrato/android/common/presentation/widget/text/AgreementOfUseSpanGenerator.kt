/*
 * Builds a two-line agreement text: a fixed intro string, a line break, then up to four link
 * titles joined by " - ", each with a ClickableSpan that calls its own callback.
 * createAgreementText gathers TermStatement pairs of title and callback, joins their titles, and
 * then finds each title in the final string to attach a span from createClickableSpan, whose look
 * depends on the chosen Style. Club links are added only when their URL strings are non-empty, and
 * the other two links are always added.
 */
package velrato.android.common.presentation.widget.text

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Generates spannable strings for privacy statement and terms and conditions links
 */
object AgreementOfUseSpanGenerator {

    /**
     * Picks how link spans are drawn; createClickableSpan applies the style to each span at draw
     * time.
     */
    enum class Style {
        UNDERLINE,
        BOLD,
        PRIMARY_LIGHT
    }

    fun createAgreementText(
        context: Context,
        onVirtuagymPrivacy: () -> Unit,
        onVirtuagymTerms: () -> Unit,
        onAppPrivacy: () -> Unit,
        onAppTerms: () -> Unit,
        style: Style
    ): SpannableString {
        val clubPrivacyStatement = context.getString(R.string.club_privacy_statement_url)
        val clubTermsAndConditions = context.getString(R.string.club_terms_and_conditions_url)
        // An empty URL resource drops that club link, and if both are empty it also drops the
        // prefix on the other two titles.
        val hasClubPrivacyStatement = clubPrivacyStatement.isNotEmpty()
        val hasClubTermsAndConditions = clubTermsAndConditions.isNotEmpty()
        val appName = context.getString(R.string.app_name)

        val richTermsStatements = arrayListOf<TermStatement>()

        if (hasClubPrivacyStatement) {
            val appPrivacy = "$appName ${context.getString(R.string.privacy_statement)}"
            richTermsStatements += TermStatement(appPrivacy, onAppPrivacy)
        }
        if (hasClubTermsAndConditions) {
            val appTerms = "$appName ${context.getString(R.string.terms_and_conditions_title)}"
            richTermsStatements += TermStatement(appTerms, onAppTerms)
        }

        // The prefix only tells the two link sets apart when club links exist. Example: with only
        // club terms set there are three titles, app-name terms, then prefix plus privacy and
        // prefix plus terms. With no club URLs the last two titles are the bare strings.
        val virtuagymAddition = if (hasClubPrivacyStatement || hasClubTermsAndConditions) {
            "${context.getString(R.string.virtuagym)} "
        } else {
            ""
        }
        val virtuagymPrivacy = virtuagymAddition + context.getString(R.string.privacy_statement)
        val virtuagymTerms = virtuagymAddition + context.getString(R.string.terms_and_conditions_title)
        richTermsStatements += TermStatement(virtuagymPrivacy, onVirtuagymPrivacy)
        richTermsStatements += TermStatement(virtuagymTerms, onVirtuagymTerms)

        val agreementOfUse = context.getString(R.string.club_privacy_terms_and_conditions_statement_start)
        val rightAgreementHalf = richTermsStatements.joinToString(separator = " - ") { it.title }
        val fullText = "$agreementOfUse \n $rightAgreementHalf"

        val spannableString = SpannableString(fullText)

        for (term in richTermsStatements) {
            // indexOf takes the first occurrence of the title anywhere in fullText, the intro
            // included, and the span covers exactly title.length characters from there.
            val startIndex = spannableString.indexOf(term.title)
            spannableString.setSpan(
                createClickableSpan(term.clickAction, style, context),
                startIndex,
                startIndex + term.title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * Returns an anonymous span that runs clickAction on tap and restyles the paint for the given
     * Style each time the text is drawn.
     */
    private fun createClickableSpan(clickAction: () -> Unit, style: Style, context: Context): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickAction()
            }

            override fun updateDrawState(ds: TextPaint) {
                // super sets the link color and underline first. Each branch then overrides
                // underline and typeface, and BOLD and PRIMARY_LIGHT also set the color, while
                // UNDERLINE keeps the link color set by super.
                super.updateDrawState(ds)
                when (style) {
                    AgreementOfUseSpanGenerator.Style.UNDERLINE -> {
                        ds.isUnderlineText = true
                        ds.typeface = Typeface.DEFAULT
                    }
                    AgreementOfUseSpanGenerator.Style.BOLD -> {
                        ds.isUnderlineText = false
                        ds.typeface = Typeface.DEFAULT_BOLD
                        ds.color = Color.parseColor("#B3FFFFFF")
                    }
                    AgreementOfUseSpanGenerator.Style.PRIMARY_LIGHT -> {
                        ds.isUnderlineText = false
                        ds.typeface = Typeface.DEFAULT
                        ds.color = ResourcesCompat.getColor(context.resources, R.color.bg_action_bar, null)
                    }
                }
            }
        }
    }

    /**
     * Pairs a displayed link title with the callback its span runs.
     */
    data class TermStatement(val title: String, val clickAction: () -> Unit)
}
