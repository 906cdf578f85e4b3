package velrato.android.common.presentation.navigation

/**
 * Navigation to the diary screens; the app's navigator implements it.
 */
interface IDiaryNavigator
