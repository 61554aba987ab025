/*
 * Routes taps on URL links in a footer TextView to the footer fragment instead of the default link
 * handling. A press selects the touched link's span to highlight it. A release hands a URLSpan's
 * URL to onLinkedClicked. Touches away from any link clear the selection, and those touches and
 * all other event types fall back to LinkMovementMethod.
 */
package app.imagecache

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.hyprmx.android.sdk.footer.FooterFragment

internal class UrlLinkMovementMethod(private val footerFragment: FooterFragment) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Converts the touch point from view coordinates to layout coordinates by removing
            // padding and adding scroll; a tap at x=50 with 16 left padding and no scroll lands at
            // layout x=34.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            // This is the character offset under the touch, and spans covering it are the
            // candidate links.
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val link: Array<ClickableSpan> = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (link.isNotEmpty()) {
                if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer, buffer.getSpanStart(link[0]),
                        buffer.getSpanEnd(link[0])
                    )
                } else if (action == MotionEvent.ACTION_UP) {
                    val span = link[0]
                    // Clickable spans that are not URLSpans are consumed on release without any
                    // action.
                    if (span is URLSpan) {
                        val linkUrl = span.url
                        footerFragment.onLinkedClicked(linkUrl)
                    }
                }
                // Returning true consumes the event, so the superclass never runs the span's own
                // onClick.
                return true
            } else {
                Selection.removeSelection(buffer)
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
