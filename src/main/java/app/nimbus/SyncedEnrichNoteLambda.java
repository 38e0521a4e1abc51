package app.nimbus;

import androidx.work.Data;

import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.NotePages;

@kf.e_2(c = "com.renreria.notes.services.NimbusService$syncedEnrichNoteWithHandwritingRecognition$2", f = "NimbusService.kt", l = {}, m = "invokeSuspend")
public final class SyncedEnrichNoteLambda extends kf.i_2 implements pf.l_2 {
    public final Note note;

    public final NotePages pages;

    public final NimbusService service;

    public final boolean saveData;

    // saveData is passed to enqueueTextRecognitionWork. It is not what the input data's save key
    // holds.
    public SyncedEnrichNoteLambda(Note note, NotePages notePages, NimbusService nimbusService, boolean z, if_.d_2<? super SyncedEnrichNoteLambda> completion) {
        super(1, (if_.d_2) completion);
        this.note = note;
        this.pages = notePages;
        this.service = nimbusService;
        this.saveData = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // A fresh instance per call, so concurrent calls never share a completion.
        if_.d_2 completion = (if_.d_2) obj;
        return new SyncedEnrichNoteLambda(this.note, this.pages, this.service, this.saveData, completion).invokeSuspend(ff.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        id.a_2.x(obj);
        Data.Builder dataBuilder = new Data.Builder();
        // The input carries the note id, the serialized page list and the note's language code.
        // The save key is always TRUE, whatever saveData is.
        ff.e_2[] pairArr = {
                new ff.e_2<>("input_data_note_id_key", this.note.getId()),
                new ff.e_2<>("input_data_note_page_list_key",
                        new y5.i_2().j(this.pages)),
                new ff.e_2<>("input_data_note_locale_key",
                        this.note.getLanguageCode()),
                new ff.e_2<>("input_data_save_data_key", Boolean.TRUE)
        };
        // The bound must equal the length of pairArr. A pair added without raising it never
        // reaches the input data.
        for (int i = 0; i < 4; i++) {
            ff.e_2 pair = pairArr[i];
            dataBuilder.b(pair.b, (String) pair.a);
        }
        Data inputData = dataBuilder.build();
        NimbusService.Companion companion = NimbusService.Companion;
        this.service.enqueueTextRecognitionWork(inputData, this.saveData);
        return ff.k_2.a;
    }
}
