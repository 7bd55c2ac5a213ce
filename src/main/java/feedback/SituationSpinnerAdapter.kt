package feedback

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.quarovex.valueobject.FeedbackSituation

/** The feedback form's situation spinner: each situation by its name, in [layout] (a text view). */
class SituationSpinnerAdapter(context: Context, layout: Int) : ArrayAdapter<FeedbackSituation>(context, layout) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        named(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        named(super.getDropDownView(position, convertView, parent), position)

    private fun named(view: View, position: Int) = view.also { (it as TextView).text = getItem(position)?.name }
}
