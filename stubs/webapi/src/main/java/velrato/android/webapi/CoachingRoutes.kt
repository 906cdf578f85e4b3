/*
 * Part of the stand-in for the app's web API (see WebApiStandIn): the coaching endpoints.
 */
package velrato.android.webapi
fun Routes.coachingRoutes() {}
