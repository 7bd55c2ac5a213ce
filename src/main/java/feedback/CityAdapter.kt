package feedback

import android.content.Context
import android.widget.ArrayAdapter
import com.quarovex.valueobject.FeedbackSubject

/** The feedback form's subject spinner: each subject by its name, in [layout]. */
class CityAdapter(context: Context, layout: Int) : ArrayAdapter<FeedbackSubject>(context, layout)
