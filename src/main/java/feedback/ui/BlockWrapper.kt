package feedback.ui

import android.view.View
import feedback.shared.sdk.api.network.entities.Page

/**
 * A block of a form page that is no field: the row of the page's buttons ([model]: the page whose
 * buttons it holds, [view]: the row). A button of it leads the page flow on (CampaignFlow.navigate), and
 * a SHOW transform that names the block's id shows or hides it (CampaignFlow.updateBlockVisibility).
 */
class BlockWrapper(val model: Page, val view: View?)
