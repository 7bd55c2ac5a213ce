/*
 * Maps theme, text appearance and widget style names to the integer IDs that Activity.setTheme,
 * ContextThemeWrapper and TextViewCompat.setTextAppearance accept. The fields fall into families:
 * Base_, Base_V21_ and Base_V28_ text appearances, several Base_ themes, the Main_Theme_ themes,
 * plain TextAppearance_ entries and Widget_ styles. Each field is an independent integer; nothing
 * in this class links one family member to another.
 */
package com.fensanix.sdk;

public final class R$style {
    /**
     * AlertDialogTheme, 2132148226, is the lowest style ID here; it can be passed as the
     * themeResId argument of an AlertDialog.Builder constructor.
     */
    public static int AlertDialogTheme = 2132148226;
    /**
     * The Base_ text appearances take 2132148292 to 2132148302 in one run of eleven.
     */
    public static int Base_TextAppearance_JivoSDK_Body1 = 2132148292;
    public static int Base_TextAppearance_JivoSDK_Body2 = 2132148293;
    public static int Base_TextAppearance_JivoSDK_Button = 2132148294;
    public static int Base_TextAppearance_JivoSDK_Caption = 2132148295;
    public static int Base_TextAppearance_JivoSDK_Headline1 = 2132148296;
    public static int Base_TextAppearance_JivoSDK_Headline2 = 2132148297;
    public static int Base_TextAppearance_JivoSDK_Headline3 = 2132148298;
    public static int Base_TextAppearance_JivoSDK_Menu = 2132148299;
    public static int Base_TextAppearance_JivoSDK_Overline = 2132148300;
    public static int Base_TextAppearance_JivoSDK_Subtitle1 = 2132148301;
    public static int Base_TextAppearance_JivoSDK_Subtitle2 = 2132148302;
    /**
     * Base_Theme_JivoSDK and the Base_V23_, Base_V29_ and Base_V35_ themes are four separate
     * numbers (2132148324, 2132148425, 2132148445, 2132148446); nothing here selects among them by
     * API level, so code wanting one must name its field.
     */
    public static int Base_Theme_JivoSDK = 2132148324;
    /**
     * The Base_V21_ run, 2132148399 to 2132148409, has the same eleven names as the Base_ run,
     * while the Base_V28_ run below has ten, with no Menu entry.
     */
    public static int Base_V21_TextAppearance_JivoSDK_Body1 = 2132148399;
    public static int Base_V21_TextAppearance_JivoSDK_Body2 = 2132148400;
    public static int Base_V21_TextAppearance_JivoSDK_Button = 2132148401;
    public static int Base_V21_TextAppearance_JivoSDK_Caption = 2132148402;
    public static int Base_V21_TextAppearance_JivoSDK_Headline1 = 2132148403;
    public static int Base_V21_TextAppearance_JivoSDK_Headline2 = 2132148404;
    public static int Base_V21_TextAppearance_JivoSDK_Headline3 = 2132148405;
    public static int Base_V21_TextAppearance_JivoSDK_Menu = 2132148406;
    public static int Base_V21_TextAppearance_JivoSDK_Overline = 2132148407;
    public static int Base_V21_TextAppearance_JivoSDK_Subtitle1 = 2132148408;
    public static int Base_V21_TextAppearance_JivoSDK_Subtitle2 = 2132148409;
    public static int Base_V23_Theme_JivoSDK = 2132148425;
    public static int Base_V28_TextAppearance_JivoSDK_Body1 = 2132148433;
    public static int Base_V28_TextAppearance_JivoSDK_Body2 = 2132148434;
    public static int Base_V28_TextAppearance_JivoSDK_Button = 2132148435;
    public static int Base_V28_TextAppearance_JivoSDK_Caption = 2132148436;
    public static int Base_V28_TextAppearance_JivoSDK_Headline1 = 2132148437;
    public static int Base_V28_TextAppearance_JivoSDK_Headline2 = 2132148438;
    public static int Base_V28_TextAppearance_JivoSDK_Headline3 = 2132148439;
    public static int Base_V28_TextAppearance_JivoSDK_Overline = 2132148440;
    public static int Base_V28_TextAppearance_JivoSDK_Subtitle1 = 2132148441;
    public static int Base_V28_TextAppearance_JivoSDK_Subtitle2 = 2132148442;
    public static int Base_V29_Theme_JivoSDK = 2132148445;
    public static int Base_V35_Theme_JivoSDK = 2132148446;
    /**
     * JivoSDKTextAppearance (2132148604) and JivoSDKThemeSwitcher (2132148605) are declared before
     * the five JivoSDK_ fields yet carry higher IDs than all of them (2132148599 to 2132148603),
     * so declaration order is not ID order.
     */
    public static int JivoSDKTextAppearance = 2132148604;
    public static int JivoSDKThemeSwitcher = 2132148605;
    public static int JivoSDK_ChatBackground = 2132148599;
    public static int JivoSDK_ImageViewerTheme = 2132148600;
    public static int JivoSDK_IncomingBubbleBackground = 2132148601;
    public static int JivoSDK_OutgoingBubbleBackground = 2132148602;
    public static int JivoSDK_UnsupportedBubbleBackground = 2132148603;
    /**
     * Main_Theme_JivoSDK and its three variants run 2132148607 to 2132148610; Blue and Graphite
     * are separate IDs, so switching means passing a different field to Activity.setTheme, which
     * applies to views inflated afterwards and so is called before setContentView.
     */
    public static int Main_Theme_JivoSDK = 2132148607;
    public static int Main_Theme_JivoSDK_Blue = 2132148608;
    public static int Main_Theme_JivoSDK_ContactFormBackground = 2132148609;
    public static int Main_Theme_JivoSDK_Graphite = 2132148610;
    public static int NegativeButtonStyle = 2132148638;
    public static int PositiveButtonStyle = 2132148653;
    public static int ShapeAppearanceOverlay_JivoSDK_FileIcon = 2132148747;
    /**
     * TextAppearance_JivoSDK_ fields run 2132148858 to 2132148869, twelve in all: the eleven Base_
     * names plus Headline3_Main.
     */
    public static int TextAppearance_JivoSDK_Body1 = 2132148858;
    public static int TextAppearance_JivoSDK_Body2 = 2132148859;
    public static int TextAppearance_JivoSDK_Button = 2132148860;
    public static int TextAppearance_JivoSDK_Caption = 2132148861;
    public static int TextAppearance_JivoSDK_Headline1 = 2132148862;
    public static int TextAppearance_JivoSDK_Headline2 = 2132148863;
    public static int TextAppearance_JivoSDK_Headline3 = 2132148864;
    public static int TextAppearance_JivoSDK_Headline3_Main = 2132148865;
    public static int TextAppearance_JivoSDK_Menu = 2132148866;
    public static int TextAppearance_JivoSDK_Overline = 2132148867;
    public static int TextAppearance_JivoSDK_Subtitle1 = 2132148868;
    public static int TextAppearance_JivoSDK_Subtitle2 = 2132148869;
    /**
     * The 39 Widget_JivoSDK_ styles fill the unbroken run 2132149314 to 2132149352, ending with
     * Widget_JivoSDK_Toolbar; any of them can be passed as the defStyleRes argument of
     * obtainStyledAttributes.
     */
    public static int Widget_JivoSDK_AppBarLayout = 2132149314;
    public static int Widget_JivoSDK_Button_SendContactForm = 2132149315;
    public static int Widget_JivoSDK_Button_SendMessage = 2132149316;
    public static int Widget_JivoSDK_Button_SendRate = 2132149317;
    public static int Widget_JivoSDK_CardView_ConnectionState = 2132149318;
    public static int Widget_JivoSDK_Chip = 2132149319;
    public static int Widget_JivoSDK_ChipGroup_Buttons = 2132149320;
    public static int Widget_JivoSDK_CircularProgressIndicator_Connection = 2132149321;
    public static int Widget_JivoSDK_Image_FileIcon = 2132149322;
    public static int Widget_JivoSDK_Image_IncomingBubble_FileIcon = 2132149323;
    public static int Widget_JivoSDK_Image_OutgoingBubble_FileIcon = 2132149324;
    public static int Widget_JivoSDK_ImageBubble = 2132149325;
    public static int Widget_JivoSDK_JivoChatButton = 2132149326;
    public static int Widget_JivoSDK_ProgressBarStyle = 2132149327;
    public static int Widget_JivoSDK_TextInputEditText_ContactForm = 2132149328;
    public static int Widget_JivoSDK_TextInputEditText_Rating = 2132149329;
    public static int Widget_JivoSDK_TextInputEditText_TextInput = 2132149330;
    public static int Widget_JivoSDK_TextInputLayoutAppearance_ContactForm = 2132149331;
    public static int Widget_JivoSDK_TextInputLayoutAppearance_Rating = 2132149332;
    public static int Widget_JivoSDK_TextView_Connection_Retry = 2132149333;
    public static int Widget_JivoSDK_TextView_ConnectionState_Name = 2132149334;
    public static int Widget_JivoSDK_TextView_ImageBubble_Error = 2132149335;
    public static int Widget_JivoSDK_TextView_ImageBubble_Time = 2132149336;
    public static int Widget_JivoSDK_TextView_IncomingBubble_Action = 2132149337;
    public static int Widget_JivoSDK_TextView_IncomingBubble_AgentName = 2132149338;
    public static int Widget_JivoSDK_TextView_IncomingBubble_FileName = 2132149339;
    public static int Widget_JivoSDK_TextView_IncomingBubble_Message = 2132149340;
    public static int Widget_JivoSDK_TextView_IncomingBubble_Time = 2132149341;
    public static int Widget_JivoSDK_TextView_Label = 2132149342;
    public static int Widget_JivoSDK_TextView_OfflineMessage = 2132149343;
    public static int Widget_JivoSDK_TextView_OutgoingBubble_Action = 2132149344;
    public static int Widget_JivoSDK_TextView_OutgoingBubble_FileName = 2132149345;
    public static int Widget_JivoSDK_TextView_OutgoingBubble_Message = 2132149346;
    public static int Widget_JivoSDK_TextView_OutgoingBubble_Time = 2132149347;
    public static int Widget_JivoSDK_TextView_OutgoingImageBubble_Time = 2132149348;
    public static int Widget_JivoSDK_TextView_UnsupportedBubble_Description = 2132149349;
    public static int Widget_JivoSDK_TextView_UnsupportedBubble_Title = 2132149350;
    public static int Widget_JivoSDK_TextView_WelcomeMessage = 2132149351;
    public static int Widget_JivoSDK_Toolbar = 2132149352;
}
