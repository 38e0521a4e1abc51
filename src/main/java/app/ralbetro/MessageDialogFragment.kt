/*
 * Shows a message dialog whose button labels, optional title, optional checkbox and request key
 * all travel in the fragment's arguments bundle, and reports its events back as fragment results.
 * Callers go through DialogLauncher, which resolves string resources, refuses a second dialog
 * under the same tag, and stores the texts. onCreateDialog reads them back to build a Material
 * alert dialog. Dismissal and the duplicate-display case both post a bundle under the request key,
 * holding a single event value.
 */
package app.ralbetro

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.renreria.notes.R
import ui.dialog.NegativeClickDispatcher
import app.settings.listeners.PreferenceToggleListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import prefs.PreferencesStore

/**
 *  Message dialog with a positive button and optional negative and neutral buttons and checkbox;
 *  dialog events are reported as fragment results under the request key.
 */
class MessageDialogFragment : DialogFragment() {

	/**
	 * Cleared in onDestroyView, so anything stored here lasts only as long as the fragment's view.
	 */
	@JvmField
	val resultCache = LinkedHashMap<Any, Any>()

	fun sendDialogEvent(event: DialogResultListener) {
		// Without a stored request key there is nowhere to deliver the result, so the event is
		// silently dropped.
		arguments?.getString("com.renreria.notes.dialog.requestKey")?.also { requestKey ->
			val result = bundleOf("com.renreria.notes.dialog.dialogEvent" to event)
			setFragmentResult(requestKey, result)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Back presses and outside taps cannot close the dialog, so it closes only through its
		// buttons or code, each of which ends in onDismiss.
		isCancelable = false
	}

	override fun onDestroyView() {
		super.onDestroyView()
		resultCache.clear()
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// Sent after every dismissal, whichever button closed the dialog.
		sendDialogEvent(DialogEvent.DIALOG_DISMISSED)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val title = arguments?.getString("com.renreria.notes.dialog.title")
		// Message and positive label are mandatory: a missing one makes requireNotNull throw
		// IllegalArgumentException while the dialog is created.
		val message = requireNotNull(arguments?.getString("com.renreria.notes.dialog.message"))
		val positiveButtonText = requireNotNull(arguments?.getString("com.renreria.notes.dialog.positiveButtonLabel"))
		val negativeButtonText = arguments?.getString("com.renreria.notes.dialog.negativeButtonLabel")
		val neutralButtonText = arguments?.getString("com.renreria.notes.dialog.neutralButtonLabel")
		val checkboxText = arguments?.getString("com.renreria.notes.dialog.checkboxLabel")

		val builder = MaterialAlertDialogBuilder(requireContext())
		builder.setTitle(title)
		builder.setMessage(message)

		builder.setPositiveButton(positiveButtonText, DialogClickListener(this, 0))

		if (negativeButtonText != null) {
			builder.setNegativeButton(negativeButtonText, NegativeClickDispatcher(2, this))
		}
		if (neutralButtonText != null) {
			// The vertical button panel is inflated only when all three buttons are present.
			if (negativeButtonText != null) {
				val inflater = LayoutInflater.from(builder.context)
				val root = inflater.inflate(R.layout.dialog_vertical_button_panel, null, false)
				builder.setView(root)
			}
			builder.setNeutralButton(neutralButtonText, DialogClickListener(this, 1))
		}
		if (checkboxText != null) {
			val preferencesStore = PreferencesStore(requireContext())
			val view = View.inflate(requireContext(), R.layout.checkbox_layout, null)
			val checkBox = view.findViewById<View>(R.id.checkbox) as CheckBox
			// The checkbox starts from the stored "keyImgResize" value, defaulting to unchecked,
			// and each toggle is handed to PreferenceToggleListener with the same store.
			checkBox.isChecked = preferencesStore.prefs.getBoolean("keyImgResize", false)
			checkBox.setOnCheckedChangeListener(PreferenceToggleListener(1, preferencesStore))
			builder.setView(view)
		}

		return builder.create()
	}

	object DialogLauncher {

		/**
		 * Resolves each resource id with context.resources and then delegates to show. An id left
		 * null stays null, so that part of the dialog is omitted.
		 */
		fun showWithResources(context: Context, fragmentManager: FragmentManager, requestKey: String, @StringRes title: Int? = null, @StringRes message: Int, @StringRes positiveButtonText: Int,
			@StringRes negativeButtonText: Int? = null, @StringRes neutralButtonText: Int? = null, @StringRes checkboxText: Int? = null
		) {
			val res = context.resources
			val titleText = title?.let { res.getString(it) }
			val messageText = res.getString(message)
			val positiveText = res.getString(positiveButtonText)
			val negativeText = negativeButtonText?.let { res.getString(it) }
			val neutralText = neutralButtonText?.let { res.getString(it) }
			val checkboxStrText = checkboxText?.let { res.getString(it) }
			show(fragmentManager, requestKey, titleText, messageText, positiveText, negativeText, neutralText, checkboxStrText)
		}

		fun show(
			fm: FragmentManager, requestKey: String, title: String?,
			message: String, positiveText: String,
			negativeText: String? = null, neutralButtonText: String? = null, checkboxText: String? = null
		) {
			// The request key doubles as the fragment tag. A second call with the same key while
			// the first dialog exists only reports DIALOG_ALREADY_DISPLAYED to that key's listener
			// and shows nothing.
			if (fm.findFragmentByTag(requestKey) != null) {
				fm.setFragmentResult(requestKey, bundleOf("com.renreria.notes.dialog.dialogEvent" to DialogEvent.DIALOG_ALREADY_DISPLAYED))
				return
			}

			MessageDialogFragment().apply {
				// Optional texts are stored even when null. onCreateDialog then reads them back as
				// null and skips the matching button or view.
				arguments = bundleOf(
					"com.renreria.notes.dialog.requestKey" to requestKey,
					"com.renreria.notes.dialog.title" to title,
					"com.renreria.notes.dialog.message" to message,
					"com.renreria.notes.dialog.positiveButtonLabel" to positiveText,
					"com.renreria.notes.dialog.negativeButtonLabel" to negativeText,
					"com.renreria.notes.dialog.neutralButtonLabel" to neutralButtonText,
					"com.renreria.notes.dialog.checkboxLabel" to checkboxText
				)
				show(fm, requestKey)
				}
		}
	}

	companion object {
		const val DEFAULT_RESULT = 0
	}
}
