/*
 * Sets EULA tab titles from the pager adapter's documents and serves as a Function that runs SQL
 * on a database. The two Object fields change their meaning with kind, so each path casts them to
 * the types it expects.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;

import androidx.arch.core.util.Function;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renreria.notes.onboarding.eula.views.EULAFragment;
import androidx.sqlite.db.SupportSQLiteDatabase;
import paging.EulaDocument;
import paging.OnBoardingPagerAdapter;

public final class TabTextCallback implements Function, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    /**
     * Holds the pager adapter when labelling tabs, or the SQL text when kind is 0 in apply.
     */
    public final Object termsAdapter;
    /**
     * Holds the EULA fragment when labelling tabs, or the bind-argument array when kind is 0 in
     * apply.
     */
    public final Object fragment;

    public TabTextCallback(int kind, Object termsAdapter, Object fragment) {
        this.kind = kind;
        this.termsAdapter = termsAdapter;
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (kind) {
            // Every kind takes this path, since it is the only case.
            default:
                OnBoardingPagerAdapter adapter = (OnBoardingPagerAdapter) termsAdapter;
                Fragment eulaFragment = (EULAFragment) fragment;
                // position indexes adapter.items directly, so it must be below the item count; the
                // title resource is resolved through the fragment.
                tab.setText(eulaFragment.getString(((EulaDocument) adapter.items.get(position)).getTitleRes()));
        }
    }

    @Override
    public final Object apply(Object db) {
        switch(this.kind) {
            case 0: {
                SupportSQLiteDatabase mDatabase = (SupportSQLiteDatabase) db;
                String sql1 = (String) this.termsAdapter;
                Object[] bindArgs = (Object[]) this.fragment;
                // The array values are bound to the placeholders in the SQL, and the Function
                // returns null.
                mDatabase.execSQL(sql1, bindArgs);
                return null;
            }
            default:
                ((SupportSQLiteDatabase) db).compileStatement(null);
                throw null;
        }
    }
}
