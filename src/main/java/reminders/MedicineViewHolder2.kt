package reminders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cards.CardsAdapter
import ru.zenvenix.R

/** A row of the time table's medicine menu (CardsAdapter mode 3): its text is the action's title. */
class MedicineViewHolder2(@JvmField val host: CardsAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val binding = Binding(itemView.findViewById<TextView>(R.id.text)!!)

    class Binding(@JvmField val text: TextView)
}
