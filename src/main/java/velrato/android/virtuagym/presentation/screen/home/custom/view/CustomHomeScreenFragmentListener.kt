package velrato.android.virtuagym.presentation.screen.home.custom.view

/**
 * Receives tile callbacks on behalf of the fragment it holds.
 */
class CustomHomeScreenFragmentListener(val fragment: CustomHomeScreenFragment) : CustomHomeScreenItemTileDelegateAdapter.Listener
