/*
 * Reads the subscribed content rows for one content type and turns each result row into a
 * SubscribedContent through the injected mapper and the base Repository's query helper.
 */
package velrato.android.common.domain.db.clubsubscribedcontent

import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper
import velrato.android.common.domain.model.clubsubscribedcontent.SubscribedContent
import velrato.android.common.domain.model.clubsubscribedcontent.SubscribedContentType
import java.util.ArrayList
import javax.inject.Inject

class ClubSubscribedContentRepository @Inject constructor() : Repository<SubscribedContent>() {

    @Inject lateinit var mapper: ClubSubscribedContentMapper
    @Inject lateinit var userDetails: UserDetails

    fun findByContentType(contentType: SubscribedContentType): ArrayList<SubscribedContent> {
        val query = SqlQueryBuilder().apply {
            selectAll()
            from(ClubSubscribedContentTable.tableName)
            where(ClubSubscribedContentTable.contentTypeColumn)
            equalTo(contentType.technicalValue)
            // With selectAll and no aggregate, SQLite returns one row per content club id and
            // takes the other columns from an arbitrary row of that group. For example, three rows
            // that share one content club id yield one result.
            groupBy(ClubSubscribedContentTable.contentClubIdColumn)
        }.build()

        return query(query.sql, mapper)
    }
}
