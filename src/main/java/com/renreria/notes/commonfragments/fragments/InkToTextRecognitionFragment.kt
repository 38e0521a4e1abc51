/*
 * Shows the text the InkToTextViewModel publishes for one note in an editable field, lets the user
 * pick the language the view model works in, and offers export, copy-to-clipboard and retry
 * actions. Setup happens in onActivityCreated, after onCreateView has built the binding: it loads
 * the note from the activity-scoped NoteViewModel2, seeds the language from it, fills the
 * dropdown, wires buttons and observes loading, failure and text LiveData. Every edit in the text
 * field is copied into the view model's editedText, which is what the copy button puts on the
 * clipboard.
 */
package com.renreria.notes.commonfragments.fragments

import app.analytics.AnalyticsHelper
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.renreria.notes.R
import com.renreria.notes.core.model.Note
import com.renreria.notes.uicommon.views.RenreriaDropdownChooser
import databinding.FragmentInkToTextRecognitionBinding
import extensions.setVisible
import language.LanguageCodeMapper
import notes.viewmodel.NoteViewModel2
import navigation.InkToTextViewModel

class InkToTextRecognitionFragment : Fragment() {

    private lateinit var inkToTextViewModel: InkToTextViewModel
    private lateinit var notesViewModel: NoteViewModel2

    private val analyticsHelper: AnalyticsHelper by lazy { AnalyticsHelper.getInstance() }

    /**
     * Read lazily on first use in onActivityCreated; a missing argument or a non-Long value makes
     * the cast throw.
     */
    private val selectedNoteId: Long by lazy { requireArguments().get(SELECTED_NOTE_KEY) as Long }
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private lateinit var selectedNote: Note

    private var _binding: FragmentInkToTextRecognitionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window requireNotNull
     * throws.
     */
    val binding: FragmentInkToTextRecognitionBinding get() = requireNotNull(_binding)

    private val languageSelectedListener = object : RenreriaDropdownChooser.OnItemSelectedListener {
        // A null name is ignored; otherwise the display name is mapped back to a code for the view
        // model and echoed as the dropdown's selection.
        override fun onItemSelected(position: Int, languageName: String?) {
            languageName?.let { name ->
                inkToTextViewModel.setLanguageCode(LanguageCodeMapper.toCode(resources, name))
                binding.noteLanguageDropdown.setSelectedItem(name)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.ittToolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.ittToolbar.title = getString(R.string.itt_toolbar_title)
        }

        // Scoped to the activity, so the note list is shared with other screens; the
        // InkToTextViewModel below is scoped to this fragment only.
        notesViewModel = ViewModelProvider(requireActivity()).get(NoteViewModel2::class.java)
        inkToTextViewModel = ViewModelProvider(this).get(InkToTextViewModel::class.java)
        // Throws if no note with this id exists.
        selectedNote = notesViewModel.getNote(selectedNoteId)!!
        inkToTextViewModel.setLanguageCode(selectedNote.languageCode)

        binding.noteLanguageDropdown.also {
            val codesAndLanguages = resources.obtainTypedArray(R.array.ink_to_text_recognition_languages)
            // Each array entry is itself a text array whose last element is the display name;
            // recycle runs in finally so the TypedArray is released even if reading fails.
            val languages = try {
                Array(codesAndLanguages.length()) { index ->
                    codesAndLanguages.getTextArray(index).last().toString()
                }
            } finally {
                codesAndLanguages.recycle()
            }
            it.setItems(languages)
            it.setOnItemSelectedListener(languageSelectedListener)
        }

        val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        binding.primaryButton.setOnClickListener {
            inkToTextViewModel.exportToSyveRia()
        }

        binding.secondaryButton.setOnClickListener {
            // Copies editedText, which holds the field's current content including user edits, and
            // then leaves the screen.
            val clip = ClipData.newPlainText(requireContext().packageName, inkToTextViewModel.editedText)
            clipboardManager.setPrimaryClip(clip)
            findNavController().popBackStack()
        }

        binding.loadingFailedOverlay.cancelButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.loadingFailedOverlay.retryButton.setOnClickListener {
            inkToTextViewModel.startConversion()
        }

        // setText fires the TextWatcher below, so editedText also follows text pushed from the
        // view model, not just typing.
        inkToTextViewModel.recognizedText.observe(viewLifecycleOwner) {
            binding.noteContent.setText(it)
        }

        // Observers are tied to viewLifecycleOwner, so they stop before onDestroyView clears the
        // binding they touch.
        inkToTextViewModel.isLoading.observe(viewLifecycleOwner) {
            setLoadingVisible(it)
        }

        inkToTextViewModel.isLoadingFailed.observe(viewLifecycleOwner) {
            setLoadingFailedVisible(it)
        }

        binding.noteContent.movementMethod = ScrollingMovementMethod()
        binding.noteContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                inkToTextViewModel.editedText = s.toString()
            }

            override fun afterTextChanged(s: Editable?) = Unit

        })

        AnalyticsHelper.getInstance().trackEvent("ITT Opened")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        // setHasOptionsMenu is needed for onOptionsItemSelected to receive the toolbar's up
        // button.
        _binding = FragmentInkToTextRecognitionBinding.bind(inflater.inflate(R.layout.fragment_ink_to_text_recognition, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigates back; every other item is also reported as handled.
        return when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
                return true
            }
            else -> true
        }
    }

    fun setLoadingFailedVisible(isVisible: Boolean) {
        binding.loadingFailedOverlay.overlay.setVisible(isVisible)
    }

    fun setLoadingVisible(isVisible: Boolean) {
        binding.loadingOverlay.setVisible(isVisible)
    }

    companion object {
        /**
         * Argument key that selectedNoteId reads.
         */
        private const val SELECTED_NOTE_KEY = "selectedNoteId"
        const val DEFAULT_VALUE = 0
        const val COMPANION_STUB = 0
    }
}
