/*
 * Holds the country picker dialog's views: the LinearLayout root, the clear icon, the list and the
 * search field. The root is a public field rather than behind getRoot, and there is no bind
 * method.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout renreria_id_dialog_country_picker.
 */
public final class RenreriaIdDialogCountryPickerBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchField;

    /**
     * The constructor's parameter names differ from the fields: signUpCountriesClearIv is stored
     * as clearButton, the recycler as recyclerView and the search text as searchField.
     */
    public RenreriaIdDialogCountryPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView signUpCountriesClearIv,
            @NonNull RecyclerView signUpCountriesRecycler, @NonNull EditText signUpCountriesSearchEt) {
        this.rootView = rootView;
        this.clearButton = signUpCountriesClearIv;
        this.recyclerView = signUpCountriesRecycler;
        this.searchField = signUpCountriesSearchEt;
    }
}
