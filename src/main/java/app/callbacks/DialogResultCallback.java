/*
 * Routes fragment dialog results and small database Functions through one class chosen by kind.
 * onFragmentResult reads the event that the dialog stored in the result Bundle and either forwards
 * it to a Kotlin function or, for the image-annotation dialog, reopens the main screen. apply runs
 * a fixed SQL string or opens a transaction on the held RoomDatabase.
 */
package app.callbacks;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentResultListener;

import app.ralbetro.DialogButtonClick;
import app.ralbetro.DialogResultListener;
import com.renreria.notes.MainActivity;
import com.renreria.notes.createnote.CreateNoteActivity;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * listener holds a different type per kind. In onFragmentResult it is a Function2 for 3,
 * CreateNoteActivity for 2 and a Function3 otherwise; in apply it is SQL text for 0 and a
 * RoomDatabase otherwise.
 */
public final class DialogResultCallback implements Function, FragmentResultListener {
    public final int kind;
    public final Object listener;

    public DialogResultCallback(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onFragmentResult(String key, Bundle it) {
        switch(this.kind) {
            case 3: {
                Function2 listener = (Function2) this.listener;
                // getSerializable gives null when the key is absent, and the instanceof test also
                // turns a value of another type into null, so the listener is skipped in both
                // cases.
                Serializable serializable = it.getSerializable("com.renreria.notes.dialog.dialogEvent");
                DialogButtonClick event = serializable instanceof DialogButtonClick ? (DialogButtonClick) serializable : null;
                if (event != null) {
                    listener.invoke(key, event);
                }
                break;
            }
            case 2: {
                CreateNoteActivity activity = (CreateNoteActivity) this.listener;
                Serializable serializable = it.getSerializable("com.renreria.notes.dialog.dialogEvent");
                DialogButtonClick event = serializable instanceof DialogButtonClick ? (DialogButtonClick) serializable : null;
                // Results under any other request key are dropped before the button is looked at.
                if (!Intrinsics.areEqual(key, "com.renreria.notes.dialog.imageAnnotation")) {
                    return;
                }

                // Only a positive click starts the main activity in a new task and finishes this
                // one; any other click leaves the editor open.
                if (event == DialogButtonClick.POSITIVE_CLICK) {
                    Intent intent = Intent.makeMainActivity(new ComponentName(activity, MainActivity.class));
                    // FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(268435456);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            }
            default: {
                Function3 listener = (Function3) this.listener;
                Serializable serializable = it.getSerializable("com.renreria.notes.dialog.renameDialogEvent");
                DialogResultListener event = serializable instanceof DialogResultListener ? (DialogResultListener) serializable : null;
                if (event != null) {
                    // The rename input is passed as read and may be null when the Bundle holds no
                    // such string.
                    listener.invoke(key, event, it.getString("com.renreria.notes.dialog.renameDialogInput"));
                    break;
                }

                // A missing or wrongly typed rename event raises IllegalArgumentException instead
                // of calling the listener.
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        }

    }

    @Override
    public final Object apply(Object it) {
        switch(this.kind) {
            case 0: {
                String sql = (String) this.listener;
                ((SupportSQLiteDatabase) it).execSQL(sql);
                // The statement runs only for its side effect, so the Function always yields null.
                return null;
            }
            default: {
                RoomDatabase database = (RoomDatabase) this.listener;
                // The transaction is only begun here; nothing in this method ends it.
                database.beginTransaction();
                return null;
            }
        }
    }
}
