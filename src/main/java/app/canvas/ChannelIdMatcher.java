/*
 * Tests a string against one clipboard selection's id as a one-argument Kotlin function.
 */
package app.canvas;

import clipboard.ClipboardSelection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Predicate that is true when the argument equals the selection's id.
 */
public final class ChannelIdMatcher extends Lambda implements Function1 {
    public final ClipboardSelection selection;

    public ChannelIdMatcher(ClipboardSelection selection) {
        super(1);
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to String, so any other type throws ClassCastException; a null
        // argument equals only a null id.
        return Boolean.valueOf(Intrinsics.areEqual((String) obj, selection.id));
    }
}
