/*
 * Shows a non-cancelable dialog with a text field and returns events and text to the caller as
 * fragment results under the request key taken from its arguments. InputDialogLauncher.show
 * creates the fragment with an arguments bundle and shows it tagged with that key. If a fragment
 * with that tag already exists, show instead posts DIALOG_ALREADY_DISPLAYED together with the
 * current text. onCreateDialog builds the Material dialog from the arguments and gives the initial
 * text and the length limit to a DialogShowListener. validateInput updates the
 * remaining-characters counter and the positive button, and onDismiss posts DIALOG_DISMISSED.
 */
package com.renreria.notes.uicommon.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renreria.notes.R;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.ralbetro.DialogEvent;
import app.ralbetro.DialogResultListener;
import app.ralbetro.DialogShowListener;
import app.ralbetro.ResultListener;

import ui.dialog.DialogClickDispatcher;
import ui.dialog.NegativeClickDispatcher;

public final class InputDialogFragment extends DialogFragment {
	public static final int ZERO_VALUE = 0;

	/**
	 * Read by the launcher, notifyResult and updateCounter, and set to null in onDismiss, so each
	 * reader checks for null.
	 */
	public EditText inputField;
	public TextView counterView;

	public LinkedHashMap viewCache = new LinkedHashMap();

	/**
	 * Shared event value that validateInput posts with the text whenever the input is not blank.
	 */
	public static final class ValidInputEvent implements DialogResultListener {
		public static final ValidInputEvent instance = new ValidInputEvent();
	}

	/**
	 * writeToParcel writes the flag and then the message, and createFromParcel reads them in the
	 * same order; the two must stay in step.
	 */
	public final static class ValidationResult implements Parcelable {
		public final boolean valid;
		public final String message;

		public ValidationResult(boolean valid, String message) {
			this.valid = valid;
			this.message = message;
		}

		public static final Parcelable.Creator<ValidationResult> CREATOR = new ValidationResultCreator();

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel out, int flags) {
			// The flag is stored as 1 or 0 and read back as true for any non-zero int.
			out.writeInt(valid ? 1 : 0);
			out.writeString(message);
		}

		public static final class ValidationResultCreator implements Parcelable.Creator<ValidationResult> {
			@Override
			public final ValidationResult createFromParcel(Parcel parcel) {
				return new ValidationResult(parcel.readInt() != 0, parcel.readString());
			}

			@Override
			public final ValidationResult[] newArray(int size) {
				return new ValidationResult[size];
			}
		}
	}

	/*
	 * Removes characters outside the allowed Unicode categories (letters, marks, numbers,
	 * punctuation, separators, format characters, surrogates and whitespace) from text
	 * before it is added to the EditText.
	 */
	public static final class CharacterFilter implements InputFilter {
		public final Regex pattern = new Regex("[^\\p{L}\\p{M}\\p{N}\\p{P}\\p{Z}\\p{Cf}\\p{Cs}\\s]");

		@Override
		public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			if (source == null) {
				return null;
			}

			// Only the inserted range start..end is checked; the text already in dest is not
			// looked at.
			CharSequence input = source.subSequence(start, end);
			boolean containsInvalidChar = pattern.containsMatchIn(input);

			// Returning null keeps the source as typed; otherwise only its allowed characters are
			// returned, for example "a" followed by a control character such as U+0007 is inserted
			// as just "a".
			if (containsInvalidChar) {
				// The result is a plain String, so any spans on the inserted text are dropped.
				return pattern.replace(source.subSequence(start, end), "");
			}
			return null;
		}
	}

	public static final class InputDialogLauncher {

		public static void show(
			FragmentManager fragmentManager,
			String requestKey,
			String requestKeyInputValidation,
			String title,
			String positiveButtonLabel,
			String negativeButtonLabel,
			String inputText,
			Integer maxCharacter
		) {
			// A fragment found under this tag means a dialog for the key is already showing,
			// because new dialogs are shown with requestKey as their tag.
			Fragment fragment = fragmentManager.findFragmentByTag(requestKey);
			if (fragment != null) {
				Pair[] pairArr = new Pair[2];
				// These keys match the ones used by sendResult, so one listener can read both;
				// here the input is stored as the Editable itself, not as a String.
				pairArr[0] = new Pair("com.renreria.notes.dialog.renameDialogEvent", DialogEvent.DIALOG_ALREADY_DISPLAYED);
				// When the tagged fragment is of another type, the posted input is null.
				InputDialogFragment inputDialogFragment = fragment instanceof InputDialogFragment ? (InputDialogFragment) fragment : null;
				EditText editText = inputDialogFragment != null ? inputDialogFragment.inputField : null;
				pairArr[1] = new Pair("com.renreria.notes.dialog.renameDialogInput", editText != null ? editText.getText() : null);
				fragmentManager.setFragmentResult(requestKey, BundleKt.bundleOf(pairArr));
				if (requestKeyInputValidation != null) {
					InputDialogFragment newInputDialogFragment = (InputDialogFragment) fragment;
					// Registers a ResultListener for the existing dialog on its parent manager
					// under requestKey, tied to that fragment's lifecycle; it replaces any
					// listener already set for that key.
					newInputDialogFragment.getParentFragmentManager().setFragmentResultListener(requestKey, fragment, new ResultListener(newInputDialogFragment, 1));
					return;
				}
				return;
			}

			InputDialogFragment frag = new InputDialogFragment();
			// A null maxCharacter is stored as null, and onCreateDialog's getInt then falls back
			// to the R.integer.maxChars resource.
			frag.setArguments(BundleKt.bundleOf(
				new Pair("com.renreria.notes.dialog.requestKey", requestKey),
				new Pair("com.renreria.notes.dialog.requestKeyInputValidation", requestKeyInputValidation),
				new Pair("com.renreria.notes.dialog.title", title),
				new Pair("com.renreria.notes.dialog.positiveButtonLabel", positiveButtonLabel),
				new Pair("com.renreria.notes.dialog.negativeButtonLabel", negativeButtonLabel),
				new Pair("com.renreria.notes.dialog.inputText", inputText),
				new Pair("com.renreria.notes.dialog.maxCharacters", maxCharacter)
			));
			frag.show(fragmentManager, requestKey);
		}
	}

	/**
	 * Posts the current field text as a String, or null when the field or its text is missing.
	 */
	public static void notifyResult(InputDialogFragment inputDialogFragment, DialogResultListener dialogEvent) {
		Editable it;
		EditText editText = inputDialogFragment.inputField;
		inputDialogFragment.sendResult(dialogEvent, (editText == null || (it = editText.getText()) == null) ? null : it.toString());
	}

	/**
	 * Does nothing when there are no arguments or no request key; otherwise the result goes to the
	 * parent fragment manager.
	 */
	public final void sendResult(DialogResultListener dialogEvent, String inputText) {
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			String string = bundle.getString("com.renreria.notes.dialog.requestKey");
			if (string != null) {
				FragmentKt.setFragmentResult(this, string, BundleKt.bundleOf(
						new Pair("com.renreria.notes.dialog.renameDialogEvent", dialogEvent),
						new Pair("com.renreria.notes.dialog.renameDialogInput", inputText)
				));
			}
		}
	}

	public final void updateCounter(String text, boolean isValid) {
		// Before the dialog exists, or when it is not an AlertDialog, the button is left as it is
		// but the counter text is still set.
		AlertDialog alertDialog = getDialog() instanceof AlertDialog ? (AlertDialog) getDialog() : null;
		View view = (alertDialog != null ? alertDialog.getButton(DialogInterface.BUTTON_POSITIVE) : null);
		if (view != null) {
			view.setEnabled(isValid);
		}
		TextView textView = this.counterView;
		if (textView != null) {
			textView.setText(text);
		}
	}

	public final void validateInput(Editable s, int maxChar) {
		// A null or whitespace-only input is invalid: the positive button is disabled and no
		// result is sent.
		boolean isValid = (s != null) && (!StringsKt.isBlank(s));
		// Example: with maxChar 50 and "hello", charAmount is 45 and the plural label is used;
		// with 49 characters it is 1 and character_one is used.
		int charAmount = maxChar - (s != null ? s.length() : 0);
		boolean isPlural = charAmount != 1;

		String label = !isPlural ? getString(R.string.character_one) : getString(R.string.character_many);

		String counterText = (charAmount + " " + label + " " + getString(R.string.remaining));
		updateCounter(counterText, isValid);

		if (isValid) {
			sendResult(ValidInputEvent.instance, s != null ? s.toString() : null);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog cannot be closed with back or an outside touch, only with its buttons.
		setCancelable(false);

		String requestKeyInputValidation = null;
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			requestKeyInputValidation = bundle.getString("com.renreria.notes.dialog.requestKeyInputValidation");
		}
		if (requestKeyInputValidation != null) {
			// Listens on the validation key through the parent manager, bound to this fragment's
			// lifecycle so it stops when the fragment is destroyed.
			getParentFragmentManager().setFragmentResultListener(requestKeyInputValidation, this, new ResultListener(this, 0));
		}
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		viewCache.clear();
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Must run before the fields are set to null, because notifyResult reads the current text
		// from inputField.
		notifyResult(this, DialogEvent.DIALOG_DISMISSED);
		this.inputField = null;
		this.counterView = null;
	}

	@Override
	public final Dialog onCreateDialog(Bundle bundle) {
		Bundle bundle2 = this.getArguments();
		String arg_title = bundle2 != null ? bundle2.getString("com.renreria.notes.dialog.title") : null;
		// The title and the positive label are required and throw IllegalArgumentException when
		// missing; the negative label is optional and leaves out that button.
		if (arg_title == null) {
			throw new IllegalArgumentException("Required value was null.".toString());
		}
		Bundle bundle3 = this.getArguments();
		String positiveButtonLabel = bundle3 != null ? bundle3.getString("com.renreria.notes.dialog.positiveButtonLabel") : null;
		if (positiveButtonLabel == null) {
			throw new IllegalArgumentException("Required value was null.".toString());
		}
		Bundle bundle4 = this.getArguments();
		String negativeButtonLabel = bundle4 != null ? bundle4.getString("com.renreria.notes.dialog.negativeButtonLabel") : null;
		Bundle bundle5 = this.getArguments();
		// maxChars is null only when there are no arguments at all.
		Integer maxChars = bundle5 != null ? Integer.valueOf(bundle5.getInt("com.renreria.notes.dialog.maxCharacters", getResources().getInteger(R.integer.maxChars))) : null;
		if (maxChars == null) {
			throw new IllegalArgumentException("Required value was null.".toString());
		}
		int maxChar = maxChars.intValue();
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.AppThemeOverlay_Dialog_Rename);
		builder.setTitle(arg_title);
		builder.setPositiveButton(positiveButtonLabel, new DialogClickDispatcher(1, this));
		if (negativeButtonLabel != null) {
			builder.setNegativeButton(negativeButtonLabel, new NegativeClickDispatcher(1, this));
		}
		// The view is inflated without a parent because the dialog places it into its own
		// container through setView.
		View view = LayoutInflater.from(builder.getContext()).inflate(R.layout.input_dialog_layout, null, false);
		builder.setView(view);
		// initial input text, taken from the arguments only when no state is being restored
		String text = null;
		// savedInstanceState is non-null on recreation, so the argument text is passed to the show
		// listener only the first time.
		if (bundle == null) {
			Bundle bundle6 = this.getArguments();
			if (bundle6 != null) {
				text = bundle6.getString("com.renreria.notes.dialog.inputText");
			}
		}
		Dialog build = builder.create();
		Window window = build.getWindow();
		if (window != null) {
			window.clearFlags(8 | 131072);
			window.setSoftInputMode(4);
		}
		// The show listener receives the initial text, which may be null, and the length limit.
		build.setOnShowListener(new DialogShowListener(this, text, maxChar));
		return build;
	}
}
