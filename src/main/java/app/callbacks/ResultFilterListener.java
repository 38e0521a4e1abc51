/*
 * Adapts one object to two roles. As a fragment-result listener, it reads a DialogEvent from the
 * result bundle and passes it, with the request key, to a Function2. As a Function, it filters a
 * country list by name. Only the role that matches owner's runtime class works; the other fails
 * with ClassCastException at the cast.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentResultListener;

import com.renreria.nimbus.authentication.ui.signup.CountryPickerDialogFragment;

import java.util.ArrayList;

import app.ralbetro.DialogEvent;
import signup.CountryListViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * The class of owner depends on which method is called: a Function2 for fragment results and
 * a CountryListViewModel for apply. The int argument is ignored.
 */
public final class ResultFilterListener implements Function, FragmentResultListener {
    public final Object owner;

    public ResultFilterListener(int i, Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        Function2 listener = (Function2) this.owner;
        // The bundle key is fixed, so results with no DialogEvent under it are dropped by the null
        // check below.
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
            // Case-insensitive substring match: the filter "an" keeps both "Canada" and "ANDORRA".
            if (StringsKt.contains(country.getName(), filter, true)) {
                arrayList.add(item);
            }
        }
        // Returns a new list in the original order; countries itself is left unchanged.
        return arrayList;
    }
}
