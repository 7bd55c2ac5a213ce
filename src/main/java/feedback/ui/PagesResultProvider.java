/*
 * Provider whose kind, set by the constructor used, picks the product: kind 0 wraps the source's
 * Campaign in a CampaignPagesResult, kind 1 wraps its List in a ScreenshotListAdapter.
 */
package feedback.ui;

import feedback.shared.sdk.api.network.entities.Campaign;
import feedback.shared.sdk.api.network.entities.CampaignPagesResult;
import inject.Dependencies;
import suppliers.Provider2;
import app.core2.CommonHelpers;
import providers.ActivityRef;

import java.util.List;

public final class PagesResultProvider implements Provider2 {
    public final int kind;
    public final ActivityRef source;

    public PagesResultProvider(ActivityRef source) {
        this.kind = 1;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Reads source afresh on each call, so every get returns a new wrapper.
        switch (this.kind) {
            case 0:
                Campaign campaign = (Campaign) this.source.get();
                return new CampaignPagesResult(campaign);
            default:
                List list = (List) this.source.get();
                return new ScreenshotListAdapter(list);
        }
    }

    public PagesResultProvider(CommonHelpers helpers, Dependencies source) {
        this.kind = 0;
        this.source = source;
    }
}
