/*
 * View model for the detail image screen that turns intents into posted effects. A close intent
 * posts NoOpEvent, and a share intent posts a ShareLinkEvent carrying the share link from the
 * current state's model. onAction forwards to handleAction, which runs the base class onAction
 * before matching the intent.
 */
package app.detailimage;

import android.app.Application;
import app.sheet.BaseViewModel;
import detailimage.DetailImageState;
import ru.zenvenix.ui.models.DetailImageScreenPresentationModel;

public final class DetailImageViewModel extends BaseViewModel<DetailImageState, DetailImageIntent, DetailImageEvent> {
    /**
     * Must be assigned before a ShareIntent arrives, since handleAction dereferences it with no
     * check of its own.
     */
    public DetailImageState model;

    public DetailImageViewModel(Application application) {
        super(application);
    }

    public final void handleAction(DetailImageIntent detailImageIntent) {
        // The getClass() calls act as null checks: a null intent, or a null screen model on share,
        // throws NullPointerException before anything is posted.
        detailImageIntent.getClass();
        super.onAction(detailImageIntent);
        if (detailImageIntent instanceof CloseIntent) {
            postEffect(NoOpEvent.INSTANCE);
        } else if (detailImageIntent instanceof ShareIntent) {
            DetailImageScreenPresentationModel detailImageScreenPresentationModel = this.model.getModel();
            detailImageScreenPresentationModel.getClass();
            String linkForShare = detailImageScreenPresentationModel.getLinkForShare();
            postEffect(new ShareLinkEvent(linkForShare));
        }
    }

    @Override
    public final void onAction(DetailImageIntent viewAction) {
        handleAction(viewAction);
    }

}
