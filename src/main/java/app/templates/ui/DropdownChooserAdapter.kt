/*
 * A list adapter for a dropdown chooser that shows each string in the platform's one-line row and
 * colors the row that matches the chooser's current text as selected.
 */
package app.templates.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renreria.notes.R
import com.renreria.notes.uicommon.views.RenreriaDropdownChooser

internal class DropdownChooserAdapter(private val items: kotlin.Array<String>, private val chooser: RenreriaDropdownChooser, context: Context) : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val itemText = view.findViewById<TextView>(android.R.id.text1)
        itemText.text = items[position]
        // The match is exact, so every duplicate item is colored as selected; the color is set on
        // every call because a recycled row would otherwise keep its previous color.
        val textColorId = if (chooser.text == items[position]) {
            R.color.dropdown_chooser_selected_list_item_color
        } else {
            R.color.dropdown_chooser_not_selected_list_item_color
        }
        itemText.setTextColor(ContextCompat.getColor(context, textColorId))
        return view
    }
}
