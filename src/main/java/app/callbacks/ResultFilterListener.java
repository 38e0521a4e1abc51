package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renreria.nimbus.authentication.ui.signup.CountryPickerDialogFragment;

import java.util.ArrayList;

import app.ralbetro.DialogEvent;
import functions.BinaryFunction;
import mapping.ValueMapper;
import signup.CountryListViewModel;
import text.StringSearch;

/**
 * The class of owner depends on which method is called: a BinaryFunction for fragment results and
 * a CountryListViewModel for apply. The int argument is ignored.
 */
public final class ResultFilterListener implements ValueMapper, SwipeRefreshLayout.f_2, FragmentResultListener {
    public final Object owner;

    public ResultFilterListener(int i, Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        BinaryFunction listener = (BinaryFunction) this.owner;
        // A result without a dialog event under this key is dropped, and the listener is not
        // called.
        DialogEvent dialogEvent = (DialogEvent) bundle.getSerializable("com.renreria.notes.dialog.dialogEvent");
        if (dialogEvent != null) {
            listener.invoke(key, dialogEvent);
        }
    }

    @Override
    public final Object apply(Object obj) {
        CountryListViewModel countryListViewModel = (CountryListViewModel) this.owner;
        String filter = (String) obj;
        Iterable iterable = countryListViewModel.countries;
        ArrayList arrayList = new ArrayList();
        for (Object item : iterable) {
            CountryPickerDialogFragment.Country country = (CountryPickerDialogFragment.Country) item;
            // The third argument true requests a case-insensitive match on the country name.
            // Matches keep their original order in the new list.
            if (StringSearch.contains(country.name, filter, true)) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
