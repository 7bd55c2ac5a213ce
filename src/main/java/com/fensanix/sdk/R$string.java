/*
 * Maps string resource names to the IDs accepted by Context.getString and TextView.setText.
 * Capitalized keys come first and lower-case snake_case keys after; the first group runs in
 * declaration order, while the second breaks that order in places, so comparing IDs says nothing
 * about name or position.
 */
package com.fensanix.sdk;

public final class R$string {
    /**
     * The 23 capitalized keys take the unbroken run 2132082688 to 2132082710, in the order
     * declared.
     */
    public static int Agent_DisplayName_Deleted = 2132082688;
    public static int Camera_Access_Description = 2132082689;
    public static int Camera_Access_Restricted = 2132082690;
    public static int Camera_Access_Suggestion = 2132082691;
    public static int Camera_Access_Unavailable = 2132082692;
    public static int Chat_History_LoadMore = 2132082693;
    public static int Chat_System_Media_Preparing = 2132082694;
    public static int Chat_System_Media_Uploading = 2132082695;
    public static int Chat_System_NewMessages = 2132082696;
    public static int Client_Title = 2132082697;
    public static int Common_Open = 2132082698;
    public static int Common_Settings = 2132082699;
    public static int JV_SpecialMenu_Popup_ExportJournal = 2132082700;
    public static int Media_Access_Missing = 2132082701;
    public static int Media_Access_Suggestion = 2132082702;
    public static int Media_Picker_Camera = 2132082703;
    public static int Menu_Action_File = 2132082704;
    public static int Message_Deleted = 2132082705;
    public static int Message_Edited = 2132082706;
    public static int Message_Preview_Line = 2132082707;
    public static int Message_Sender_You = 2132082708;
    public static int PhotoLibrary_Access_NoAvailableImages = 2132082709;
    public static int PhotoLibrary_Access_Unavailable = 2132082710;
    public static int agent_name_default = 2132082747;
    public static int agent_name_you = 2132082748;
    /**
     * chat_input_status_contact_info is 2132082915 and chat_subtitle_placeholder 2132082916, both
     * above the four fields declared between them (2132082910 to 2132082914), so sorting these
     * fields by name does not sort them by ID.
     */
    public static int chat_input_status_contact_info = 2132082915;
    public static int chat_state_unavailable_discription = 2132082910;
    public static int chat_state_unavailable_title = 2132082911;
    public static int chat_subtitle_placeholder = 2132082916;
    public static int chat_system_contact_form_introduce_in_chat = 2132082912;
    public static int chat_system_contact_form_must_fill = 2132082913;
    public static int chat_system_contact_form_status_sent = 2132082914;
    public static int chat_system_disconnected = 2132082917;
    public static int chat_system_few_agents_typing = 2132082918;
    public static int chat_system_one_agent_typing = 2132082919;
    public static int chat_system_two_agents_typing = 2132082920;
    public static int chat_title_placeholder = 2132082921;
    /**
     * common_send (2132082966) is one below common_cancel (2132082967) though declared after
     * common_done (2132082969), another place where declaration order and ID order differ.
     */
    public static int common_cancel = 2132082967;
    public static int common_close = 2132082968;
    public static int common_done = 2132082969;
    public static int common_send = 2132082966;
    public static int common_understand = 2132082988;
    public static int common_unknown_error = 2132082989;
    public static int connection_state_connecting = 2132082991;
    public static int connection_state_disconnected = 2132082992;
    public static int connection_state_retry = 2132082993;
    public static int contact_form_email_placeholder = 2132082994;
    public static int contact_form_name_placeholder = 2132082995;
    public static int contact_form_phone_placeholder = 2132082996;
    public static int contact_form_status_sent = 2132082997;
    public static int download_status_error = 2132083078;
    public static int download_status_loading = 2132083079;
    public static int file_download_expired = 2132083138;
    public static int file_download_unavailable = 2132083139;
    public static int file_link_checking = 2132083140;
    public static int file_name_unknown = 2132083141;
    public static int file_transfer_disabled = 2132083142;
    public static int format_file_size_b = 2132083155;
    public static int format_file_size_kb = 2132083156;
    public static int format_file_size_mb = 2132083157;
    public static int input_message_placeholder = 2132083183;
    public static int jivo_business_messenger = 2132083186;
    /**
     * The seven media_upload and media_uploading IDs form the unbroken run 2132083244 to
     * 2132083250.
     */
    public static int media_upload_attachment_type_selecting_document = 2132083244;
    public static int media_upload_attachment_type_selecting_photo = 2132083245;
    public static int media_upload_select_an_attachment_type_title = 2132083246;
    public static int media_upload_sending_the_file = 2132083247;
    public static int media_uploading_common_error = 2132083248;
    public static int media_uploading_extraction_error = 2132083249;
    public static int media_uploading_too_large = 2132083250;
    public static int menu_action_copy = 2132083342;
    public static int menu_action_download = 2132083343;
    public static int message_download = 2132083344;
    public static int message_system_operator_accepted = 2132083345;
    public static int message_unsupported_media = 2132083346;
    public static int messages_label_bot = 2132083347;
    /**
     * These four IDs skip from 2132083438 to 2132083440, so the notification strings cannot be
     * walked by incrementing an ID.
     */
    public static int notification_channel_message_description = 2132083437;
    public static int notification_channel_message_name = 2132083438;
    public static int notification_message_text_format = 2132083440;
    public static int notification_message_title = 2132083441;
    public static int offline_message_placeholder = 2132083449;
    public static int options_copy = 2132083450;
    public static int options_delete = 2132083451;
    public static int options_resend = 2132083452;
    /**
     * The seven rate_form_ IDs take the unbroken run 2132083534 to 2132083540 in alphabetical
     * order.
     */
    public static int rate_form_comment_title = 2132083534;
    public static int rate_form_description = 2132083535;
    public static int rate_form_finish_description_bad = 2132083536;
    public static int rate_form_finish_description_good = 2132083537;
    public static int rate_form_finish_title = 2132083538;
    public static int rate_form_send = 2132083539;
    public static int rate_form_title = 2132083540;
    /**
     * status_missing_connection, suggest_check_internet_access and toast_copied_to_clipboard sit
     * at 2132083614, 2132083638 and 2132083658, gaps of 24 and 20, so neighbouring fields need not
     * have neighbouring IDs.
     */
    public static int status_missing_connection = 2132083614;
    public static int suggest_check_internet_access = 2132083638;
    public static int toast_copied_to_clipboard = 2132083658;
    public static int unsupported_message_description = 2132083666;
    public static int unsupported_message_postfix = 2132083667;
    public static int unsupported_message_title = 2132083668;
    /**
     * welcome_message_placeholder, 2132083672, is the highest string ID here; passing getString an
     * ID absent from the resource table throws Resources.NotFoundException.
     */
    public static int welcome_message_placeholder = 2132083672;
}
