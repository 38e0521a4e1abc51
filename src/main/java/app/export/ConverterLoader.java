/*
 * Supplies the NoteFileStorage for a context when asked. Exporter wraps it in a Kotlin lazy, so
 * invoke runs once, on the first getConverter call.
 */
package app.export;

import android.content.Context;

import app.document.NoteFileStorage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConverterLoader extends Lambda<NoteFileStorage> implements Function0<NoteFileStorage> {
    public final Context context;

    public ConverterLoader(Context context) {
        // Zero is the arity of the Kotlin Lambda base, matching Function0.
        super(0);
        this.context = context;
    }

    @Override
    public final NoteFileStorage invoke() {
        return (NoteFileStorage) NoteFileStorage.Companion.get(context);
    }
}
