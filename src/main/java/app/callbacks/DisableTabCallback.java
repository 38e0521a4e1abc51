/*
 * Configures pager tabs so they cannot be clicked, and serves as a small Function over statements,
 * auth errors and filter text, where each kind casts its input to a different type.
 */
package app.callbacks;

import androidx.arch.core.util.Function;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Iterator;
import java.util.List;

import authentication.AuthMessage;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DisableTabCallback implements Function, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public DisableTabCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (kind) {
            // Both branches disable the tab view in the same way; kind only tells the two pagers
            // apart.
            case 5:
                // tab of the WhatsNewFragment pager
                tab.view.setEnabled(false);
                break;
            default:
                // tab of the OnBoardingPagesFragment pager
                tab.view.setEnabled(false);
        }
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 2:
                // Boxes the number of rows that the UPDATE or DELETE changed.
                return ((SupportSQLiteStatement) input).executeUpdateDelete();
            case 3: {
                List<AuthMessage> errors = (List<AuthMessage>) input;
                Iterator<AuthMessage> iterator = errors.iterator();

                // first error that carries a message
                AuthMessage firstError = null;
                while (iterator.hasNext()) {
                    AuthMessage it = iterator.next();
                    // A messageRes of 0 counts as no message; for resources [0, 42, 7] the loop
                    // stops at 42.
                    if (it.messageRes != 0) {
                        firstError = it;
                        break;
                    }
                }

                // An empty list, or one whose entries all hold 0, yields 0.
                return firstError != null ? firstError.messageRes : 0;
            }
            default: {
                String filter = (String) input;
                // True for any non-empty filter, e.g. "a"; a null filter throws
                // NullPointerException.
                return filter.length() > 0;
            }
        }
    }
}
