package registry

import androidx.appcompat.app.AlertDialog
import app.forceupdate.ForceUpdateHandler
import app.ink.InkDocumentHelper
import com.renreria.notes.MainActivity
import com.renreria.notes.R

/**
 * The force-update prompt: a dialog kept in the activity, so onStart shows it again after a stop.
 * Its button opens the app's store page.
 */
class ForceUpdateDialog(private val activity: MainActivity) : ForceUpdateHandler {

    override fun onUpdateRequired() {
        if (activity.isFinishing || activity.dialog?.isShowing == true) return
        activity.dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.force_update_title)
            .setMessage(R.string.force_update_message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ ->
                activity.startActivity(InkDocumentHelper.playStoreIntent(activity.packageName, false))
            }
            .create()
        activity.dialog!!.show()
    }
}
