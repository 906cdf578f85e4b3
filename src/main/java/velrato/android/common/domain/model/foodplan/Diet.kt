/*
 * Describes a diet loaded by key from a bundled raw JSON resource whose top-level object maps diet
 * ids to diet entries. loadDiet reads the whole resource into a string, parses it and hands the
 * entry to parseDiet. parseDiet checks the required fields and maps the entry's type string to a
 * DietType. Each call reopens and rereads the resource, and every failure is logged and turned
 * into a null result instead of an exception.
 */
package velrato.android.common.domain.model.foodplan

import velrato.android.common.VelratoAppBase
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class Diet(val id: String,
           val name: String,
           val description: String,
           val dietType: DietType?,
           val select: String) {

    companion object {
        /**
         * Load up a diet from the raw diets resource
         * @param id the key of the diet in the resource
         * @return the Diet, or null if something went wrong.
         */
        @JvmStatic
        fun loadDiet(id: String): Diet? {
            // Read the JSON file.
            val inputStream =
                VelratoAppBase.getInstance().applicationContext.resources.openRawResource(R.raw.diets)
            // Lines are joined back together with a '\n' after each one, including the last.
            val jsonStringBuffer = StringBuffer()
            // Set only once the reader reaches end of stream, so an IOException partway through
            // leaves it null.
            var jsonString: String? = null
            try {
                val inputStreamReader = InputStreamReader(inputStream)
                val streamReader = BufferedReader(inputStreamReader)
                outerWhile@ while (true) {
                    val readLine = streamReader.readLine()
                    if (readLine == null) {
                        jsonString = jsonStringBuffer.toString()
                        break@outerWhile
                    }
                    jsonStringBuffer.append(readLine).append('\n')
                }
            } catch (e: IOException) {
                Logger.recordException(e)
            } finally {
                // Runs whether reading succeeded or failed; a failure to close is only logged and
                // does not change the result.
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    Logger.recordException(e)
                }
            }

            // Parse the returned object into a JSONObject
            var diet: Diet? = null
            // Only JSONException is caught. If reading failed, jsonString stays null and null
            // is returned. An id missing from the resource also returns null.
            try {
                val jsonObject = JSONObject(jsonString ?: return null)
                val dietJson = jsonObject.optJSONObject(id) ?: return null
                // parseDiet can itself return null when a required field is missing, so a present
                // id can still give null.
                diet = parseDiet(dietJson, id)
            } catch (e: JSONException) {
                Logger.recordException(e)
            }

            return diet
        }

        /**
         * Needs carb, protein and fat as numbers and name, description, type and select as
         * strings. A missing or unconvertible field throws JSONException inside the try, which is
         * logged, and null is returned.
         */
        fun parseDiet(jsonObject: JSONObject, dietId: String): Diet? {
            var diet: Diet? = null
            try {
                val carbs = jsonObject.getLong("carb")
                val protein = jsonObject.getLong("protein")
                val fats = jsonObject.getLong("fat")
                val name = jsonObject.getString("name")
                val description = jsonObject.getString("description")
                val type = jsonObject.getString("type")
                var dietType: DietType? = null
                // Compares the type string with each DietType key. For example, "muscle_gain"
                // gives GAIN_MUSCLE. An unknown type leaves dietType null and does not fail the
                // parse.
                for (dt in DietType.entries) {
                    if (dt.key == type) {
                        dietType = dt
                        break
                    }
                }
                val select = jsonObject.getString("select")

                diet = Diet(dietId, name, description, dietType, select)
            } catch (e: JSONException) {
                Logger.recordException(e)
            }

            return diet
        }
    }
}
