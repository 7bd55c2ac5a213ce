package menu;

/**
 * What a menu row shows at its end (MenuItemModel.type): TextItem, ButtonItem, SwitcherItem,
 * PaymentCardItem in app.ui.models.
 */
public abstract class MenuItemType {
}
