package ui.export;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// supplies ExportDialog's simple class name
public final class TagLookup extends Lambda implements Function0 {
    /**
     * Shared instance passed to LazyKt.lazy for ExportDialog's logger delegate.
     */
    public static final TagLookup INSTANCE = new TagLookup();

    public TagLookup() {
        super(0);
    }

    @Override
    public final Object invoke(){
        String name = ExportDialog.class.getSimpleName();
        return name;
    }
}
