/*
 * Empty class with no members or constructor parameters.
 */
package velrato.android.common.domain.model.foodplan

class DietMapper {
}
