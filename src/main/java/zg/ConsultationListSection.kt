package zg

import android.view.View
import com.quarovex.valueobject.Consultation

/** The consultations (articles) of the home screen. */
class ConsultationListSection : CardListSection<Consultation>() {
    override fun title(item: Consultation): CharSequence = item.name
    override fun text(view: View, item: Consultation): CharSequence? = item.previewDescr
}
