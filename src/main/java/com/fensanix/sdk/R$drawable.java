/*
 * Maps drawable names to the integer IDs that ContextCompat.getDrawable and
 * ImageView.setImageResource accept. It is a plain holder of public static non-final int fields
 * with no methods, so any code in the process can reassign a field, and callers see whatever value
 * it holds when they read it.
 */
package com.fensanix.sdk;

/**
 * Drawable IDs use the 0x7F08 prefix. The 70 jivo_sdk_ entries run without gaps from 2131231272 to
 * 2131231341, but vic_chat_not_available and vic_fensanix_logo sit at 2131231448 and 2131231449.
 * Refer to each drawable by its field, never by an offset from another ID.
 */
public final class R$drawable {
    public static int jivo_sdk_bg_appbar = 2131231272;
    public static int jivo_sdk_bg_attached_icon = 2131231273;
    public static int jivo_sdk_bg_badge = 2131231274;
    public static int jivo_sdk_bg_banner = 2131231275;
    public static int jivo_sdk_bg_bitmap_appbar = 2131231276;
    public static int jivo_sdk_bg_choice_chip = 2131231277;
    public static int jivo_sdk_bg_cursor = 2131231278;
    public static int jivo_sdk_bg_dg_item_fallback = 2131231279;
    public static int jivo_sdk_bg_form = 2131231280;
    public static int jivo_sdk_bg_incoming_bubble = 2131231281;
    public static int jivo_sdk_bg_outgoing_bubble = 2131231282;
    public static int jivo_sdk_bg_outgoing_file = 2131231283;
    public static int jivo_sdk_bg_tag = 2131231284;
    public static int jivo_sdk_bg_text_input = 2131231285;
    public static int jivo_sdk_bg_time = 2131231286;
    /**
     * The emoji _selector IDs (2131231287 to 2131231291) and the vic_emoji_ IDs (2131231312 to
     * 2131231321) are separate resources; code choosing between a selector and a fixed icon must
     * name the field it wants.
     */
    public static int jivo_sdk_emoji_bad_normal_selector = 2131231287;
    public static int jivo_sdk_emoji_bad_selector = 2131231288;
    public static int jivo_sdk_emoji_good_normal_selector = 2131231289;
    public static int jivo_sdk_emoji_good_selector = 2131231290;
    public static int jivo_sdk_emoji_normal_selector = 2131231291;
    public static int jivo_sdk_ic_avatar_bot = 2131231292;
    public static int jivo_sdk_ic_bg_appbar = 2131231293;
    public static int jivo_sdk_ic_notification_small = 2131231294;
    /**
     * The star and thumb selectors (2131231295 to 2131231297) likewise differ from the
     * vic_star_rate_ and vic_thumb_ icons at 2131231335 to 2131231340.
     */
    public static int jivo_sdk_star_rate_selector = 2131231295;
    public static int jivo_sdk_thumb_down_selector = 2131231296;
    public static int jivo_sdk_thumb_up_selector = 2131231297;
    public static int jivo_sdk_vic_arrow_24dp = 2131231298;
    public static int jivo_sdk_vic_audio = 2131231299;
    public static int jivo_sdk_vic_avatar_empty = 2131231300;
    public static int jivo_sdk_vic_btn_send = 2131231301;
    public static int jivo_sdk_vic_bubble = 2131231302;
    public static int jivo_sdk_vic_clip = 2131231303;
    public static int jivo_sdk_vic_clip_disabled = 2131231304;
    public static int jivo_sdk_vic_clip_normal = 2131231305;
    /**
     * Suffixes such as _10, _24 and _36 belong to the field name only; the ID value carries no
     * size, so each size needs its own field.
     */
    public static int jivo_sdk_vic_close_10 = 2131231306;
    public static int jivo_sdk_vic_close_24 = 2131231307;
    public static int jivo_sdk_vic_connected_24 = 2131231308;
    public static int jivo_sdk_vic_connecting_24 = 2131231309;
    public static int jivo_sdk_vic_disconnected_24 = 2131231310;
    public static int jivo_sdk_vic_done = 2131231311;
    public static int jivo_sdk_vic_emoji_bad = 2131231312;
    public static int jivo_sdk_vic_emoji_bad_disabled = 2131231313;
    public static int jivo_sdk_vic_emoji_bad_normal = 2131231314;
    public static int jivo_sdk_vic_emoji_bad_normal_disabled = 2131231315;
    public static int jivo_sdk_vic_emoji_good = 2131231316;
    public static int jivo_sdk_vic_emoji_good_disabled = 2131231317;
    public static int jivo_sdk_vic_emoji_good_normal = 2131231318;
    public static int jivo_sdk_vic_emoji_good_normal_disabled = 2131231319;
    public static int jivo_sdk_vic_emoji_normal = 2131231320;
    public static int jivo_sdk_vic_emoji_normal_disabled = 2131231321;
    public static int jivo_sdk_vic_error = 2131231322;
    public static int jivo_sdk_vic_error_24 = 2131231323;
    public static int jivo_sdk_vic_error_36 = 2131231324;
    public static int jivo_sdk_vic_file = 2131231325;
    public static int jivo_sdk_vic_image = 2131231326;
    public static int jivo_sdk_vic_logo = 2131231327;
    /**
     * The four message status icons take 2131231328 to 2131231331, one per status name, and code
     * mapping a status to an icon must list each field.
     */
    public static int jivo_sdk_vic_message_status_delivered = 2131231328;
    public static int jivo_sdk_vic_message_status_error = 2131231329;
    public static int jivo_sdk_vic_message_status_sending = 2131231330;
    public static int jivo_sdk_vic_message_status_sent = 2131231331;
    public static int jivo_sdk_vic_placeholder_image = 2131231332;
    public static int jivo_sdk_vic_received_24 = 2131231333;
    public static int jivo_sdk_vic_sent_24 = 2131231334;
    public static int jivo_sdk_vic_star_rate_24 = 2131231335;
    public static int jivo_sdk_vic_star_rate_disabled_24 = 2131231336;
    public static int jivo_sdk_vic_thumb_down_32 = 2131231337;
    public static int jivo_sdk_vic_thumb_down_disabled_32 = 2131231338;
    public static int jivo_sdk_vic_thumb_up_32 = 2131231339;
    public static int jivo_sdk_vic_thumb_up_disabled_32 = 2131231340;
    public static int jivo_sdk_vic_video = 2131231341;
    /**
     * These two IDs lie 107 above the last jivo_sdk_ entry (2131231448 minus 2131231341), so a
     * loop bounded by the jivo_sdk_ run never reaches them.
     */
    public static int vic_chat_not_available = 2131231448;
    public static int vic_fensanix_logo = 2131231449;
}
