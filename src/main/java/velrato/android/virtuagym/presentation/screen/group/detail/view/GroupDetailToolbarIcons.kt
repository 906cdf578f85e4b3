package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The collapsible toolbar's back arrow, in the toolbar's content colour. */
@Composable
internal fun ArrowBackIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back")
}

/** The collapsible toolbar's overflow button that opens the group's options. */
@Composable
internal fun MoreOverflowIcon() {
    Icon(Icons.Filled.MoreVert, contentDescription = "more_options")
}
