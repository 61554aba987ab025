package app.imagecache

import org.json.JSONObject

// Returns null when the key is missing or its value is JSON null; otherwise the string value.
internal fun JSONObject.optStringOrNull(key: String): String? = if (isNull(key)) null else getString(key)
