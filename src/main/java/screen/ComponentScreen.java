package screen;

import banners.BonusStateFlowSource;

import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;

import app.navigation3.c0_2;

public final class ComponentScreen extends AppNavigator implements ScreenContract {
    public final c0_2 owner;

    /**
     * owner is handed to the superclass and also kept in this class's own field.
     */
    public ComponentScreen(BonusStateFlowSource sbf, NavigationViewModel navigationViewModel, c0_2 owner) {
        super(sbf, navigationViewModel, owner);
        this.owner = owner;
    }
}
