/*
 * Parses a JSON dialog description into a DialogPresentation of title, message and named buttons
 * with scripts. If the activity is not finishing, it hands these to the presenter held by
 * controller.s. Each button script is stored in that object's buttonScripts map under the button
 * name. The presenter receives the map's keys as the button labels. Any JSON parse error is logged
 * and ends the task without showing anything.
 */
package actions

import app.imagecache.optStringOrNull
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import org.json.JSONException
import org.json.JSONObject
import ui.form.DialogButton
import ui.form.DialogPresentation

internal class ShowDialogTask(
    val controller: HyprMXBaseViewController,
    val jsonString: String
) {
    suspend fun execute() {
        HyprMXLog.d("HyprMXBaseViewController", "showDialog")
        val dialogPresentation: DialogPresentation

        try {
            val dialogJson = JSONObject(jsonString)

            // optJSONArray returns null when "buttons" is absent, so the button list is null
            // rather than empty in that case.
            dialogPresentation = DialogPresentation(
                dialogJson.optStringOrNull("title"),
                dialogJson.optStringOrNull("message"),
                dialogJson.optJSONArray("buttons")?.let { array ->
                    ArrayList<DialogButton>().apply {
                        for (i in 0 until array.length()) {
                            // getJSONObject throws for a non-object element; the catch below turns
                            // that into a logged early return.
                            array.getJSONObject(i).apply {
                                add(
                                    DialogButton(
                                        optStringOrNull("name"),
                                        optStringOrNull("script")
                                    )
                                )
                            }
                        }
                    }
                }
            )
        } catch (e: JSONException) {
            HyprMXLog.e("HyprMXBaseViewController", e.message ?: "")
            return
        }

        if (controller.c.isFinishing.not()) { // Validate Activity state before presenting dialog.
            with(controller.s) {
                val (title, message, buttons) = dialogPresentation

                // Nothing is presented without a message and at least one button.
                if (message != null && buttons != null && buttons.isNotEmpty()) {
                    // Buttons without a name are skipped, and a repeated name overwrites the
                    // earlier script, so that name appears once among the keys.
                    buttons.forEach { if (it.name != null) buttonScripts[it.name] = it.script }
                    presenter.present(controller.c, title, message, buttonScripts.keys.toList())
                }
            }
        }
    }
}
