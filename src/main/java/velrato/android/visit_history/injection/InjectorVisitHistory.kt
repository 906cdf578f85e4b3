/*
 * Declares an empty class whose only member is an empty companion object.
 */
package velrato.android.visit_history.injection

class InjectorVisitHistory {
    companion object
}
