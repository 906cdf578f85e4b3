/*
 * Injectable clean task; it declares nothing beyond what RepoCleanTask provides.
 */
package velrato.android.common.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask

import javax.inject.Inject

class FoodDefinitionCleanTask @Inject constructor () : RepoCleanTask() {

}
