/*
 * Holds the suspended state of castToCloudDocuments in NotesServicesUtils.Companion so the
 * function can resume where it stopped. Across a suspension its fields keep the transform, the
 * list of cloud documents being built, the iterator over notes and the current note, while label
 * records the resume point.
 */
package app.notes.sync;

import com.renreria.notes.core.model.Note;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.renreria.notes.services.utils.NotesServicesUtils$Companion", f = "NotesServicesUtils.kt", l = { 21 }, m = "castToCloudDocuments")
public final class CastToCloudDocumentsContinuation extends ContinuationImpl {
    public boolean checked;
    public Object result;
    public final NotesServicesUtils.Companion this$0;
    public Function2 transform;
    public ArrayList cloudDocuments;
    public Iterator iterator;
    public int label;
    public Note note;

    public CastToCloudDocumentsContinuation(NotesServicesUtils.Companion companion, Continuation<? super CastToCloudDocumentsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = companion;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Stores the value the awaited call produced before the function is entered again.
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.castToCloudDocuments(null, false, null, this);
    }
}
