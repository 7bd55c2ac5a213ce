package detailimage

import app.sheet.ViewState
import ru.zenvenix.ui.models.DetailImageScreenPresentationModel

/**
 * The image gallery's state (DetailImageFragment): the product's pictures, the one opened and the share link. The view
 * model (its model field) and its factory (app.di6.ServiceFactory 17) hold the same object.
 */
internal class DetailImageState : ViewState() {
    var model: DetailImageScreenPresentationModel? = null
}
