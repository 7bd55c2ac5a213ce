package consultationlist

import android.view.View
import com.quarovex.clean.domain.models.Consultation
import kotlinx.coroutines.flow.Flow
import zg.CardListSection

/** The consultations list's cards (ui.consultations.ConsultationsFragment): name and preview text; a tapped one comes out of [openDetails]. */
class ConsultationAdapter : CardListSection<Consultation>() {

    val openDetails: Flow<Consultation> get() = clicks

    fun submitList(list: List<Consultation>) = setItems(list)

    override fun title(item: Consultation): CharSequence = item.name

    override fun text(view: View, item: Consultation): CharSequence? = item.previewDescr
}
