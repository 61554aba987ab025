/*
 * Rejects an edit to a numeric field when the text it would produce parses to an Int above
 * maxValue. Returning null keeps the typed text, and returning an empty string discards it.
 */
package actions

import android.text.InputFilter
import android.text.Spanned
import com.hyprmx.android.sdk.utility.HyprMXLog

class MaxValueInputFilter(val maxValue: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        try {
            val inputString = source.subSequence(start, end).toString()
            val prefixString = dest.toString().substring(0, dstart)
            val suffixString = dest.toString().substring(dend, dest.toString().length)
            // Builds the text as it would read after the edit: with dest "15" and maxValue 150,
            // typing "0" gives "150", which is kept, while "9" gives "159", which is rejected.
            val newVal = Integer.parseInt(prefixString + inputString + suffixString)
            if (newVal <= maxValue) {
                return null // keep original
            }
        } catch (nfe: NumberFormatException) {
            HyprMXLog.d("HyprMXRequiredInformationActivity", "NumberFormatException for EditText field input: ${nfe.localizedMessage}")
        }

        // Text that does not parse also lands here, including text too large for an Int. Clearing
        // the field still works, because the replacement was already empty.
        return ""
    }
}
