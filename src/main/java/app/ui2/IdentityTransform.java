/*
 * An identity function over list items, used as the default transform in the settings fragment. It
 * returns its argument unchanged after a null check.
 */
package app.ui2;

import listitem.ListItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

    public final class IdentityTransform extends Lambda implements Function1 {
        public static final IdentityTransform INSTANCE = new IdentityTransform();

        public IdentityTransform() {
            super(1);
        }
    
        @Override
        public final Object invoke(Object o) {
            // An argument that is not a ListItem fails this cast with ClassCastException.
            ListItem listItem = (ListItem) o;
            Intrinsics.checkNotNullParameter(listItem, "it");
            return listItem;
        }
    }
