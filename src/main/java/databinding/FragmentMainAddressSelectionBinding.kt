package databinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.button.ButtonWithIconView
import ru.zenvenix.ui.utils.design_components.rows.AddressInputRowView
import ru.zenvenix.ui.utils.design_components.telvoria_control.TelvoriaControlView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** The views of fragment_main_address_selection that MainAddressSelectionFragment binds by hand. */
internal class FragmentMainAddressSelectionBinding(
    val rootView: LinearLayout,
    val addNewAddressButton: ButtonWithIconView,
    val addressRow: AddressInputRowView,
    val deliveryType: TelvoriaControlView,
    val emptyState: ConstraintLayout,
    val emptyStateButton: ButtonView,
    val emptyStateDescription: TextView,
    val itemsList: RecyclerView,
    val toolbar: ToolbarView,
)
