/*
 * A predicate function that reports whether a settings list item is the QA entry by comparing its
 * id with R.id.settings_qa. The settings fragment removes matching items when developer options
 * are off.
 */
package app.ui2;

import com.renreria.notes.R;
import listitem.ListItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

    public final class IsQaSettingFilter extends Lambda implements Function1 {
        public static final IsQaSettingFilter INSTANCE = new IsQaSettingFilter();

        public IsQaSettingFilter() {
            super(1);
        }
    
        @Override
        public final Object invoke(Object o) {
            ListItem listItem = (ListItem) o;
            boolean z = true;
            String id = "it";
            Intrinsics.checkNotNullParameter(listItem, id);
            // Example: an item whose id equals settings_qa yields true; any other id yields false.
            if (listItem.getId() != R.id.settings_qa) {
                z = false;
            }
            return Boolean.valueOf(z);
        }
    }
