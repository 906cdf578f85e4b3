package velrato.android.compose.bottomsheet
