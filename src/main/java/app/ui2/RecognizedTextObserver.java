/*
 * Handles each new recognized-text value for the ink-to-text fragment, keeping the text view, the
 * selected note and stored data in step. A null value is ignored, and a value already shown
 * changes nothing. Otherwise, if the view model holds no recognized text, the incoming value is
 * shown, set on the note and saved. If the view model does hold text, that text takes precedence
 * over the incoming value and is shown and saved only when it differs from the display. Any
 * non-null value hides the loading indicator.
 */
package app.ui2;

import android.widget.TextView;

import com.renreria.notes.commonfragments.fragments.InkToTextRecognitionFragment;
import com.renreria.notes.core.model.Note;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navigation.InkToTextViewModel;
import notes.viewmodel.NoteViewModel2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

    public final class RecognizedTextObserver extends Lambda implements Function1 {
        public final InkToTextRecognitionFragment fragment;

        public RecognizedTextObserver(InkToTextRecognitionFragment inkToTextRecognitionFragment) {
            super(1);
            this.fragment = inkToTextRecognitionFragment;
        }
    
        @Override
        public final Object invoke(Object o) {
            String str = (String) o;
            // A null value leaves the view, the note and the loading indicator untouched.
            if (str != null) {
                InkToTextRecognitionFragment fragment = this.fragment;
                int stub = InkToTextRecognitionFragment.COMPANION_STUB;
                // Comparing with the displayed text avoids rewriting the view and saving the note
                // again when the same value is delivered twice.
                if (!Intrinsics.areEqual(str, fragment.getBinding().recognizedTextView.getText().toString())) {
                    InkToTextViewModel inkToTextViewModel = fragment.inkToTextViewModel;
                    if (inkToTextViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("inkToTextViewModel");
                        throw null;
                    }
                    // Example: view model text empty, view showing "old", value "abc" gives "abc"
                    // shown and saved. View model text "xyz", view showing "old", value "abc"
                    // gives "xyz" shown and saved, and "abc" is discarded.
                    if (inkToTextViewModel.recognizedText.length() == 0) {
                        fragment.getBinding().recognizedTextView.setText(str);
                        Note selectedNote = fragment.selectedNote;
                        if (selectedNote == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedNote");
                            throw null;
                        }
                        selectedNote.setRecognizedText(str);
                        NoteViewModel2 notesViewModel = fragment.notesViewModel;
                        if (notesViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("notesViewModel");
                            throw null;
                        }
                        // The late-initialized note is checked again before the save, so
                        // updateNote receives the same note that was just updated.
                        Note noteToSave = fragment.selectedNote;
                        if (noteToSave == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedNote");
                            throw null;
                        }
                        NoteViewModel2.updateNote(notesViewModel, noteToSave, false, 4);
                    } else {
                        String shownText = fragment.getBinding().recognizedTextView.getText().toString();
                        InkToTextViewModel currentViewModel = fragment.inkToTextViewModel;
                        if (currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("inkToTextViewModel");
                            throw null;
                        }
                        // When the view already shows the view model's text, nothing is written,
                        // so a differing incoming value causes no extra save.
                        if (!Intrinsics.areEqual(shownText, currentViewModel.recognizedText)) {
                            TextView textView = fragment.getBinding().recognizedTextView;
                            InkToTextViewModel latestViewModel = fragment.inkToTextViewModel;
                            if (latestViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("inkToTextViewModel");
                                throw null;
                            }
                            textView.setText(latestViewModel.recognizedText);
                            Note selectedNote = fragment.selectedNote;
                            if (selectedNote == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedNote");
                                throw null;
                            }
                            selectedNote.setRecognizedText(latestViewModel.recognizedText);
                            NoteViewModel2 notesViewModel = fragment.notesViewModel;
                            if (notesViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("notesViewModel");
                                throw null;
                            }
                            Note noteToSave = fragment.selectedNote;
                            if (noteToSave == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedNote");
                                throw null;
                            }
                            NoteViewModel2.updateNote(notesViewModel, noteToSave, false, 4);
                        }
                    }
                }
                // This runs for every non-null value, even when nothing was rewritten, so the
                // loading indicator is always cleared once a value arrives.
                fragment.setLoadingVisible(false);
            }
            return Unit.INSTANCE;
        }
    }
