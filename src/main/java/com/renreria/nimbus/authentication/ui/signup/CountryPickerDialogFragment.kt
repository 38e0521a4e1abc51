/*
 * Shows the countries passed in its arguments as a pickable list and hands the chosen one to its
 * target fragment. onCreate loads the parcelled list into a CountryListViewModel. onCreateView
 * binds three required views and throws if any is missing. onViewCreated then wires the adapter,
 * two view-model observers, the clear button and a search text watcher. Typed text goes into
 * viewModel.searchQuery, while emailFlow goes to a FragmentObserver holding the adapter, and
 * passwordFlow drives the clear button.
 */
package com.renreria.nimbus.authentication.ui.signup

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.renreria.notes.R
import countrypicker.CountryAdapter
import signup.CountryListViewModel
import signup.FragmentObserver
import databinding.RenreriaIdDialogCountryPickerBinding

class CountryPickerDialogFragment : DialogFragment() {

    lateinit var binding: RenreriaIdDialogCountryPickerBinding

    lateinit var viewModel: CountryListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CountryListViewModel::class.java)
        // With no arguments or no list under COUNTRY_LIST_ARGS, the view model gets an empty list.
        viewModel.countries = arguments?.getParcelableArrayList<Country>(COUNTRY_LIST_ARGS) ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the returned view is the layout's own root.
        val view = inflater.inflate(R.layout.renreria_id_dialog_country_picker, null, false)
        // Id of the view that is looked up next, reported if it is missing
        var missingId = R.id.signUpCountriesClearIv
        val clearButton = view.findViewById<ImageView>(R.id.signUpCountriesClearIv)
        if (clearButton != null) {
            missingId = R.id.signUpCountriesRecycler
            val recyclerView = view.findViewById<RecyclerView>(R.id.signUpCountriesRecycler)
            if (recyclerView != null) {
                missingId = R.id.signUpCountriesSearchEt
                val searchField = view.findViewById<EditText>(R.id.signUpCountriesSearchEt)
                if (searchField != null) {
                    // The cast requires the layout root to be a LinearLayout, otherwise a
                    // ClassCastException is thrown here.
                    val root = view as LinearLayout
                    binding = RenreriaIdDialogCountryPickerBinding(root, clearButton, recyclerView, searchField)
                    return root
                }
            }
        }
        // missingId names the first lookup that failed; for example, if the clear button is found
        // but the recycler is not, the message names signUpCountriesRecycler.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // On a tap, the target fragment must implement OnCountrySelectedListener or the cast
        // throws; it is told the country before the dialog is dismissed.
        val adapter = CountryAdapter { country ->
            val listener: OnCountrySelectedListener = targetFragment as OnCountrySelectedListener
            listener.onCountrySelected(country)
            dismiss()
        }

        (binding.recyclerView as RecyclerView).adapter = adapter

        viewModel.emailFlow.observe(viewLifecycleOwner, FragmentObserver(0, adapter))

        // The clear button is shown only while there is search text.
        viewModel.passwordFlow.observe(viewLifecycleOwner, {
            // A null or false value hides the button.
            binding.clearButton.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        (binding.clearButton as ImageView).setOnClickListener {
            (binding.searchField as EditText).text.clear()
        }

        (binding.searchField as EditText).addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, including the clear button's clear(), which sends an empty
                // query.
                viewModel.searchQuery.value = s.toString()
            }

        })
    }

    /**
     * Parcelled as code then name; createFromParcel must read them in that same order.
     */
    data class Country(val code: String, val name: String): Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
                // Null strings read back as empty strings.
                override fun createFromParcel(parcel: Parcel) = Country(
                    parcel.readString() ?: "",
                    parcel.readString() ?: ""
                )

                override fun newArray(size: Int): Array<Country?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Zero means the parcel carries no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
        }
    }

    interface OnCountrySelectedListener {
        fun onCountrySelected(country: Country)
    }

    companion object {
        /**
         * The caller puts an ArrayList of Country under this key in the fragment's arguments.
         */
        const val COUNTRY_LIST_ARGS = "countriesListArgs"

    }
}
