package image

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

/**
 * Returns the intrinsic size, or the value from U.l_2.b.a() when either dimension is negative.
 */
fun Drawable.drawableSize(): U.l_2 = computeSize(this)

// A negative intrinsic width or height means the drawable has no intrinsic size.
private fun computeSize(drawable: Drawable): U.l_2 {
    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
        return U.a(drawable.intrinsicWidth, drawable.intrinsicHeight)
    }
    return U.l_2.b.a()
}

/**
 * NONE skips locking, so concurrent first access from several threads may create more than one
 * Handler.
 */
private val mainHandlerLazy = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

private fun resolveMainHandler(): Handler = mainHandlerLazy.value

val mainHandler: Handler
    get() = resolveMainHandler()
