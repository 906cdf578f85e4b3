/*
 * Draws a profile header as four sibling layouts emitted in order into the caller's scope: a
 * cropped banner, a content layer with a white rounded panel, a circular avatar layer and a top
 * bar over the status bar. The content layer measures the UserProfileHeader block into
 * centerHeight, and the white panel reads that value to size itself, so the panel follows the
 * header after the first layout pass. The flags isOwnProfile, isFollowable, isReadOnly, showStats
 * and the profile's isPrivate, pro and userFollowing fields decide which controls appear and which
 * react to taps. Taps report an Int code to onHeaderActionClicked, and chip tab selection goes to
 * onPageSelected.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState
import velrato.android.compose.components.BecomeProCard
import velrato.android.compose.extensions.clickableWithClickGuard
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.semanticLabel
import velrato.android.compose.extensions.thenIf
import velrato.android.compose.tabs.ChipTabs
import velrato.android.compose.text.GarsaTra
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

/**
 * Draws one rectangle of the given color across the full width, with its corners rounded by 16.dp
 * converted to pixels at draw time; the caller's modifier supplies the height.
 */
@Composable
fun RoundedCornerHeader(modifier: Modifier, color: Color) {
    // Canvas has no content of its own, so it draws nothing visible unless the modifier gives it a
    // height.
    Canvas(
        modifier = modifier.fillMaxWidth(),
        onDraw = {
            drawRoundRect(color = color, cornerRadius = CornerRadius(16.dp.toPx()))
        },
    )
}

/**
 * Each control reports its own code: 0 for the name block, 1 for the button beside the name, 2 for
 * edit, 3 for settings or overflow and 10 for the avatar; UserProfileHeader adds 4 to 9 through
 * the same callback.
 */
@Composable
fun UserProfileCollapsibleToolbar(
    userProfile: UserProfile,
    scaffoldState: CollapsingToolbarScaffoldState,
    modifier: Modifier,
    contentModifier: Modifier,
    profileImageUrl: String,
    bannerUrl: String,
    textColor: Color,
    buttonColor: Color,
    pages: List<UserProfileViewModel.Page>,
    pagerState: PagerState,
    isFollowable: Boolean,
    isOwnProfile: Boolean,
    showStats: Boolean,
    isReadOnly: Boolean,
    hideProCard: Boolean,
    badgeCount: Int,
    onHeaderActionClicked: (action: Int) -> Unit,
    onPageSelected: (page: Int) -> Unit
) {
    // The cast throws ClassCastException unless the composition's context is an AppCompatActivity;
    // only the back button uses the activity, through its onBackPressedDispatcher.
    val activity = LocalContext.current as AppCompatActivity
    // This scope is tied to this composable, so coroutines launched by the top bar buttons are
    // cancelled when it leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val profileImageSize = 84.dp
    // Half of 84.dp is 42.dp, so the rounded shapes used for the avatar's border and clip form a
    // full circle.
    val profileImageCornerRadius: Dp = profileImageSize / 2

    // The banner's height follows its width: at 400.dp wide, aspectRatio 2.5 gives 160.dp, so the
    // content layer, which starts 116.dp down, covers the banner's lower part.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.5f),
    ) {
        var modifier = Modifier.fillMaxSize()
        // A blank coverImageId blurs the banner by 15.dp on both axes, softening whatever
        // bannerUrl or the placeholder shows; Compose applies blur only on Android 12 and later.
        if (userProfile.coverImageId.isBlank()) {
            modifier = modifier.blur(15.dp, 15.dp)
        }
        // Coil loads bannerUrl asynchronously, showing the group placeholder both while loading
        // and on error; Crop fills the box and trims the image edges.
        Image(
            painter = rememberAsyncImagePainter(
                model = bannerUrl,
                placeholder = painterResource(R.drawable.placeholder_group),
                error = painterResource(R.drawable.placeholder_group)
            ),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
        // darkening overlay
        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.black_fourty_percent_alpha))
        )
    }

    // The content layer uses the caller's contentModifier and begins 116.dp below its top edge,
    // over the banner.
    Box(
        modifier = contentModifier
            .padding(top = 116.dp)
            .fillMaxSize()
    ) {
        // measured height of the content below, used to size the rounded background
        var centerHeight by remember { mutableStateOf(0) }
        // The panel height is the measured header plus 76.dp; for example, 300 px at density 2
        // gives 150.dp + 76.dp = 226.dp. On the first frame centerHeight is still 0, so the panel
        // starts at 76.dp and grows once onGloballyPositioned reports a size.
        val roundedCornerHeaderHeight = with(LocalDensity.current) { centerHeight.toDp() } + 76.dp
        // BottomCenter alignment anchors the panel to the bottom of this layer, so a larger height
        // extends it upward behind the header, reaching 76.dp above the header's top.
        RoundedCornerHeader(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .size(roundedCornerHeaderHeight),
            color = Color.White,
        )
        // The name row sits above the header in this Column; the panel behind them is sized from
        // the header alone.
        Column {
            // The start padding adds the 84.dp avatar width to two keyline dimensions, so the name
            // begins to the right of the avatar drawn in the separate layer; the block reports 0
            // through clickableWithClickGuard only when isFollowable is true.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.keyline1) + dimensionResource(R.dimen.keyline1_minus_4dp) + profileImageSize,
                        top = dimensionResource(R.dimen.keyline1_minus_4dp),
                        end = dimensionResource(R.dimen.keyline1),
                    )
                    .thenIf(isFollowable) { clickableWithClickGuard { onHeaderActionClicked(0) } },
            ) {
                // Weight 1f on the inner text column gives the name and location the leftover
                // width, so they ellipsize instead of pushing the own-profile button off the row.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        // User display name
                        Text(
                            userProfile.userDisplayname,
                            style = typography.displaySmall.copy(
                                fontWeight = FontWeight.Bold,
                            ),
                            color = colorResource(R.color.fg_text_primary),
                            overflow = TextOverflow.Ellipsis,
                            textAlign = TextAlign.Start,
                            maxLines = 1,
                        ) // end Text
                        // Location
                        val location = StringBuilder()
                        // City and country are joined with ", " only when both are present:
                        // "Utrecht" with "NL" gives "Utrecht, Netherlands" in an English locale,
                        // "NL" alone gives "Netherlands", and a city alone is shown as it is.
                        val city = userProfile.city
                        val country = userProfile.countryCode
                        if (!TextUtils.isEmpty(city)) {
                            location.append(city)
                        }
                        if (!TextUtils.isEmpty(country)) {
                            // getDisplayCountry names the country in the device's default locale,
                            // so the text follows the device language; an empty name is skipped
                            // along with its separator.
                            val countryName: String = Locale("", country).getDisplayCountry()
                            if (!TextUtils.isEmpty(countryName)) {
                                if (!TextUtils.isEmpty(city)) {
                                    location.append(", ")
                                }
                                location.append(countryName)
                            }
                        }

                        // && binds tighter than ||, so the condition reads as (private and not
                        // followable) or read-only or blank; in any of these cases a keyline1-high
                        // Spacer takes the location's place.
                        if (userProfile.isPrivate && !isFollowable || isReadOnly || location.isBlank()) {
                            Spacer(
                                modifier = Modifier
                                    .height(dimensionResource(R.dimen.keyline1))
                            )
                        } else {
                            Text(
                                text = location.toString(),
                                color = colorResource(R.color.fg_text_secondary),
                                overflow = TextOverflow.Ellipsis,
                                textAlign = TextAlign.Start,
                                maxLines = 1,
                                style = typography.bodyMedium
                            )
                        }
                    }

                    // Only on the own profile is an icon button shown here, reporting 1 and with
                    // its content built from buttonColor; the surrounding Box lets the badge
                    // overlap its top-end corner.
                    if (isOwnProfile) {
                        Box {
                            IconButton(
                                onClick = { onHeaderActionClicked(1) },
                                content = UserProfileCollapsibleToolbarUserProfileCollapsibleToolbarClosure2x1x2x1x2x2(buttonColor),
                            )
                            // The badge only appears for positive counts. It is 14.dp wide, and
                            // GarsaTra is expected to shrink multi-digit numbers to fit.
                            if (badgeCount > 0) {
                                // The offset of (-8.dp, 8.dp) pulls the 14.dp circle inward from
                                // the button's top-end corner; clip comes before background, so
                                // the red fill is round.
                                Box(
                                    modifier = Modifier
                                        .offset(x = (-8).dp, y = 8.dp)
                                        .size(14.dp)
                                        .clip(CircleShape)
                                        .align(Alignment.TopEnd)
                                        .background(colorResource(R.color.red)),
                                ) {
                                    // The count is centered in the circle, and 1.dp of bottom
                                    // padding lifts the digits slightly.
                                    GarsaTra(
                                        Modifier
                                            .align(Alignment.Center)
                                            .padding(bottom = 1.dp),
                                        badgeCount.toString(),
                                        typography.labelLarge.copy(
                                            fontWeight = FontWeight.SemiBold,
                                        ),
                                        Color.White,
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // main content
            UserProfileHeader(
                modifier = Modifier
                    .padding(top = keyline1())
                    .onGloballyPositioned { centerHeight = it.size.height },
                textColor,
                buttonColor,
                profile = userProfile,
                showFollowRow = !isFollowable && !isReadOnly && !userProfile.isPrivate,
                pages,
                pagerState,
                isFollowable,
                isOwnProfile,
                showStats,
                isReadOnly,
                hideProCard,
                onHeaderActionClicked,
                onPageSelected
            )
        }
    }

    // profile image
    Box(
        modifier = contentModifier
            .background(Color.Transparent)
    ) {
        // Modifier order sets the geometry: the padding places the avatar 96.dp down, 20.dp above
        // the content layer's top, the border is drawn around the 84.dp size, and the clip comes
        // before clickable and background so the ripple and fill stay circular; taps report 10
        // unless isReadOnly is true.
        Image(
            painter = rememberAsyncImagePainter(
                model = profileImageUrl,
                placeholder = painterResource(R.drawable.ic_gender_neutral),
                error = painterResource(R.drawable.ic_gender_neutral)
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.keyline1))
                .padding(top = 96.dp, bottom = dimensionResource(R.dimen.content_spacing))
                .border(
                    2.dp,
                    colorResource(R.color.bg_screen_primary),
                    RoundedCornerShape(profileImageCornerRadius)
                )
                .size(profileImageSize)
                .clip(RoundedCornerShape(profileImageCornerRadius))
                .clickable(enabled = !isReadOnly) { onHeaderActionClicked(10) }
                .background(colorResource(R.color.bg_screen_primary)),
            contentScale = ContentScale.Crop
        )
        // For pro users, a 32 by 20.dp label with a 1.dp border is pinned to the bottom-center of
        // this layer's Box, whose size comes from the avatar and its padding.
        if (userProfile.pro) {
            Image(
                painter = painterResource(R.drawable.ic_pro_label_no_spacing),
                contentDescription = "pro_label",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(20.dp)
                    .width(32.dp)
                    .border(1.dp, colorResource(R.color.bg_screen_primary), RoundedCornerShape(4.dp))
            )
        }
    }

    // The top bar spans the width below the status bar inset; its title is centered, while the
    // back button and actions are aligned to the ends.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding(),
        contentAlignment = Alignment.Center,
    ) {
        // show the name in the toolbar once it is mostly collapsed
        if (scaffoldState.toolbarState.progress < 0.25f) {
            Text(
                text = userProfile.userDisplayname,
                style = typography.bodyLarge.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
                color = Color.White,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
        }

        // Only other users' profiles get a back arrow, and it delegates to the activity's back
        // dispatcher.
        if (!isOwnProfile) {
            IconButton(
                onClick = { activity.onBackPressedDispatcher.onBackPressed() },
                content = { Icon(Icons.Rounded.ArrowBack, contentDescription = null, tint = Color.White) },
                modifier = Modifier
                    .align(Alignment.CenterStart),
            )
        }

        // The actions Row sits at the end, so the edit and interaction icons line up from the
        // right edge.
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd),
        ) {
            // Edit appears only on the own profile with stats shown, and reports 2 from a
            // coroutine in the toolbar's scope.
            if (isOwnProfile && showStats) {
                IconButton(
                    onClick = { coroutineScope.launch { onHeaderActionClicked(2) } },
                    content = { Icon(Icons.Rounded.Edit, contentDescription = null, tint = Color.White) },
                )
            }

            // The own profile gets the settings icon, a non-followable profile gets the overflow
            // icon, and a followable profile gets no icon, so the action button is left out.
            val profileInteractionIcon = if (isOwnProfile) {
                // settings of the user's own profile
                R.drawable.ic_settings
            } else if (!isFollowable) {
                // overflow menu for another user's profile
                R.drawable.ic_menu_moreoverflow_mtrl_alpha_grey
            } else {
                null
            }
            // painterResource is composable and is resolved here during composition rather than in
            // onClick; let skips it when no icon was chosen.
            val profileInteractionPainter = profileInteractionIcon?.let { painterResource(it) }

            if (profileInteractionPainter != null) {
                // Both icon choices report the same code 3, so the callback must use profile state
                // to tell settings from overflow.
                IconButton(
                    onClick = { coroutineScope.launch { onHeaderActionClicked(3) } },
                    content = UserProfileCollapsibleToolbarUserProfileCollapsibleToolbarClosure4x2x3x2(profileInteractionPainter),
                )
            }
        }
    }
}

/**
 * Stacks an optional stats row, an optional follow and like row, either the pro card or a divider,
 * and chip tabs when there is more than one page; its taps report codes 4 to 9 and tab changes go
 * to onPageSelected.
 */
@Composable
fun UserProfileHeader(
    modifier: Modifier,
    textColor: Color,
    buttonColor: Color,
    profile: UserProfile,
    showFollowRow: Boolean,
    pages: List<UserProfileViewModel.Page>,
    pagerState: PagerState,
    isFollowable: Boolean,
    isOwnProfile: Boolean,
    showStats: Boolean,
    isReadOnly: Boolean,
    hideProCard: Boolean,
    onHeaderActionClicked: (action: Int) -> Unit,
    onPageSelected: (page: Int) -> Unit
) {
    // Tab selections are forwarded from a coroutine in this scope, which is cancelled when the
    // header leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // stats row
        if (showStats) {
            Row(
                horizontalArrangement = Arrangement.Start,
            ) {
                val isPrivate = profile.isPrivate
                // This colour test is the exact negation of the clickability test used by all
                // three stat columns, so values drawn in textColor are precisely the ones that
                // react to taps.
                val statValueTextColor = if (isReadOnly || isPrivate && !isFollowable) {
                    colorResource(R.color.fg_text_primary)
                } else {
                    textColor
                }
                // The three columns each take weight 1f and therefore share the row equally; this
                // one shows nrFollowing and reports 7.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .thenIf(!isReadOnly && (!isPrivate || isFollowable)) { clickableWithClickGuard { onHeaderActionClicked(7) } },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = profile.nrFollowing.toString(),
                        style = typography.bodyLarge.copy(
                            fontWeight = FontWeight.Bold,
                        ),
                        color = statValueTextColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        text = stringResource(id = R.string.following),
                        style = typography.bodyMedium,
                        color = colorResource(R.color.fg_text_secondary),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The 48.dp by 1.dp dividers separate the equal-width columns without taking
                // weight themselves.
                VerticalDivider(
                    modifier = Modifier
                        .height(48.dp)
                        .width(1.dp),
                    color = colorResource(R.color.bg_screen_secondary),
                )
                // Same pattern for nrFollowers, reporting 8.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .thenIf(!isReadOnly && (!isPrivate || isFollowable)) { clickableWithClickGuard { onHeaderActionClicked(8) } },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = profile.nrFollowers.toString(),
                        style = typography.bodyLarge.copy(
                            fontWeight = FontWeight.Bold,
                        ),
                        color = statValueTextColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        text = stringResource(id = R.string.followers),
                        style = typography.bodyMedium,
                        color = colorResource(R.color.fg_text_secondary),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                VerticalDivider(
                    modifier = Modifier
                        .height(48.dp)
                        .width(1.dp),
                    color = colorResource(R.color.bg_screen_secondary),
                )
                // Same pattern for nrLikes, reporting 6; all three counts are shown in full and
                // ellipsized on one line.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .thenIf(!isReadOnly && (!isPrivate || isFollowable)) { clickableWithClickGuard { onHeaderActionClicked(6) } },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = profile.nrLikes.toString(),
                        style = typography.bodyLarge.copy(
                            fontWeight = FontWeight.Bold,
                        ),
                        color = statValueTextColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        text = stringResource(id = R.string.likes),
                        style = typography.bodyMedium,
                        color = colorResource(R.color.fg_text_secondary),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        } // end stats

        // The toolbar passes true only when the profile is not followable, not read-only and not
        // private; the row's fixed 32.dp height bounds both buttons.
        if (showFollowRow) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.keyline1))
                    .padding(top = dimensionResource(R.dimen.keyline1))
                    .height(32.dp),
                horizontalArrangement = Arrangement.Start,
            ) {
                /***** follow/unfollow button *****/
                val followTextColor = AtomicReference<Color?>(Color.White)
                // The label and text colour start as the follow state and are switched together
                // when userFollowing is true, then handed to the content builder along with the
                // colour.
                val followText = AtomicReference<Int?>(R.string.social_user_profile_follow)
                var followButtonColor = buttonColor
                if (profile.userFollowing) {
                    followButtonColor = colorResource(R.color.bg_screen_secondary)
                    followTextColor.set(colorResource(R.color.fg_text_primary))
                    followText.set(R.string.following)
                }

                // Both states report the same code 4, so the callback decides whether to follow or
                // unfollow; zero content padding keeps the label inside the 32.dp height.
                TextButton(
                    onClick = { onHeaderActionClicked(4) },
                    modifier = Modifier
                        .weight(1f)
                        .semanticLabel("follow_button"),
                    shape = RoundedCornerShape(20),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = followButtonColor,
                        contentColor = Color.White,
                        disabledContainerColor = buttonColor.copy(alpha = 0.2f),
                        disabledContentColor = Color.White
                    ),
                    contentPadding = PaddingValues(0.dp),
                    content = UserProfileCollapsibleToolbarUserProfileHeaderClosure1x2x2(followTextColor, followText)
                )
                /***** Like button *****/
                val isUserLiked = profile.userLiked

                // The like box responds only while the profile is not yet liked, so once liked,
                // taps here do nothing and the background switches to onSurface at 38% alpha.
                Box(
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.content_spacing))
                        .aspectRatio(1f)
                        .fillMaxHeight()
                        .semanticLabel("like_button")
                        .border(
                            1.dp,
                            buttonColor,
                            RoundedCornerShape(contentSpacing())
                        )
                        .background(
                            color = if (!isUserLiked) {
                                Color.White
                            } else {
                                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
                            }
                        )
                        .clip(RoundedCornerShape(contentSpacing()))
                        .clickable(
                            enabled = !isUserLiked,
                            onClick = { onHeaderActionClicked(5) }
                        ),
                ) {
                    // The filled heart marks a liked profile and the outlined heart an unliked
                    // one; both are tinted with buttonColor.
                    Icon(
                        painter = painterResource(if (isUserLiked) R.drawable.ic_heart_filled else R.drawable.ic_heart_outlined),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.Center),
                        tint = buttonColor
                    )
                }
            }
        }

        // banner
        if (isOwnProfile && !profile.pro && !hideProCard) {
            // The pro card appears only on a non-pro own profile unless hideProCard is set, and
            // reports 9; otherwise the divider fills this slot, so exactly one of the two is
            // shown.
            BecomeProCard(modifier = Modifier
                .padding(horizontal = keyline1())
                .padding(top = contentSpacing())
                .clip(RoundedCornerShape(keyline1()))
                .clickable { onHeaderActionClicked(9) })
        } else {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.keyline1))
                    .height(1.dp),
                color = colorResource(R.color.bg_screen_secondary),
            )
        }

        // With one page or none, no chips are drawn; the tab titles come from each page's
        // pageTitleResId in list order.
        if (pages.size > 1) {
            ChipTabs(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = keyline1()),
                tabs = ArrayList(pages.map { stringResource(id = it.pageTitleResId) }),
                pagerState = pagerState,
                containerColor = textColor,
            ) {
                // The selected index is passed to onPageSelected from a coroutine launched in the
                // header's scope.
                coroutineScope.launch {
                    onPageSelected(it)
                }
            } // end ChipTabs
        }
    }
}
