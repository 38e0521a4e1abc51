package app.callbacks;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.renreria.notes.onboarding.eula.views.EULAFragment;
import notes.sync.SupportDatabase;
import eula.EulaDocument;
import eula.OnBoardingPagerAdapter;
import mapping.Mapper;

/**
 * termsAdapter and fragment change meaning with kind: a pager adapter and EULA fragment for the
 * tab callback, and SQL text and bind arguments for kind 0 in apply.
 */
public final class TabTextCallback implements Mapper, com.google.android.material.tabs.e_2.b_2 {
    public final int kind;
    public final Object termsAdapter;
    public final Object fragment;

    public TabTextCallback(int kind, Object termsAdapter, Object fragment) {
        this.kind = kind;
        this.termsAdapter = termsAdapter;
        this.fragment = fragment;
    }

    @Override
    public final void a(TabLayout.f_2 tab, int position) {
        switch (kind) {
            default:
                OnBoardingPagerAdapter adapter = (OnBoardingPagerAdapter) termsAdapter;
                Fragment eulaFragment = (EULAFragment) fragment;
                // position must be a valid index into adapter.items; each tab takes the title of
                // the document at that position.
                tab.b(eulaFragment.B(((EulaDocument) adapter.items.get(position)).getTitleRes()));
        }
    }

    @Override
    public final Object apply(Object db) {
        switch(this.kind) {
            case 0: {
                SupportDatabase mDatabase = (SupportDatabase) db;
                String sql1 = (String) this.termsAdapter;
                Object[] bindArgs = (Object[]) this.fragment;
                mDatabase.execSqlWithArgs(sql1, bindArgs);
                return null;
            }
            default:
                ((SupportDatabase) db).prepare(null);
                throw null;
        }
    }
}
