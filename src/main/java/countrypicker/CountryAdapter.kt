/*
 * Shows countries as single text rows and reports a tapped row's country through
 * onCountrySelected. The list is a public mutable field that callers fill, and the adapter does
 * not diff it itself. After changing it, a caller must notify the adapter, for instance by
 * dispatching a DiffUtil result built from CountryDiffCallback over the old and new lists.
 */
package countrypicker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renreria.nimbus.authentication.ui.signup.CountryPickerDialogFragment.Country
import com.renreria.notes.R

class CountryAdapter(
    @JvmField val onCountrySelected: (Country) -> Unit
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    @JvmField val countries = mutableListOf<Country>()

    class CountryViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        // The cast requires the layout's root to be a TextView, which also serves as the holder's
        // label.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.renreria_id_item_country, parent, false) as TextView
        return CountryViewHolder(view).apply {
            // The listener is set once per holder and reads adapterPosition at tap time, so it
            // follows whichever row the holder is bound to.
            view.setOnClickListener {
                onCountrySelected(countries[adapterPosition])
            }
        }
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.label.setText(countries[position].name)
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    class CountryDiffCallback(
            private val oldItems: List<Country>,
            private val newItems: List<Country>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Rows match by code. The same code with a new name counts as the same row with changed
         * contents, so DiffUtil reports a change instead of a removal and an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].code == newItems[newItemPosition].code
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Contents are compared with equals on Country.
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
