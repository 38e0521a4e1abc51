package app.callbacks;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.d0_2;

import app.ralbetro.DialogButtonClick;
import app.ralbetro.DialogResultListener;
import checks.Checks;
import com.renreria.notes.MainActivity;
import com.renreria.notes.createnote.CreateNoteActivity;
import notes.sync.SupportDatabase;
import lambdas.Callback2;
import lambdas.Callback3;
import mapping.Mapper;

import java.io.Serializable;

/**
 * listener holds a different type per kind. In a it is Callback2 for 3, CreateNoteActivity for 2
 * and Callback3 otherwise; in apply it is SQL text for 0 and a MediaType otherwise.
 */
public final class DialogResultCallback implements Mapper, d0_2 {
    public final int kind;
    public final Object listener;

    public DialogResultCallback(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void a(String key, Bundle it) {
        switch(this.kind) {
            case 3: {
                Callback2 listener = (Callback2) this.listener;
                Serializable serializable = it.getSerializable("com.renreria.notes.dialog.dialogEvent");
                // A missing event, or one of another type, is dropped without calling the
                // listener.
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
                // Results for any other request key are ignored.
                if (!Checks.areEqual(key, "com.renreria.notes.dialog.imageAnnotation")) {
                    return;
                }

                // A positive click opens MainActivity in a new task and finishes this activity;
                // any other click leaves the activity open.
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
                Callback3 listener = (Callback3) this.listener;
                Serializable serializable = it.getSerializable("com.renreria.notes.dialog.renameDialogEvent");
                // A missing rename event throws IllegalArgumentException, while the input text is
                // passed on as read and may be null.
                DialogResultListener event = serializable instanceof DialogResultListener ? (DialogResultListener) serializable : null;
                if (event != null) {
                    listener.onResult(key, event, it.getString("com.renreria.notes.dialog.renameDialogInput"));
                    break;
                }

                throw new IllegalArgumentException("Required value was null.".toString());
            }
        }

    }

    @Override
    public final Object apply(Object it) {
        switch(this.kind) {
            case 0: {
                String sql = (String) this.listener;
                ((SupportDatabase) it).execSql(sql);
                return null;
            }
            default: {
                // The database argument is not used on this path.
                MediaType database = (MediaType) this.listener;
                database.onDatabaseAccess();
                return null;
            }
        }
    }
}
