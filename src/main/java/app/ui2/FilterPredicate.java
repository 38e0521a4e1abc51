/*
 * Adapts a Kotlin one-argument function that returns Boolean to a java.util.function Predicate, so
 * it can be passed to calls such as removeIf.
 */
package app.ui2;

import app.document.MutableEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.function.Predicate;

public final class FilterPredicate
    implements Predicate {
        /**
         * Selects the switch branch. Every branch calls the same function; they differ only in
         * which class's static field is read first.
         */
        public final int kind;
        public final Function1 predicate;

        public FilterPredicate(int kind, Function1 predicate) {
            this.kind = kind;
            this.predicate = predicate;
        }

        @Override
        public final boolean test(Object p0) {
            int i = this.kind;
            Function1 predicate = this.predicate;
            switch (i) {
                case 0: {
                    int stub = SettingsBaseFragment.COMPANION_STUB;
                    Intrinsics.checkNotNullParameter(predicate, "$tmp0");
                    // The result is unboxed as Boolean. A function that returns another type fails
                    // with ClassCastException, and a null result fails with NullPointerException.
                    return (Boolean) predicate.invoke(p0);
                }
                case 1: {
                    int stub = MutableEvent.COMPANION_STUB;
                    Intrinsics.checkNotNullParameter(predicate, "$tmp0");
                    return (Boolean) predicate.invoke(p0);
                }
                default: {
                    Intrinsics.checkNotNullParameter(predicate, "$tmp0");
                    return (Boolean) predicate.invoke(p0);
                }
            }
        }
    }
