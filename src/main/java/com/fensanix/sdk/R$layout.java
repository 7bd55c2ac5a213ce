/*
 * Maps layout names to the IDs that LayoutInflater.inflate and Activity.setContentView take.
 */
package com.fensanix.sdk;

public final class R$layout {
    public static int activity_image_viewer = 2131623965;
    public static int activity_jivo_chat = 2131623966;
    /**
     * The sixteen dg_item_ layouts fill the unbroken run 2131624028 to 2131624043, in the same
     * alphabetical order as their names; each ID is distinct, so each can serve as a key for its
     * layout.
     */
    public static int dg_item_agent_file = 2131624028;
    public static int dg_item_agent_image = 2131624029;
    public static int dg_item_agent_text = 2131624030;
    public static int dg_item_client_file = 2131624031;
    public static int dg_item_client_image = 2131624032;
    public static int dg_item_client_text = 2131624033;
    public static int dg_item_contact_form = 2131624034;
    public static int dg_item_event = 2131624035;
    public static int dg_item_fallback = 2131624036;
    public static int dg_item_loading = 2131624037;
    public static int dg_item_offline_message = 2131624038;
    public static int dg_item_rating = 2131624039;
    public static int dg_item_unsupported = 2131624040;
    public static int dg_item_uploading_file = 2131624041;
    public static int dg_item_uploading_image = 2131624042;
    public static int dg_item_welcome_message = 2131624043;
    public static int fragment_jivo_chat = 2131624096;
    public static int item_attached_file = 2131624132;
    public static int jivo_button = 2131624250;
}
