package velrato.android.common.domain.model.banner

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.banner.jsonmodel.BannerJsonModel
import velrato.android.common.domain.db.banner.BannerTable
import javax.inject.Inject

/**
 * Maps banners from the web API (times in seconds, deleted as 0/1) and to and from the banner
 * table (times in seconds as well).
 */
class BannerMapper @Inject constructor() : Mapper(),
    Mapper.JsonModelMapper<BannerJsonModel, Banner>,
    Mapper.CursorMapper<Banner>,
    Mapper.ContentValuesMapper<Banner> {

    override fun fromJsonModel(jsonModel: BannerJsonModel): Banner = Banner(
        identifier = jsonModel.id,
        title = jsonModel.title,
        image = jsonModel.image,
        link = jsonModel.link,
        appLink = jsonModel.appLink,
        appLinkData = jsonModel.appLinkData,
        validFrom = jsonModel.validFrom?.let { Timestamp.fromSeconds(it) },
        validTill = jsonModel.validTill?.let { Timestamp.fromSeconds(it) },
        clubId = jsonModel.clubId,
        target = jsonModel.target,
        isDeleted = jsonModel.deleted == 1,
        modified = Timestamp.fromSeconds(jsonModel.timestampEdit),
        created = Timestamp.fromSeconds(jsonModel.timestampCreated),
    )

    override fun fromJsonModels(jsonModels: List<BannerJsonModel>): List<Banner> = jsonModels.map { fromJsonModel(it) }

    override fun fromCursor(cursor: Cursor): Banner = Banner(
        identifier = CursorHelper.getLong(cursor, BannerTable.idColumn),
        title = CursorHelper.getString(cursor, BannerTable.titleColumn).orEmpty(),
        image = CursorHelper.getString(cursor, BannerTable.imageColumn).orEmpty(),
        link = CursorHelper.getString(cursor, BannerTable.linkColumn).orEmpty(),
        appLink = CursorHelper.getString(cursor, BannerTable.appLinkColumn).orEmpty(),
        appLinkData = CursorHelper.getString(cursor, BannerTable.appLinkDataColumn).orEmpty(),
        validFrom = CursorHelper.getLongOrNull(cursor, BannerTable.validFromColumn)?.let { Timestamp.fromSeconds(it) },
        validTill = CursorHelper.getLongOrNull(cursor, BannerTable.validTillColumn)?.let { Timestamp.fromSeconds(it) },
        clubId = CursorHelper.getLong(cursor, BannerTable.clubIdColumn),
        target = CursorHelper.getInt(cursor, BannerTable.targetColumn),
        isDeleted = CursorHelper.getBoolean(cursor, BannerTable.deletedColumn),
        modified = Timestamp.fromSeconds(CursorHelper.getLong(cursor, BannerTable.modifiedColumn)),
        created = Timestamp.fromSeconds(CursorHelper.getLong(cursor, BannerTable.createdColumn)),
    )

    override fun toContentValues(value: Banner): ContentValues = ContentValues().apply {
        put(BannerTable.idColumn, value.identifier)
        put(BannerTable.titleColumn, value.title)
        put(BannerTable.imageColumn, value.image)
        put(BannerTable.linkColumn, value.link)
        put(BannerTable.appLinkColumn, value.appLink)
        put(BannerTable.appLinkDataColumn, value.appLinkData)
        put(BannerTable.validFromColumn, value.validFrom?.toSeconds())
        put(BannerTable.validTillColumn, value.validTill?.toSeconds())
        put(BannerTable.clubIdColumn, value.clubId)
        put(BannerTable.targetColumn, value.target)
        put(BannerTable.deletedColumn, if (value.isDeleted) 1 else 0)
        put(BannerTable.modifiedColumn, value.modified.toSeconds())
        put(BannerTable.createdColumn, value.created.toSeconds())
    }
}
