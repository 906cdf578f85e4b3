package velrato.android.common.data.db

import java.util.Stack

/**
 * Builds a raw SQL query from the appended parts.
 */
@Suppress("TooManyFunctions")
class SqlQueryBuilder {

    /**
     * Used only as an ordered list; build() joins parts in the order they were added. appendJoined
     * is the one place that pops.
     */
    val parts = Stack<String>()

    /**
     * Explicitly state that the user will query from one or multiple tables
     */
    fun from(vararg tableNames: String): SqlQueryBuilder {
        // Starts with a space because it follows a select call; clauses are emitted exactly in
        // call order, with no reordering.
        parts.add(" ")
        parts.add("FROM")
        parts.add(" ")
        appendJoined(tableNames.toList())
        return this
    }

    /**
     * Explicitly state that the user will query some columns
     */
    fun select(vararg columnNames: String): SqlQueryBuilder {
        parts.add("SELECT")
        parts.add(" ")
        // No columns named: all of them.
        appendJoined(columnNames.toList().ifEmpty { listOf("*") })
        return this
    }

    /**
     * Explicitly state that the user will query from all columns
     */
    fun selectAll(): SqlQueryBuilder {
        parts.add("SELECT")
        parts.add(" ")
        parts.add("*")
        return this
    }

    /**
     * Explicitly state that the user will query for the number of distinct _id values
     */
    fun selectCount(): SqlQueryBuilder {
        parts.add("SELECT")
        parts.add(" ")
        parts.add("count(distinct _id) as count")
        return this
    }

    /**
     * Explicitly state that the user will query for the max. value of a specific column
     */
    fun selectMax(column: String): SqlQueryBuilder {
        parts.add("SELECT")
        parts.add(" ")
        parts.add("max($column)")
        return this
    }

    fun where(column: String): SqlQueryBuilder {
        addClause("WHERE", column)
        return this
    }

    fun and(column: String): SqlQueryBuilder {
        addClause("AND", column)
        return this
    }

    fun or(column: String): SqlQueryBuilder {
        addClause("OR", column)
        return this
    }

    fun orderBy(vararg columnNames: String): SqlQueryBuilder {
        parts.add(" ")
        parts.add("ORDER BY")
        parts.add(" ")
        appendJoined(columnNames.toList())
        return this
    }

    fun groupBy(vararg columnNames: String): SqlQueryBuilder {
        parts.add(" ")
        parts.add("GROUP BY")
        parts.add(" ")
        appendJoined(columnNames.toList())
        return this
    }

    fun inIds(ids: List<*>): SqlQueryBuilder {
        // The regex removes brackets, whitespace and dots from the list's text, so [1, 2, 3]
        // becomes (1,2,3). Decimal values would lose their dot.
        addClause("IN", "(" + ids.toString().replace("[\\[.\\].\\s+]".toRegex(), "") + ")")
        return this
    }

    fun inStrings(ids: List<String>): SqlQueryBuilder {
        // Quotes are doubled before wrapping, so O'Neil becomes 'O''Neil'. Whitespace inside
        // values is also stripped by the same regex.
        addClause("IN", "(" + ids.map { "'" + it.replace("'", "''") + "'" }.toString().replace("[\\[.\\].\\s+]".toRegex(), "") + ")")
        return this
    }

    fun isNull(): SqlQueryBuilder {
        parts.add(" ")
        parts.add("IS NULL")
        return this
    }

    fun isNotNull(): SqlQueryBuilder {
        parts.add(" ")
        parts.add("IS NOT NULL")
        return this
    }

    fun equalTo(value: Any): SqlQueryBuilder {
        // Numbers go in unquoted, and anything else is quoted with embedded quotes doubled,
        // following SQL string literal rules.
        addClause("=", if (value is Number) "" + value else "'" + value.toString().replace("'", "''") + "'")
        return this
    }

    fun notEqualTo(number: Number): SqlQueryBuilder {
        addClause("!=", "" + number)
        return this
    }

    fun leftJoin(joinTable: String): SqlQueryBuilder {
        addClause("LEFT JOIN", joinTable)
        return this
    }

    fun on(column: String): SqlQueryBuilder {
        addClause("ON", column)
        return this
    }

    fun limit(count: Int): SqlQueryBuilder {
        addClause("LIMIT", count.toString())
        return this
    }

    fun raw(query: String): SqlQueryBuilder {
        parts.add(query)
        return this
    }

    /**
     * Build from the raw query parts
     */
    fun build(): SqlQuery {
        // A query that starts at its FROM names no columns: it reads all of them.
        val query = StringBuilder(if (parts.size > 1 && parts[1] == "FROM") "SELECT *" else "")
        for (queryPart in parts) {
            query.append(queryPart)
        }
        return SqlQuery(query.toString())
    }

    fun addClause(clause: String, value: String): SqlQueryBuilder {
        parts.add(" ")
        parts.add(clause)
        parts.add(" ")
        parts.add(value)
        return this
    }

    /**
     * Appends all elements of the given list, joined with a ", "
     */
    fun appendJoined(strings: List<String>) {
        // An empty list makes the pop remove the previous part, which breaks the query text.
        for (string in strings) {
            parts.add(string)
            parts.add(", ")
        }
        // Removes the trailing ", " after the last element.
        parts.pop()
    }

    /**
     * Resulting SQL object; args are the bind arguments for the ? placeholders in sql, in order
     * (null when the query has none).
     */
    inner class SqlQuery(val sql: String, val args: Array<String>? = null)

    companion object
}
