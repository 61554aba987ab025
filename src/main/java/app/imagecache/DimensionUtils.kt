package app.imagecache

import android.content.Context
import android.graphics.Color

object DimensionUtils {
  fun dpToPx(dp: Int, context: Context?): Int {
    // A null context or non-positive dp gives 0; e.g. 10dp at density 2.75 is 27.5, rounded to 28.
    return context?.let {
      val density = context.resources.displayMetrics.density
      val pixels = if (dp.toFloat() <= 0) 0f else dp * density
      // round to nearest value
      (pixels + 0.5f).toInt()
    } ?: 0
  }

  fun parseHexColor(colorString: String): Int {
    // an 8-digit value is RRGGBBAA; move the alpha to the front for Color.parseColor
    val fixedColor = if (colorString.length == 8) {
      colorString.substring(6) +
          colorString.substring(0, 6)
    } else {
      colorString
    }
    return Color.parseColor("#$fixedColor")
  }

  fun pxToDp(px: Int, context: Context): Float {
    val density = context.resources.displayMetrics.density
    // No rounding: 30px at density 2.0 is 15.0.
    return if (px.toFloat() <= 0f) 0f else px / density
  }
}
