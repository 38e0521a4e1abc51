/*
 * Coroutine body that packs one note's recognition input into WorkManager Data and passes it to
 * the service's enqueueRecognitionWork. invoke builds a new instance on the given continuation and
 * runs invokeSuspend at once, which never suspends and returns Unit. The Data carries the note id,
 * the page list serialized to JSON with Gson, the note's language code and a save entry.
 */
package app.nimbus;

import androidx.work.Data;

import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.NotePages;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import com.google.gson.Gson;
import services.NimbusService;
import kotlin.ResultKt;

@DebugMetadata(c = "com.renreria.notes.services.NimbusService$syncedEnrichNoteWithHandwritingRecognition$2", f = "NimbusService.kt", l = {}, m = "invokeSuspend")
public final class SyncedEnrichNoteLambda extends SuspendLambda implements Function1<Object, Object> {
    public final Note note;

    public final NotePages pages;

    public final NimbusService service;

    // Passed as the second argument to enqueueRecognitionWork, apart from the Data.
    public final boolean saveData;

    public SyncedEnrichNoteLambda(Note note, NotePages notePages, NimbusService nimbusService, boolean z, Continuation<? super SyncedEnrichNoteLambda> completion) {
        super(1, (Continuation) completion);
        this.note = note;
        this.pages = notePages;
        this.service = nimbusService;
        this.saveData = z;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation completion = (Continuation) obj;
        return new SyncedEnrichNoteLambda(this.note, this.pages, this.service, this.saveData, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result received on resume is thrown here, before any Data is built.
        ResultKt.throwOnFailure(obj);
        Data.Builder dataBuilder = new Data.Builder();
        // The input_data_save_data_key entry is Boolean.TRUE on every call, whatever saveData
        // holds.
        Pair[] pairArr = {
                new Pair<>("input_data_note_id_key", this.note.getId()),
                new Pair<>("input_data_note_page_list_key",
                        new Gson().toJson(this.pages)),
                new Pair<>("input_data_note_locale_key",
                        this.note.getLanguageCode()),
                new Pair<>("input_data_save_data_key", Boolean.TRUE)
        };
        // The bound 4 equals the number of pairs; adding a key means raising it too. put throws
        // IllegalArgumentException for a value type Data does not accept.
        for (int i = 0; i < 4; i++) {
            Pair pair = pairArr[i];
            dataBuilder.put((String) pair.getFirst(), pair.getSecond());
        }
        // build throws IllegalStateException once the serialized Data exceeds WorkManager's
        // 10240-byte limit, which a long page list in JSON can reach.
        Data inputData = dataBuilder.build();
        NimbusService.Companion companion = NimbusService.Companion;
        this.service.enqueueRecognitionWork(inputData, this.saveData);
        return Unit.INSTANCE;
    }
}
