/*
 * Dependency-injection factory whose get() builds one of three objects, chosen by kind. Kind 0
 * comes from the first constructor and returns the popup or bottom-sheet screen that matches the
 * campaign type. Other kinds come from the second constructor, which reuses the same three
 * provider fields for different dependencies.
 */
package feedback.ui;

import android.content.Context;

import app.di.FormModule;
import feedback.shared.sdk.api.network.entities.Campaign;
import feedback.shared.sdk.api.network.entities.CampaignType;

public final class FormProvider implements dagger.internal.Factory {
    // Selects which object get() builds.
    public final int kind;
    public final javax.inject.Provider popupFactory;
    public final javax.inject.Provider bottomSheetFactory;
    public final ii.d_2 source;

    public FormProvider(FormModule module, ii.d_2 campaign, javax.inject.Provider popupFactory, javax.inject.Provider bottomSheetFactory) {
        this.kind = 0;
        this.source = campaign;
        this.popupFactory = popupFactory;
        this.bottomSheetFactory = bottomSheetFactory;
    }

    @Override
    public final Object get() {
        // Any kind other than 0 and 1 falls to the default branch and builds an InquirySession.
        switch (this.kind) {
            case 0:
               {
                Campaign campaign = (Campaign) this.source.a;
                hi.a_2 popup = ii.b_2.a(popupFactory);
                hi.a_2 bottomSheet = ii.b_2.a(bottomSheetFactory);
                CampaignType type = campaign.getType();
                Object screen;
                // Only POPUP and BOTTOM_SHEET produce a screen; any other type calls tn.e_2.c(),
                // and get() then returns null.
                switch (type) {
                    case POPUP:
                        screen = popup.get();
                        break;
                    case BOTTOM_SHEET:
                        screen = bottomSheet.get();
                        break;
                    default:
                        tn.e_2.c();
                        return null;
                }
                return (FeedbackScreen) screen;
            }
            case 1:
               {
                var param = new HeaderItem();
                // For kind 1 the provider fields hold an ItemFactory, a SettingsStore and a
                // Context source, not the screen factories their names suggest.
                param.itemFactory = (ItemFactory) popupFactory.get();
                param.settingsStore = (SettingsStore) bottomSheetFactory.get();
                param.context = ((Context) this.source.a);
                return param;
            }
            default:
               {
                return new InquirySession((SettingsStore) popupFactory.get(), (LogListenerHolder) bottomSheetFactory.get(), ((String) this.source.a));
            }
        }
    }

    public FormProvider(ii.d_2 dependencies, ii.d_2 dependencies2, ii.d_2 dependencies3, int i) {
        this.kind = i;
        this.popupFactory = dependencies;
        this.bottomSheetFactory = dependencies2;
        this.source = dependencies3;
    }
}
