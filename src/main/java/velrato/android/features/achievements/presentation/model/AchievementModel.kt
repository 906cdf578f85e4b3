/*
 * Presentation model whose achievement repository is usable only after Dagger injects the field.
 */
package velrato.android.features.achievements.presentation.model

import velrato.android.features.achievements.domain.db.AchievementRepository
import javax.inject.Inject

class AchievementModel @Inject constructor(){
    @Inject
    lateinit var repository: AchievementRepository
}
