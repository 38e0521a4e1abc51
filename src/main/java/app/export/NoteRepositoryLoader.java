/*
 * Kotlin lazy initializer that fetches the NimbusService for the given context the first time
 * Exporter's getNoteRepository is called.
 */
package app.export;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import services.NimbusService;

public final class NoteRepositoryLoader extends Lambda<NimbusService> implements Function0<NimbusService> {
    public final Context context;

    public NoteRepositoryLoader(Context context) {
        // Arity zero matches Function0.
        super(0);
        this.context = context;
    }

    @Override
    public final NimbusService invoke() {
        return NimbusService.Companion.getInstance(context);
    }
}
