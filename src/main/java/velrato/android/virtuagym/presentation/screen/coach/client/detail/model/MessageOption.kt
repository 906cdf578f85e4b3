/*
 * Lists the contact channels offered for messaging a client, each carrying the string resource id
 * of its label.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.model

import velrato.android.virtuagym.pro.huxsport.R

enum class MessageOption(val nameResId: Int) {
    CALL(nameResId = R.string.call),
    EMAIL(nameResId = R.string.email_capitalized),
    TEXT(nameResId = R.string.message_option_text),
    WHATSAPP(nameResId = R.string.message_option_whatsapp)
}
