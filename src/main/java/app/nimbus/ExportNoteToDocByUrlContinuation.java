/*
 * Saved state for a suspended export of a note to a document on NimbusService, keeping the note,
 * callback and service between suspensions. On resume it stores the value, marks label and calls
 * fetchRecognizedTitle with itself as the continuation.
 */
package app.nimbus;

import services.NimbusService;
import app.errors.MessageException;
import kotlin.ResultKt;
import com.renreria.notes.core.model.Note;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 803, 807 }, m = "exportNoteToDocByUrl")
public final class ExportNoteToDocByUrlContinuation extends ContinuationImpl {
    public Note note;
    public Function1 callback;
    public NimbusService service;
    public Object result;
    public int label;
    public final NimbusService owner;

    public ExportNoteToDocByUrlContinuation(NimbusService owner, Continuation<? super ExportNoteToDocByUrlContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the suspension point kept in the
        // low bits survives.
        this.label |= Integer.MIN_VALUE;
        // Only MessageException is caught; any other exception passes through invokeSuspend
        // untouched.
        try {
            return owner.fetchRecognizedTitle(null, null, this);
        } catch (MessageException e) {
            // Rethrown unchanged, as the Kotlin frame would; Java only wants it declared.
            ResultKt.throwOnFailure(ResultKt.createFailure(e));
            // Not reached, since throwOnFailure throws for the failure value built just above.
            return null;
        }
    }
}
