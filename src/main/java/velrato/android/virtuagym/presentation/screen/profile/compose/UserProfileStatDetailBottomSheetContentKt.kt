/*
 * Shows a modal bottom sheet that explains how one profile stat is ranked. It gives the stat's
 * name as a heading, then one row for each ProfileStatRank entry, in the enum's declaration order.
 * Each row puts a badge image, loaded from a URL built from staticUrl, the stat and the rank,
 * beside the rank's label. At the right end of the row is that rank's range for the chosen stat,
 * formatted for the default locale.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import velrato.android.compose.bottomsheet.DefaultModalBottomSheet
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.keyline1Plus8Dp
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.presentation.screen.profile.model.ProfileStat
import velrato.android.virtuagym.presentation.screen.profile.model.ProfileStatRank
import velrato.android.virtuagym.pro.huxsport.R
import java.text.NumberFormat

/**
 * onDismissRequest and bottomSheetState go straight to DefaultModalBottomSheet, so the caller
 * decides when the sheet opens and closes.
 */
@Composable
public fun UserProfileStatDetailBottomSheetContent(modifier: Modifier.Companion, profileStat: ProfileStat, staticUrl: String, bottomSheetState: SheetState, onDismissRequest: () -> Unit) {
    DefaultModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = onDismissRequest,
    ) {
        // The heading is resolved from the stat's string resource inside the sheet content, so it
        // follows the current configuration's language.
        val statName = stringResource(profileStat.nameResId)
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                start = keyline1(),
                end = keyline1(),
                bottom = dimensionResource(R.dimen.content_spacing)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(top = keyline1Plus8Dp(), bottom = contentSpacing()),
                text = statName,
                style = typography.displaySmall.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Start,
            )
            // Each rank entry gives one row, so adding an enum entry adds a row and a badge URL
            // with no other change here.
            ProfileStatRank.entries.forEach {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This half and the range half both have weight 1f, so each row splits its
                    // width evenly between the badge with its label and the range text.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val rankName = it.name.lowercase()
                        // For a rank entry named GOLD, rankName is "gold", and the path ends in
                        // badge_<profileStat.name>_gold.png under staticUrl.
                        val avatarImageUrl = "${staticUrl}/images/achievements/badge_${profileStat.name}_${rankName}.png"
                        // The same placeholder drawable is shown while the image loads and again
                        // if loading fails.
                        val placeholder = painterResource(R.drawable.achievement_placeholder)
                        val painter = rememberAsyncImagePainter(
                            model = avatarImageUrl,
                            placeholder = painterResource(R.drawable.achievement_placeholder),
                            error = placeholder,
                            contentScale = ContentScale.Crop,
                        )
                        Image(
                            painter = painter,
                            contentDescription = "profile_photo_action",
                            modifier = Modifier
                                .size(52.dp)
                                .aspectRatio(1f)
                        )
                        val rankText = stringResource(it.rankResId)
                        Text(
                            modifier = Modifier.padding(start = contentSpacing()),
                            text = rankText,
                            style = typography.bodyLarge,
                            textAlign = TextAlign.Start,
                        )
                    }
                    // The 52dp height matches the badge size, so the range text centres vertically
                    // against the badge beside it.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .height(52.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text =
                                run {
                                    // As a when expression with no else branch, it compiles only
                                    // if these three subtypes cover every ProfileStat. Each stat
                                    // reads a different range from the same rank.
                                    val range = when(profileStat) {
                                        is ProfileStat.Calories -> it.burntCaloriesRange
                                        is ProfileStat.Distance -> it.kmTravelledRange
                                        is ProfileStat.Duration -> it.minutesExercisedRange
                                    }
                                    // The formatter follows the device's default locale for digit
                                    // grouping, so 1000 is shown as "1,000" in US English.
                                    val numberFormatter = NumberFormat.getInstance()
                                    // An open-ended top rank has Int.MAX_VALUE as its upper bound
                                    if (range.last == Int.MAX_VALUE) {
                                        // A range such as 5000..Int.MAX_VALUE is shown as
                                        // "5,000+".
                                        numberFormatter.format(range.first) + "+"
                                    } else {
                                        // A bounded range such as 100..499 is shown as "100 -
                                        // 499", with both ends included.
                                        numberFormatter.format(range.first) + " - " + numberFormatter.format(range.last)
                                    }
                                },
                            color = colorResource(R.color.fg_text_secondary),
                            textAlign = TextAlign.End,
                            style = typography.bodyLarge,
                        )
                    }
                }
            }
        }
    }
}
