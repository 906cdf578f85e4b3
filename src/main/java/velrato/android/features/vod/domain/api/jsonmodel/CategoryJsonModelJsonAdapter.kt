/*
 * Reads and writes CategoryJsonModel as a JSON object with keys ID, Code and Name. fromJson walks
 * the object once, keeping each recognized value and a flag for explicit nulls, then checks for
 * absent keys and either throws one JsonDataException listing every recorded problem or builds the
 * model. toJson writes the three keys in a fixed order. Error entries come from
 * ClusterCallbackDispatcher helpers, and the set each one returns replaces the running error set.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class CategoryJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryJsonModel>() {

                            /**
                             * Index order here defines the numbers selectName returns: 0 for ID, 1
                             * for Code, 2 for Name.
                             */
                            private val options: JsonReader.Options = JsonReader.Options.of("ID", "Code", "Name")

                            private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "ID")
                            /**
                             * Serves both the Code and Name fields.
                             */
                            private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "Code")
                    
                            
                            @Suppress("DEPRECATION")
        override fun fromJson(reader: JsonReader): CategoryJsonModel? {
                // Collects problems across all fields so a single exception can report them
                // together instead of stopping at the first.
                var errorList: Set<String> = emptySet()
                    reader.beginObject()
                    var idPropertyValue: Int? = null
var codePropertyValue: String? = null
var namePropertyValue: String? = null
                    // Set only when a key is present with a null value, so the absent-key check
                    // later does not report the same field twice.
                    var idPropertyMissing = false
var codePropertyMissing = false
var namePropertyMissing = false
                    while (reader.hasNext()) {
                        // A key appearing twice is read again, and the later non-null value
                        // overwrites the earlier one.
                        when (reader.selectName(options)) {
                            0 -> {
                                    val temp = intAdapter.fromJson(reader)
                                            if (temp == null) {
                                                errorList = ClusterCallbackDispatcher.addJsonReadError("ID", "ID", reader, errorList)
                                                idPropertyMissing = true
                                            } else {
                                                idPropertyValue = temp
                                            }
                                        }
1 -> {
                                    val temp = stringAdapter.fromJson(reader)
                                            if (temp == null) {
                                                errorList = ClusterCallbackDispatcher.addJsonReadError("Code", "Code", reader, errorList)
                                                codePropertyMissing = true
                                            } else {
                                                codePropertyValue = temp
                                            }
                                        }
2 -> {
                                    val temp = stringAdapter.fromJson(reader)
                                            if (temp == null) {
                                                errorList = ClusterCallbackDispatcher.addJsonReadError("Name", "Name", reader, errorList)
                                                namePropertyMissing = true
                                            } else {
                                                namePropertyValue = temp
                                            }
                                        }
                            -1 -> {
                                // selectName does not consume an unmatched name, so both the name
                                // and its value must be skipped to keep the reader aligned.
                                reader.skipName()
                                reader.skipValue()
                            }
                        }
                    }
                    
                    reader.endObject()

                
                // Runs only for fields never seen with either a value or an explicit null, meaning
                // absent keys. Example: {"ID":3,"Code":null} flags Code during the loop and
                // reaches this check only for Name.
                if (!idPropertyMissing && idPropertyValue == null) errorList = ClusterCallbackDispatcher.addJsonParseError("ID", "ID", reader, errorList)
if (!codePropertyMissing && codePropertyValue == null) errorList = ClusterCallbackDispatcher.addJsonParseError("Code", "Code", reader, errorList)
if (!namePropertyMissing && namePropertyValue == null) errorList = ClusterCallbackDispatcher.addJsonParseError("Name", "Name", reader, errorList)

                // If any entry was recorded, no model is built even when some fields parsed fine.
                if (errorList.isNotEmpty()) {
                    throw JsonDataException(errorList.joinToString(separator = "\n"))
                } else {
                    return CategoryJsonModel(
                        ID = idPropertyValue as Int,
code = codePropertyValue as String,
name = namePropertyValue as String
                        )
                }
                


            }

            override fun toJson(writer: JsonWriter, value: CategoryJsonModel?) {
                // Nulls are rejected here; nullable output needs the adapter wrapped with
                // nullSafe(), as the message says.
                if (value == null) {
                    throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
                }
                // Keys are written in the same order as options, using the JSON names rather than
                // the Kotlin property names.
                writer.beginObject()
                        
            writer.name("ID")
            intAdapter.toJson(writer, value.ID)
                    writer.name("Code")
            stringAdapter.toJson(writer, value.code)
                    writer.name("Name")
            stringAdapter.toJson(writer, value.name)
                            writer.endObject()
            }
            
                        
            override fun toString(): String = "GeneratedJsonAdapter(CategoryJsonModel)"
                    }
