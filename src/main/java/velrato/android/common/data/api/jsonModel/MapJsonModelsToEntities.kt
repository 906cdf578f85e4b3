/*
 * Converts a list of JSON models to entities by casting it to UserJsonModel and passing it to
 * UserMapper.fromJsonModels.
 */
package velrato.android.common.data.api.jsonModel

import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel

import velrato.android.common.domain.model.user.UserMapper
import rx.functions.Func1

@Deprecated("no JS to convert to domain anymore, therefore no class for that anymore")
class MapJsonModelsToEntities<JsonModelType: JsonModel, Entity> : Func1<List<JsonModelType>, List<Entity>> {

    lateinit var userMapper: UserMapper

    /**
     * With this constructor userMapper stays uninitialized, so call throws
     * UninitializedPropertyAccessException unless userMapper is assigned first.
     */
    constructor()

    constructor(userMapper: UserMapper) {
        this.userMapper = userMapper
    }

    override fun call(jsonModels: List<JsonModelType>): List<Entity> {
        // Both casts are unchecked, so the element types are not verified here.
        return userMapper.fromJsonModels(jsonModels as List<UserJsonModel>) as List<Entity>
    }
}
