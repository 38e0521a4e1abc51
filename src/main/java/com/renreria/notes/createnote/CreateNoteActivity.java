/*
 * Entry activity for the create-note action: it examines each incoming intent and either forwards
 * to MainActivity or shows a one-button dialog. An intent that is not the CREATE_NOTE action, or
 * that was replayed from history, opens the main screen. One carrying clip data shows the
 * unsupported-image-annotation message, and the activity stays open until the dialog result
 * arrives. Any other intent opens MainActivity on the createnote URI. Both onCreate and
 * onNewIntent go through handleIntent, and window transitions are always suppressed.
 */
package com.renreria.notes.createnote;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.renreria.notes.MainActivity;
import com.renreria.notes.R;

import app.ralbetro.MessageDialogFragment;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CreateNoteActivity extends AppCompatActivity {

    public CreateNoteActivity() {
        new LinkedHashMap<>();
    }

    public final void handleIntent(Intent intent) {
        // Launches replayed from the recents list only open the main screen.
        if (!Intrinsics.areEqual("org.chromium.arc.intent.action.CREATE_NOTE", intent != null ? intent.getAction() : null)
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            // A null intent also lands here, because its action compares as null and the flag
            // check is then skipped.
            Intent makingMainIntent = Intent.makeMainActivity(new ComponentName(this, MainActivity.class));
            makingMainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(makingMainIntent);
            finish();
            return;
        }
        // Clip data means content was attached, so the activity is not finished here; the fragment
        // result listener registered in onCreate finishes it once the dialog returns.
        if (intent.getClipData() != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            MessageDialogFragment.DialogLauncher.INSTANCE.showWithResources(this, supportFragmentManager, "com.renreria.notes.dialog.imageAnnotation", R.string.create_note_image_annotation_not_supported_title, R.string.create_note_image_annotation_not_supported_message, android.R.string.ok, null, null, null);
            return;
        }
        Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse("notesapp://notes.example/createnote"), this, MainActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent1);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The app theme is applied only when this activity is the root of its task, and it is set
        // before super.onCreate so that the created window uses it.
        if (isTaskRoot()) {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        getSupportFragmentManager().setFragmentResultListener("com.renreria.notes.dialog.imageAnnotation", this, (requestKey, result) -> finish());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void overridePendingTransition(int inAnim, int outAnim) {
        // Whatever animations are requested, both are replaced by 0, which disables them.
        super.overridePendingTransition(0, 0);
    }
}
