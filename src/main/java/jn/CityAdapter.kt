package jn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.City
import fp.SelectableAdapter

/** The cities to choose from; the tapped one is checked. */
class CityAdapter : SelectableAdapter<CityAdapter.ViewHolder>() {

    private var cities: List<City> = emptyList()

    fun setCityClickListener(listener: ClickListener) {
        clickListener = listener
    }

    fun setCities(cities: List<City>?) {
        this.cities = cities.orEmpty()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): City = cities[position]

    override fun getItemCount(): Int = cities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.progb_item_city, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = cities[position].name
        holder.name.isChecked = position == selectedPosition
        holder.itemView.setOnClickListener { select(holder.bindingAdapterPosition) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: CheckedTextView = view.findViewById<CheckedTextView>(R.id.name)!!
    }
}
