/*
 * Drives note export from a fragment. It shows the export dialog, decides whether a requested
 * format needs sign-in, and starts the export coroutine. It then turns the shared view model's
 * LiveData results into a share intent or an error toast. State lives in two view models: the
 * export model is scoped to the parent fragment, and the sign-in model to the activity. Requests
 * flow through showExportDialog and handleExportRequest and end in startExport, while
 * observeExportState, which needs the view to exist, reports progress back.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsHelper
import app.auth.AuthenticationViewModel
import app.auth.ExportOption
import androidx.activity.result.contract.ActivityResultContracts
import app.export.DocType
import app.export.ExportData
import app.export.ExportItem
import app.export.ExportNotesCoroutine
import app.export.ExportStatus
import app.export.ExportType
import app.export.ExportType.ImageType.SvgType
import app.export.ExportViewModel
import app.export.PdfType
import app.export.PptxType
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.notes.R
import com.renreria.notes.core.model.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import ui.export.ExportDialog

abstract class BaseExportFragment : Fragment() {

    fun showExportDialog(
            exportData: ExportData,
            navigateSignInListener: (option: ExportOption) -> Unit,
            showExportLimitDialog: () -> Unit = {},
            onDialogCancel: () -> Unit = {},
            onExportSelected: () -> Unit = {}
    ) {
        val exportDialog = ExportDialog().also { dialog ->
            dialog.exportType = exportData.exportTitle
            dialog.cancelListener = AuthCallback(exportData, this, navigateSignInListener, onExportSelected, false, onDialogCancel)
        }
        // At most 10 notes can be exported at once
        when {
            // Ten selected notes pass and the dialog opens. Eleven go to showExportLimitDialog,
            // and the dialog built above is never shown.
            exportData.exportNotes.size <= 10 -> {
                // The tag check keeps a second tap, or a restored copy, from stacking another
                // dialog.
                if (childFragmentManager.findFragmentByTag(ExportDialog.logger.value) == null) {
                    exportDialog.show(childFragmentManager, ExportDialog.logger.value)
                }
            }
            else -> showExportLimitDialog()
        }
    }

    /**
     * Closes any open export dialog whenever the fragment pauses, looked up by the same tag used
     * to show it.
     */
    override fun onPause() {
        (childFragmentManager.findFragmentByTag(ExportDialog.logger.value) as? ExportDialog)?.dismiss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the fragment manager may restore the dialog. It is closed unless the
        // shared model reports an export still running.
        val dialog = childFragmentManager.findFragmentByTag(ExportDialog.logger.value) as? ExportDialog
        val exporting = exportViewModel.exporting
        if (dialog != null && !exporting) {
            dialog.dismiss()
            exportViewModel.exporting = false
        }
    }

    /**
     * Ties every export stream to the view's lifecycle, so call this after onCreateView, since
     * viewLifecycleOwner throws before then. Each outcome below writes false to exportDone, and
     * exportDone is the only stream passed to l. So l sees true when startExport begins and false
     * once any result, selection, warning or failure arrives.
     */
    @Suppress("RemoveExplicitTypeArguments")
    fun observeExportState(l: (Boolean) -> Unit) = with(exportViewModel) {
        exportResultView.observe(viewLifecycleOwner, Observer<Pair<List<ExportItem>, ExportType>> {
            // all is true on an empty list, so a result with no items also takes the share path,
            // with no URIs.
            if (it.first.all { it.exportStatus == ExportStatus.Success.INSTANCE }) {
                handleExportSuccess(it.first, it.second)
            } else {
                Toast.makeText(requireContext(), "Not yet implemented or unsuccessful exporting", Toast.LENGTH_SHORT).show()
            }
            exportDone.value = false
        })
        // Ends the in-progress state before handing the note to the onNoteExported hook.
        noteSelected.observe(viewLifecycleOwner, Observer {
            exportDone.value = false
            onNoteExported(it)
        })
        storageWarning.observe(viewLifecycleOwner, Observer {
            Crashes.trackError(Exception("Export Network Error"))
            // The flag is reset to false after handling, so one event gives one toast. The reset
            // fires this observer again with false, which the if skips.
            if (it) {
                exportDone.value = false
                Toast.makeText(requireContext(), R.string.error_internet_title, Toast.LENGTH_SHORT).show()
                storageWarning.value = false
            }
        })
        exportFailure.observe(viewLifecycleOwner, Observer {
            Crashes.trackError(Exception("Export Unidentified Error"))
            if (it) {
                exportDone.value = false
                Toast.makeText(requireContext(), R.string.operation_failed_message, Toast.LENGTH_SHORT).show()
                // Same one-shot reset as the storage warning above.
                exportFailure.value = false
            }
        })
        exportDone.observe(viewLifecycleOwner, Observer {
            l(it)
        })
    }

    /**
     * Collects a content URI for each item with a non-empty path and sends them all in one
     * ACTION_SEND_MULTIPLE intent typed with the export's MIME type. Items with a null or empty
     * path are left out.
     */
    private fun handleExportSuccess(items: List<ExportItem>, exportType: ExportType) {
        // Share every exported file through the app's FileProvider
        val uris = ArrayList<Uri>()
        for (item in items) {
            val path = item.filePath
            if (!path.isNullOrEmpty()) {
                // getUriForFile throws IllegalArgumentException when no provider matches this
                // authority, the package name plus .provider, or when the file lies outside that
                // provider's configured paths.
                val uri: Uri? = FileProvider.getUriForFile(
                        requireContext(),
                        "${context?.applicationContext?.packageName}.provider",
                        File(path)
                )
                if (uri != null) {
                    uris.add(uri)
                }
            }
        }
        val mimetype = exportType.mimeType
        val intent = Intent()
        intent.action = Intent.ACTION_SEND_MULTIPLE
        intent.type = mimetype
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        exportLauncher.launch(intent)
        AnalyticsHelper.getInstance().trackEvent("Export completed")
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state.
     */
    private val exportLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

    }

    /**
     * Scoped to the parent fragment's store, so this fragment must be nested, since
     * requireParentFragment throws otherwise. It shares export state with the parent and its other
     * children.
     */
    val exportViewModel: ExportViewModel by createViewModelLazy(
            ExportViewModel::class, { requireParentFragment().viewModelStore }
    )
    /**
     * Scoped to the activity, so login state and selectedIds outlive this fragment.
     */
    val signInViewModel: AuthenticationViewModel by createViewModelLazy(
            AuthenticationViewModel::class, { requireActivity().viewModelStore }
    )

    /**
     * Called from the noteSelected observer after exportDone is cleared; a no-op unless
     * overridden.
     */
    open fun onNoteExported(note: Note) { }

    /**
     * Launches ExportNotesCoroutine on the IO dispatcher in the view model's scope, so the work is
     * tied to the view model rather than this view. exportDone is set true right after the launch
     * through setValue, which LiveData only allows on the main thread.
     */
    fun startExport(
            type: ExportType,
            selectedNotes: List<Note>
    ) {
        // One note logs Export Started; two or more log Multiple Export Started.
        if (selectedNotes.size > 1) AnalyticsHelper.getInstance().trackEvent("Multiple Export Started")
        else AnalyticsHelper.getInstance().trackEvent("Export Started")
        val exportViewModel = exportViewModel
        exportViewModel.viewModelScope.launch(Dispatchers.IO, block = ExportNotesCoroutine(exportViewModel, selectedNotes, type))
        exportViewModel.exportDone.value = true
    }

    fun handleExportRequest(
            exportType: ExportType,
            selectedNotes: List<Note>,
            navigateSignInListener: (option: ExportOption) -> Unit,
            onExportSelected: () -> Unit = {},
            skipSelection: Boolean = false
    ) {
        // With skipSelection true, the ids already held in signInViewModel are kept.
        if (!skipSelection) {
            signInViewModel.selectedIds = selectedNotes.map(Note::id)
        }
        onExportSelected()
        // The condition reduces to: not logged in and the type is PDF, DOC, SVG or PPTX. Logged
        // out with PdfType calls navigateSignInListener(EXPORT_PDF). Being logged in, or asking
        // for any other type, goes to startExport.
        when {
            (signInViewModel.isLoggedIn() || exportType != PdfType.INSTANCE &&
                    exportType != DocType.INSTANCE &&
                    exportType != SvgType.INSTANCE &&
                    exportType != PptxType.INSTANCE).not() -> {
                when {
                    exportType == SvgType.INSTANCE -> navigateSignInListener(ExportOption.EXPORT_SVG)
                    exportType == DocType.INSTANCE -> navigateSignInListener(ExportOption.EXPORT_DOC)
                    exportType == PdfType.INSTANCE -> navigateSignInListener(ExportOption.EXPORT_PDF)
                    exportType == PptxType.INSTANCE -> navigateSignInListener(ExportOption.EXPORT_PPTX)
                }
            }
            else -> startExport(exportType, selectedNotes)
        }
    }

    companion object {
        const val COMPANION_STUB = 0
    }
}
