package velrato.android.compose.progressbar
