/*
 * Turns one JSON field description into a text, choice or number FormField and wraps it in
 * ValueResult. The kind is chosen from the Type string through FieldTypeParser. Title and Name are
 * required for every kind, and the other keys fall back to defaults. Any exception, whether from
 * malformed JSON or a missing required key, is returned as a Failure instead of being thrown.
 */
package ui.form

import app.imagecache.Failure
import app.imagecache.ImageLoadResult
import app.imagecache.ValueResult
import org.json.JSONArray
import org.json.JSONObject

object FormFieldParser {
    fun parse(jsonString: String): ImageLoadResult {
        return try {
            val json = JSONObject(jsonString)
            val type = json.getString("Type")

            val formField: FormField =
                when (FieldTypeParser.parse(type)) {
                    FieldType.TYPE_TEXT -> {
                        // getString throws JSONException when Title or Name is missing, and the
                        // outer catch turns that into a Failure.
                        val title = json.getString("Title")
                        val name = json.getString("Name")
                        TextInputField(RequiredInfo(title, name))
                    }
                    FieldType.TYPE_CHOICE -> {
                        val title = json.getString("Title")
                        val name = json.getString("Name")
                        val values = ArrayList<ChoiceOption>()
                        // Values is optional: when it is absent or not an array, the field is
                        // built with an empty option list.
                        val valuesJsonArray: JSONArray? = json.optJSONArray("Values")
                        valuesJsonArray?.let {
                            for (i in 0 until valuesJsonArray.length()) {
                                // Each element is converted to a string and parsed again, so a
                                // non-object element throws and fails the whole field. Label and
                                // Value are both required.
                                val choiceOptionJson = JSONObject(valuesJsonArray.get(i).toString())
                                val label = choiceOptionJson.getString("Label")
                                val value = choiceOptionJson.getString("Value")
                                values.add(ChoiceOption(label, value))
                            }
                        }
                        ChoiceInputField(RequiredInfo(title, name), values)
                    }
                    FieldType.TYPE_NUMBER -> {
                        val title = json.getString("Title")
                        val name = json.getString("Name")
                        // When hint, min or max is missing, it falls back to "-", 0 or 199.
                        val hint = json.optString("hint", "-")
                        val min = json.optInt("min", 0)
                        val max = json.optInt("max", 199)
                        // The default message uses the bounds actually parsed; for example, min 5
                        // and max 10 give "Please enter a number between 5 and 10."
                        val invalidAnswerMessage =
                            json.optString(
                                "invalid_answer_message",
                                "Please enter a number between $min and $max."
                            )
                        NumberInputField(RequiredInfo(title, name), hint, min, max, invalidAnswerMessage)
                    }
                }

            ValueResult(formField) as ImageLoadResult
        } catch (exception: Exception) {
            // This catches any Exception, not only JSONException, and keeps it as the cause of the
            // Failure.
            Failure("Exception parsing required information.", 0, exception) as ImageLoadResult
        }
    }
}
