package velrato.android.networking.factory

/**
 * Handed to the v2 token refresh; the place to react when neither refreshing the token nor logging
 * in again works.
 */
interface AuthFailedListener
