/*
 * Shows message in a short-duration toast on the given context.
 */
package app.imagecache

import android.content.Context
import android.widget.Toast

suspend fun showToast(context: Context, message: String) {
    Toast.makeText(
        context,
        message,
        Toast.LENGTH_SHORT
    ).show()
}
