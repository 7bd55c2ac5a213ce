/*
 * Maps view and menu-item names to IDs that findViewById, View.getId and MenuItem.getItemId work
 * with. The fields are non-final, and Java accepts only constant expressions as switch case
 * labels, so code comparing an incoming ID with them needs if-else rather than switch.
 */
package com.fensanix.sdk;

public final class R$id {
    /**
     * action_ IDs are not contiguous: action_copy is 2131427418 and action_download 2131427424, a
     * gap of 6, so no range check can tell whether an ID is one of them.
     */
    public static int action = 2131427394;
    public static int action_copy = 2131427418;
    public static int action_download = 2131427424;
    public static int action_file = 2131427426;
    public static int action_photo = 2131427500;
    public static int action_send_logs = 2131427511;
    public static int agentName = 2131427539;
    public static int appbar = 2131427553;
    public static int attachedFile = 2131427565;
    public static int avatar = 2131427574;
    public static int badge = 2131427578;
    public static int banner = 2131427579;
    public static int bubble = 2131427640;
    public static int button = 2131427641;
    public static int buttons = 2131427650;
    public static int cancel = 2131427656;
    public static int cardView = 2131427660;
    public static int chat = 2131427697;
    public static int close = 2131427717;
    public static int comment = 2131427727;
    public static int commentLayout = 2131427728;
    public static int connectingView = 2131427736;
    public static int connectionRetry = 2131427737;
    public static int connectionState = 2131427738;
    public static int connectionStateName = 2131427739;
    public static int contactFormPlaceholder = 2131427744;
    public static int content = 2131427746;
    public static int controls = 2131427751;
    public static int description = 2131427796;
    /**
     * R$id.error (2131427877) and R$color.error (2131099857) share a name but hold different
     * numbers, so passing the wrong class's field still compiles yet findViewById finds no match.
     */
    public static int error = 2131427877;
    public static int fileName = 2131428060;
    public static int fileSize = 2131428061;
    public static int icon = 2131428144;
    /**
     * The icon_ values are 2131428150 for first, 2131428156 second, 2131428157 third, 2131428151
     * fourth and 2131428149 fifth, so code walking them in order must list the fields rather than
     * add to a base ID.
     */
    public static int icon_fifth = 2131428149;
    public static int icon_first = 2131428150;
    public static int icon_fourth = 2131428151;
    public static int icon_second = 2131428156;
    public static int icon_third = 2131428157;
    public static int image = 2131428161;
    public static int imageView = 2131428162;
    public static int inputText = 2131428183;
    public static int label = 2131428242;
    public static int layout = 2131428297;
    public static int mediaContainer = 2131428391;
    public static int menuActions = 2131428407;
    public static int message = 2131428409;
    public static int messageContainer = 2131428410;
    public static int offline = 2131428491;
    public static int picture = 2131428549;
    public static int placeholder = 2131428551;
    public static int progress = 2131428579;
    public static int progressBar = 2131428580;
    public static int rating = 2131428598;
    public static int recyclerView = 2131428617;
    public static int sendBtn = 2131428716;
    public static int sendUserInfo = 2131428717;
    public static int status = 2131428766;
    public static int statusContainer = 2131428767;
    public static int time = 2131428838;
    public static int title = 2131428841;
    public static int toolbar = 2131428852;
    public static int uploadState = 2131429006;
    public static int userEmail = 2131429008;
    public static int userName = 2131429009;
    public static int userPhone = 2131429010;
    public static int welcome = 2131429051;
}
