package ui.export;

import pf.Function0;

import qf.Lambda;

// supplies ExportDialog's simple class name
public final class TagLookup extends Lambda implements Function0 {
    /**
     * Shared instance passed to a6.b_2.l for ExportDialog's logger delegate.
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
