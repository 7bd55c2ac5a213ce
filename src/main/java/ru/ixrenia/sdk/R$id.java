/*
 * Holds a flat table of named int identifiers, one public static field each, that callers read by
 * name. No method works on the table. Each field gets its value when the class is first
 * initialized, and every later read goes straight to that field. The fields are not final, so they
 * are not compile-time constants: readers resolve them at run time against this class, they cannot
 * be used as switch case labels, and any code may assign a new value that every later reader then
 * sees. Neither the order of declaration nor the digits inside a name tell you the numeric order
 * of the values, so look each identifier up by its field name.
 */
package ru.ixrenia.sdk;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so the implicit public
 * one allows instances, but an instance holds no state because every field is static and shared by
 * all readers.
 */
public final class R$id {
  /**
   * This first group of fields is not in numeric order with the rest: action_container is
   * 2131427416, yet BLACK further down is 2131427329. Code must not infer a value's size or
   * neighbours from where its field is declared.
   */
  public static int action_container = 2131427416;

  public static int action_divider = 2131427423;

  public static int action_image = 2131427433;

  public static int action_text = 2131427517;

  public static int actions = 2131427520;

  /**
   * async (2131427564), blocking (2131427590) and forever (2131428085) are separate fields with
   * unrelated values, so code that compares against one of them must name that exact field.
   */
  public static int async = 2131427564;

  public static int blocking = 2131427590;

  /**
   * cancel_button (2131427658), confirm_button (2131427735) and dialog_button (2131427803) are far
   * apart, so a range test cannot group them as buttons.
   */
  public static int cancel_button = 2131427658;

  public static int chronometer = 2131427703;

  public static int dialog_button = 2131427803;

  public static int forever = 2131428085;

  public static int icon = 2131428144;

  /**
   * line1 is 2131428308 and line3 is 2131428309, which are consecutive, so no value lies between
   * them and no line2 field exists; a reference to R$id.line2 would not compile.
   */
  public static int line1 = 2131428308;

  public static int line3 = 2131428309;

  /**
   * normal (2131428481) and NORMAL (2131427344) differ only in letter case. Java treats them as
   * two fields with two values, so passing one where the other is expected yields a different
   * identifier with no compile error.
   */
  public static int normal = 2131428481;

  public static int notification_background = 2131428486;

  public static int notification_main_column = 2131428488;

  public static int notification_main_column_container = 2131428489;

  public static int right_icon = 2131428631;

  public static int right_side = 2131428632;

  /**
   * tag_transition_group, tag_unhandled_key_event_manager and tag_unhandled_key_listeners hold
   * 2131428806 to 2131428808. The other tag_ fields declared further down hold 2131428795 to
   * 2131428809, so the values of one name family are spread across two places in the class.
   */
  public static int tag_transition_group = 2131428806;

  public static int tag_unhandled_key_event_manager = 2131428807;

  public static int tag_unhandled_key_listeners = 2131428808;

  public static int text = 2131428810;

  public static int text2 = 2131428811;

  public static int time = 2131428838;

  public static int title = 2131428841;

  /**
   * view_tree_lifecycle_owner is 2131429041, and the other view_tree_ fields declared near the end
   * hold 2131429042 to 2131429044, so this family too is split between the two groups of fields.
   */
  public static int view_tree_lifecycle_owner = 2131429041;

  /**
   * BLACK through BOTTOM_START hold 2131427329 to 2131427332, but EXTRA_BOLD jumps to 2131427336.
   * The upper-case values therefore have gaps, so adding an offset to one of them cannot reliably
   * reach another.
   */
  public static int BLACK = 2131427329;

  public static int BOLD = 2131427330;

  public static int BOTTOM_END = 2131427331;

  public static int BOTTOM_START = 2131427332;

  public static int EXTRA_BOLD = 2131427336;

  public static int EXTRA_LIGHT = 2131427337;

  public static int LIGHT = 2131427340;

  public static int MEDIUM = 2131427341;

  public static int NORMAL = 2131427344;

  /**
   * NO_DEBUG is 2131427345, and SEMI_BOLD is 2131427347, which skips 2131427346. SHOW_ALL,
   * SHOW_PATH and SHOW_PROGRESS follow as the consecutive run 2131427349 to 2131427351.
   */
  public static int NO_DEBUG = 2131427345;

  public static int SEMI_BOLD = 2131427347;

  public static int SHOW_ALL = 2131427349;

  public static int SHOW_PATH = 2131427350;

  public static int SHOW_PROGRESS = 2131427351;

  public static int THIN = 2131427355;

  public static int TOP_END = 2131427356;

  public static int TOP_START = 2131427357;

  /**
   * The numbered accessibility_custom_action fields follow the spelling of their names, not the
   * number in them: _0 is 2131427362, _1 is 2131427363, _10 is 2131427364 and _2 is 2131427374. So
   * _0 plus 2 lands on _10, not _2, and an array of these must be built field by field.
   */
  public static int accessibility_custom_action_0 = 2131427362;

  public static int accessibility_custom_action_1 = 2131427363;

  public static int accessibility_custom_action_10 = 2131427364;

  public static int accessibility_custom_action_11 = 2131427365;

  public static int accessibility_custom_action_12 = 2131427366;

  public static int accessibility_custom_action_13 = 2131427367;

  public static int accessibility_custom_action_14 = 2131427368;

  public static int accessibility_custom_action_15 = 2131427369;

  public static int accessibility_custom_action_16 = 2131427370;

  public static int accessibility_custom_action_17 = 2131427371;

  public static int accessibility_custom_action_18 = 2131427372;

  public static int accessibility_custom_action_19 = 2131427373;

  /**
   * _2 is eleven past _0 (2131427374 versus 2131427362) because _10 through _19 sort between _1
   * and _2 and take 2131427364 to 2131427373.
   */
  public static int accessibility_custom_action_2 = 2131427374;

  public static int accessibility_custom_action_20 = 2131427375;

  public static int accessibility_custom_action_21 = 2131427376;

  public static int accessibility_custom_action_22 = 2131427377;

  public static int accessibility_custom_action_23 = 2131427378;

  public static int accessibility_custom_action_24 = 2131427379;

  public static int accessibility_custom_action_25 = 2131427380;

  public static int accessibility_custom_action_26 = 2131427381;

  public static int accessibility_custom_action_27 = 2131427382;

  public static int accessibility_custom_action_28 = 2131427383;

  public static int accessibility_custom_action_29 = 2131427384;

  public static int accessibility_custom_action_3 = 2131427385;

  public static int accessibility_custom_action_30 = 2131427386;

  /**
   * _31 is 2131427387, and _4 follows at 2131427388. The gap from _3 to _4 holds only _30 and _31,
   * because no _40 or higher exists.
   */
  public static int accessibility_custom_action_31 = 2131427387;

  public static int accessibility_custom_action_4 = 2131427388;

  public static int accessibility_custom_action_5 = 2131427389;

  public static int accessibility_custom_action_6 = 2131427390;

  public static int accessibility_custom_action_7 = 2131427391;

  public static int accessibility_custom_action_8 = 2131427392;

  /**
   * _9 is 2131427393, which is _0 plus 31. The thirty-two fields _0 to _31 fill the contiguous
   * range 2131427362 to 2131427393, but in the scrambled order shown above, so a range test works
   * while index arithmetic does not.
   */
  public static int accessibility_custom_action_9 = 2131427393;

  /**
   * At 2131427361 this sits one below accessibility_custom_action_0, so a range test starting at
   * 2131427361 would wrongly include it among the numbered actions.
   */
  public static int accessibility_action_clickable_span = 2131427361;

  /**
   * accelerate is 2131427359, smaller than every accessibility field just above it, which again
   * shows that declaration order does not follow value order.
   */
  public static int accelerate = 2131427359;

  /**
   * actionDown, actionDownUp and actionUp are the consecutive values 2131427396 to 2131427398.
   */
  public static int actionDown = 2131427396;

  public static int actionDownUp = 2131427397;

  public static int actionUp = 2131427398;

  /**
   * action_bar through action_bar_title form the consecutive run 2131427401 to 2131427407.
   * action_context_bar then jumps to 2131427417, after the top-group action_container at
   * 2131427416.
   */
  public static int action_bar = 2131427401;

  public static int action_bar_activity_content = 2131427402;

  public static int action_bar_container = 2131427403;

  public static int action_bar_root = 2131427404;

  public static int action_bar_spinner = 2131427405;

  public static int action_bar_subtitle = 2131427406;

  public static int action_bar_title = 2131427407;

  public static int action_context_bar = 2131427417;

  public static int action_menu_divider = 2131427438;

  public static int action_menu_presenter = 2131427439;

  public static int action_mode_bar = 2131427440;

  public static int action_mode_bar_stub = 2131427441;

  public static int action_mode_close_button = 2131427442;

  public static int activity_chooser_view_content = 2131427521;

  public static int add = 2131427522;

  public static int alertTitle = 2131427540;

  public static int aligned = 2131427541;

  public static int allStates = 2131427543;

  public static int animateToEnd = 2131427547;

  public static int animateToStart = 2131427548;

  /**
   * antiClockwise (2131427549), counterclockwise (2131427760) and dragAnticlockwise (2131427837)
   * have similar names but distinct values, so one cannot stand in for another.
   */
  public static int antiClockwise = 2131427549;

  public static int anticipate = 2131427550;

  public static int arc = 2131427556;

  public static int asConfigured = 2131427563;

  public static int auto = 2131427567;

  public static int autoComplete = 2131427568;

  public static int autoCompleteToEnd = 2131427569;

  public static int autoCompleteToStart = 2131427570;

  public static int barrier = 2131427584;

  public static int baseline = 2131427585;

  public static int bestChoice = 2131427589;

  /**
   * bottom (2131427603) is a different field and value from BOTTOM_END and BOTTOM_START, just as
   * normal is from NORMAL.
   */
  public static int bottom = 2131427603;

  public static int bounce = 2131427605;

  public static int buttonPanel = 2131427642;

  public static int callMeasure = 2131427654;

  public static int carryVelocity = 2131427679;

  public static int center = 2131427682;

  public static int centerCrop = 2131427683;

  public static int centerInside = 2131427684;

  /**
   * chain is 2131427689 and chain2 is 2131427690, consecutive, with no chain1 between them.
   */
  public static int chain = 2131427689;

  public static int chain2 = 2131427690;

  public static int checkbox = 2131427698;

  public static int checked = 2131427699;

  public static int circle_center = 2131427704;

  public static int clear_text = 2131427713;

  public static int clockwise = 2131427716;

  public static int closest = 2131427719;

  public static int compress = 2131427731;

  public static int confirm_button = 2131427735;

  public static int constraint = 2131427740;

  public static int container = 2131427745;

  public static int content = 2131427746;

  public static int contentPanel = 2131427747;

  public static int contiguous = 2131427748;

  public static int continuousVelocity = 2131427750;

  public static int coordinator = 2131427752;

  public static int cos = 2131427755;

  public static int counterclockwise = 2131427760;

  public static int cradle = 2131427763;

  public static int currentState = 2131427765;

  public static int custom = 2131427767;

  public static int customPanel = 2131427768;

  public static int cut = 2131427769;

  public static int date_picker_actions = 2131427780;

  public static int decelerate = 2131427783;

  public static int decelerateAndComplete = 2131427784;

  public static int decor_content_parent = 2131427785;

  public static int default_activity_button = 2131427786;

  public static int deltaRelative = 2131427794;

  public static int design_bottom_sheet = 2131427797;

  public static int design_menu_item_action_area = 2131427798;

  public static int design_menu_item_action_area_stub = 2131427799;

  public static int design_menu_item_text = 2131427800;

  public static int design_navigation_view = 2131427801;

  public static int disjoint = 2131427814;

  public static int dragAnticlockwise = 2131427837;

  public static int dragClockwise = 2131427838;

  public static int dragDown = 2131427839;

  public static int dragEnd = 2131427840;

  public static int dragLeft = 2131427841;

  public static int dragRight = 2131427842;

  public static int dragStart = 2131427843;

  public static int dragUp = 2131427844;

  public static int dropdown_menu = 2131427845;

  public static int easeIn = 2131427848;

  public static int easeInOut = 2131427849;

  public static int easeOut = 2131427850;

  public static int east = 2131427851;

  public static int edge = 2131427852;

  public static int edit_query = 2131427854;

  public static int elastic = 2131427856;

  public static int embed = 2131427857;

  public static int end = 2131427871;

  public static int endToStart = 2131427872;

  public static int expand_activities_button = 2131427903;

  public static int expanded_menu = 2131427904;

  public static int fade = 2131427905;

  /**
   * The feedback-prefixed fields from here to feedbackRadioButtonText hold one value each, in
   * declaration order, from 2131427908 to 2131428059: 152 fields over 152 consecutive values.
   * Other feedback-style names, such as the two yoHeForm fields at the end, lie outside this run.
   */
  public static int feedbackCheckButtonIcon = 2131427908;

  public static int feedbackCheckButtonLayout = 2131427909;

  public static int feedbackCheckButtonText = 2131427910;

  public static int feedbackCheckButtonTextFake = 2131427911;

  /**
   * feedbackForm (2131427912) is a field in its own right, distinct from every longer name that
   * starts with feedbackForm.
   */
  public static int feedbackForm = 2131427912;

  public static int feedbackFormAttachScreenshotAttachButton = 2131427913;

  public static int feedbackFormAttachScreenshotInfoImageView = 2131427914;

  public static int feedbackFormAttachScreenshotInfoLayout = 2131427915;

  public static int feedbackFormAttachScreenshotInfoTextView = 2131427916;

  public static int feedbackFormAttachScreenshotListItemCheckedImageView = 2131427917;

  public static int feedbackFormAttachScreenshotListItemCheckedTextView = 2131427918;

  public static int feedbackFormAttachScreenshotListItemImageView = 2131427919;

  public static int feedbackFormAttachScreenshotRecyclerView = 2131427920;

  public static int feedbackFormButton = 2131427921;

  public static int feedbackFormButtonLayout = 2131427922;

  public static int feedbackFormCheckErrorTextView = 2131427923;

  public static int feedbackFormCheckGroup = 2131427924;

  public static int feedbackFormCheckLayout = 2131427925;

  public static int feedbackFormCheckStarTextView = 2131427926;

  public static int feedbackFormCheckTextView = 2131427927;

  public static int feedbackFormCommentEditText = 2131427928;

  public static int feedbackFormCommentErrorTextView = 2131427929;

  public static int feedbackFormCommentLayout = 2131427930;

  public static int feedbackFormCommentStarTextView = 2131427931;

  public static int feedbackFormCommentTextView = 2131427932;

  public static int feedbackFormContainer = 2131427933;

  public static int feedbackFormEmailEditText = 2131427934;

  public static int feedbackFormEmailErrorTextView = 2131427935;

  public static int feedbackFormEmailLayout = 2131427936;

  public static int feedbackFormEmailStarTextView = 2131427937;

  public static int feedbackFormEmailTextView = 2131427938;

  public static int feedbackFormHeaderTextView = 2131427939;

  public static int feedbackFormImageIcon = 2131427940;

  public static int feedbackFormImageLayout = 2131427941;

  public static int feedbackFormLayout = 2131427942;

  public static int feedbackFormLogo = 2131427943;

  public static int feedbackFormMessageScreenshotLayout = 2131427944;

  public static int feedbackFormMessageScreenshotLayoutMessageTextView = 2131427945;

  public static int feedbackFormMessageScreenshotLayoutNegativeButton = 2131427946;

  public static int feedbackFormMessageScreenshotLayoutOKButton = 2131427947;

  public static int feedbackFormMessageScreenshotLayoutPositiveButton = 2131427948;

  public static int feedbackFormMessageScreenshotLayoutTitleTextView = 2131427949;

  public static int feedbackFormNestedScrollView = 2131427950;

  public static int feedbackFormNpsErrorTextView = 2131427951;

  public static int feedbackFormNpsLayout = 2131427952;

  public static int feedbackFormNpsStarTextView = 2131427953;

  public static int feedbackFormNpsTextView = 2131427954;

  /**
   * The NPS widget digit labels follow the spelling of their names: Eight is 2131427955, Five
   * 2131427956, Four 2131427957, Nine 2131427960, One 2131427961, Seven 2131427965, Six
   * 2131427966, Ten 2131427967, Three 2131427968, Two 2131427969 and Zero 2131427970. So a score
   * must be mapped to its field one by one, not by adding it to a base value.
   */
  public static int feedbackFormNpsWidgetEightTv = 2131427955;

  public static int feedbackFormNpsWidgetFiveTv = 2131427956;

  public static int feedbackFormNpsWidgetFourTv = 2131427957;

  public static int feedbackFormNpsWidgetLayout = 2131427958;

  public static int feedbackFormNpsWidgetNegativeTextView = 2131427959;

  public static int feedbackFormNpsWidgetNineTv = 2131427960;

  public static int feedbackFormNpsWidgetOneTv = 2131427961;

  public static int feedbackFormNpsWidgetPositionLayout = 2131427962;

  public static int feedbackFormNpsWidgetPositiveTextView = 2131427963;

  /**
   * The seek bar (2131427964) sits inside the digit-label run, between PositiveTextView
   * (2131427963) and SevenTv (2131427965), so a range test over the labels would also catch it.
   */
  public static int feedbackFormNpsWidgetSeekBar = 2131427964;

  public static int feedbackFormNpsWidgetSevenTv = 2131427965;

  public static int feedbackFormNpsWidgetSixTv = 2131427966;

  public static int feedbackFormNpsWidgetTenTv = 2131427967;

  public static int feedbackFormNpsWidgetThreeTv = 2131427968;

  public static int feedbackFormNpsWidgetTwoTv = 2131427969;

  public static int feedbackFormNpsWidgetZeroTv = 2131427970;

  public static int feedbackFormPreviewScreenshotInfoImageView = 2131427971;

  public static int feedbackFormPreviewScreenshotInfoLayout = 2131427972;

  public static int feedbackFormPreviewScreenshotInfoTextView = 2131427973;

  public static int feedbackFormPreviewScreenshotLayout = 2131427974;

  public static int feedbackFormPreviewScreenshotListItemImageView = 2131427975;

  public static int feedbackFormPreviewScreenshotListItemLayout = 2131427976;

  public static int feedbackFormPreviewScreenshotViewPager = 2131427977;

  /**
   * feedbackFormPrivacyContainer (2131427978) and feedbackPrivacyContainer (2131428055, further
   * down) are two separate fields with different values.
   */
  public static int feedbackFormPrivacyContainer = 2131427978;

  public static int feedbackFormPrivacyErrorTextView = 2131427979;

  public static int feedbackFormPrivacyLayout = 2131427980;

  public static int feedbackFormRadioErrorTextView = 2131427981;

  public static int feedbackFormRadioGroup = 2131427982;

  public static int feedbackFormRadioLayout = 2131427983;

  public static int feedbackFormRadioStarTextView = 2131427984;

  public static int feedbackFormRadioTextView = 2131427985;

  public static int feedbackFormRatingErrorTextView = 2131427986;

  public static int feedbackFormRatingLayout = 2131427987;

  public static int feedbackFormRatingStarTextView = 2131427988;

  public static int feedbackFormRatingTextView = 2131427989;

  public static int feedbackFormRatingWidgetLayout = 2131427990;

  public static int feedbackFormRatingWidgetNegativeTextView = 2131427991;

  public static int feedbackFormRatingWidgetPositionLayout = 2131427992;

  public static int feedbackFormRatingWidgetPositiveTextView = 2131427993;

  public static int feedbackFormRatingWidgetSeekBar = 2131427994;

  public static int feedbackFormScreenshotAttachButton = 2131427995;

  public static int feedbackFormScreenshotButtonsLayout = 2131427996;

  public static int feedbackFormScreenshotLayout = 2131427997;

  public static int feedbackFormScreenshotListItemCardView = 2131427998;

  public static int feedbackFormScreenshotListItemCardViewLayout = 2131427999;

  public static int feedbackFormScreenshotListItemCloseButton = 2131428000;

  public static int feedbackFormScreenshotListItemCloseButtonIcon = 2131428001;

  public static int feedbackFormScreenshotListItemImageView = 2131428002;

  public static int feedbackFormScreenshotListItemLayout = 2131428003;

  public static int feedbackFormScreenshotPreviewHintTextView = 2131428004;

  public static int feedbackFormScreenshotPreviewLayout = 2131428005;

  public static int feedbackFormScreenshotPreviewListView = 2131428006;

  public static int feedbackFormScreenshotTakeButton = 2131428007;

  public static int feedbackFormScreenshotTakeButtonIcon = 2131428008;

  public static int feedbackFormScreenshotTakeButtonTextView = 2131428009;

  public static int feedbackFormScreenshotTextView = 2131428010;

  /**
   * Each smile face has three fields, Button, ButtonIcon and ButtonIconError, with consecutive
   * values. Angry is 2131428011 to 2131428013, but Confused starts at 2131428017 because the
   * attach-button and layout fields take 2131428014 to 2131428016, so the faces are not evenly
   * spaced.
   */
  public static int feedbackFormSmilesAngryButton = 2131428011;

  public static int feedbackFormSmilesAngryButtonIcon = 2131428012;

  public static int feedbackFormSmilesAngryButtonIconError = 2131428013;

  public static int feedbackFormSmilesAttachButtonIcon = 2131428014;

  public static int feedbackFormSmilesAttachButtonTextView = 2131428015;

  public static int feedbackFormSmilesButtonsLayout = 2131428016;

  public static int feedbackFormSmilesConfusedButton = 2131428017;

  public static int feedbackFormSmilesConfusedButtonIcon = 2131428018;

  public static int feedbackFormSmilesConfusedButtonIconError = 2131428019;

  public static int feedbackFormSmilesErrorTextView = 2131428020;

  public static int feedbackFormSmilesHappyButton = 2131428021;

  public static int feedbackFormSmilesHappyButtonIcon = 2131428022;

  public static int feedbackFormSmilesHappyButtonIconError = 2131428023;

  /**
   * InLove (2131428024 to 2131428026) follows Happy (2131428021 to 2131428023) with no gap,
   * whereas Mad starts at 2131428028 after the smiles layout at 2131428027.
   */
  public static int feedbackFormSmilesInLoveButton = 2131428024;

  public static int feedbackFormSmilesInLoveButtonIcon = 2131428025;

  public static int feedbackFormSmilesInLoveButtonIconError = 2131428026;

  public static int feedbackFormSmilesLayout = 2131428027;

  public static int feedbackFormSmilesMadButton = 2131428028;

  public static int feedbackFormSmilesMadButtonIcon = 2131428029;

  public static int feedbackFormSmilesMadButtonIconError = 2131428030;

  public static int feedbackFormSmilesStarTextView = 2131428031;

  public static int feedbackFormSmilesTextView = 2131428032;

  /**
   * The star faces have only a ButtonIcon field each. Angry is 2131428033 and Confused is
   * 2131428035, with the buttons layout at 2131428034 between them.
   */
  public static int feedbackFormStarsAngryButtonIcon = 2131428033;

  public static int feedbackFormStarsButtonsLayout = 2131428034;

  public static int feedbackFormStarsConfusedButtonIcon = 2131428035;

  public static int feedbackFormStarsErrorTextView = 2131428036;

  public static int feedbackFormStarsHappyButtonIcon = 2131428037;

  public static int feedbackFormStarsInLoveButtonIcon = 2131428038;

  public static int feedbackFormStarsMadButtonIcon = 2131428039;

  public static int feedbackFormStarsStarTextView = 2131428040;

  public static int feedbackFormStarsTextView = 2131428041;

  public static int feedbackFormTakeScreenshotBackground = 2131428042;

  public static int feedbackFormTakeScreenshotButtonsLayout = 2131428043;

  public static int feedbackFormTakeScreenshotCancelButton = 2131428044;

  public static int feedbackFormTakeScreenshotHinttextView = 2131428045;

  public static int feedbackFormTakeScreenshotLayout = 2131428046;

  public static int feedbackFormTakeScreenshotPointerHandIcon = 2131428047;

  public static int feedbackFormTakeScreenshotPointerIcon = 2131428048;

  public static int feedbackFormTakeScreenshotTakeButton = 2131428049;

  public static int feedbackFormTextLayout = 2131428050;

  public static int feedbackFormTitleCloseButton = 2131428051;

  public static int feedbackFormTitleCloseButtonIcon = 2131428052;

  public static int feedbackFormTitleLayout = 2131428053;

  public static int feedbackFormTitleTextView = 2131428054;

  /**
   * feedbackPrivacyContainer is 2131428055, the value just after feedbackFormTitleTextView at
   * 2131428054, and it is not interchangeable with feedbackFormPrivacyContainer.
   */
  public static int feedbackPrivacyContainer = 2131428055;

  public static int feedbackRadioButtonFake = 2131428056;

  public static int feedbackRadioButtonIcon = 2131428057;

  public static int feedbackRadioButtonLayout = 2131428058;

  /**
   * feedbackRadioButtonText, at 2131428059, closes the feedback run, and the next field, fill,
   * holds 2131428062.
   */
  public static int feedbackRadioButtonText = 2131428059;

  public static int fill = 2131428062;

  public static int filled = 2131428065;

  public static int fitCenter = 2131428073;

  public static int fitEnd = 2131428074;

  public static int fitStart = 2131428075;

  public static int fitXY = 2131428077;

  public static int fixed = 2131428078;

  public static int flip = 2131428082;

  public static int floating = 2131428083;

  public static int fragment_container_view_tag = 2131428086;

  public static int frost = 2131428090;

  public static int fullscreen_header = 2131428091;

  public static int ghost_view = 2131428092;

  public static int ghost_view_holder = 2131428093;

  public static int gone = 2131428095;

  public static int group_divider = 2131428099;

  public static int guideline2 = 2131428103;

  public static int header_title = 2131428107;

  public static int home = 2131428115;

  public static int honorRequest = 2131428118;

  public static int horizontal_only = 2131428120;

  public static int icon_group = 2131428152;

  public static int ignore = 2131428159;

  public static int ignoreRequest = 2131428160;

  public static int image = 2131428161;

  public static int immediateStop = 2131428165;

  public static int included = 2131428174;

  public static int indeterminate = 2131428175;

  public static int info = 2131428178;

  public static int invisible = 2131428190;

  public static int inward = 2131428191;

  public static int italic = 2131428193;

  public static int item_touch_helper_previous_elevation = 2131428194;

  public static int jumpToEnd = 2131428231;

  public static int jumpToStart = 2131428232;

  public static int labeled = 2131428252;

  public static int layout = 2131428297;

  public static int left = 2131428300;

  public static int leftToRight = 2131428301;

  public static int legacy = 2131428306;

  public static int linear = 2131428312;

  public static int listMode = 2131428313;

  public static int list_item = 2131428314;

  public static int m3_side_sheet = 2131428354;

  public static int marquee = 2131428363;

  public static int masked = 2131428365;

  public static int match_constraint = 2131428366;

  public static int match_parent = 2131428367;

  /**
   * material_clock_display through material_value_index form a consecutive run of twenty values,
   * 2131428368 to 2131428387.
   */
  public static int material_clock_display = 2131428368;

  public static int material_clock_display_and_toggle = 2131428369;

  public static int material_clock_face = 2131428370;

  public static int material_clock_hand = 2131428371;

  public static int material_clock_level = 2131428372;

  public static int material_clock_period_am_button = 2131428373;

  public static int material_clock_period_pm_button = 2131428374;

  public static int material_clock_period_toggle = 2131428375;

  public static int material_hour_text_input = 2131428376;

  public static int material_hour_tv = 2131428377;

  public static int material_label = 2131428378;

  public static int material_minute_text_input = 2131428379;

  public static int material_minute_tv = 2131428380;

  public static int material_textinput_timepicker = 2131428381;

  public static int material_timepicker_cancel_button = 2131428382;

  public static int material_timepicker_container = 2131428383;

  public static int material_timepicker_mode_button = 2131428384;

  public static int material_timepicker_ok_button = 2131428385;

  public static int material_timepicker_view = 2131428386;

  public static int material_value_index = 2131428387;

  public static int matrix = 2131428388;

  public static int message = 2131428409;

  public static int middle = 2131428412;

  public static int mini = 2131428413;

  public static int month_grid = 2131428415;

  public static int month_navigation_bar = 2131428416;

  public static int month_navigation_fragment_toggle = 2131428417;

  public static int month_navigation_next = 2131428418;

  public static int month_navigation_previous = 2131428419;

  public static int month_title = 2131428420;

  public static int motion_base = 2131428421;

  /**
   * The mtrl_ fields form a consecutive run of twenty-two values, 2131428422 to 2131428443.
   */
  public static int mtrl_calendar_day_selector_frame = 2131428422;

  public static int mtrl_calendar_days_of_week = 2131428423;

  public static int mtrl_calendar_frame = 2131428424;

  public static int mtrl_calendar_main_pane = 2131428425;

  public static int mtrl_calendar_months = 2131428426;

  public static int mtrl_calendar_selection_frame = 2131428427;

  public static int mtrl_calendar_text_input_frame = 2131428428;

  public static int mtrl_calendar_year_selector_frame = 2131428429;

  public static int mtrl_card_checked_layer_id = 2131428430;

  public static int mtrl_child_content_container = 2131428431;

  public static int mtrl_internal_children_alpha_tag = 2131428432;

  public static int mtrl_motion_snapshot_view = 2131428433;

  public static int mtrl_picker_fullscreen = 2131428434;

  public static int mtrl_picker_header = 2131428435;

  public static int mtrl_picker_header_selection_text = 2131428436;

  public static int mtrl_picker_header_title_and_selection = 2131428437;

  public static int mtrl_picker_header_toggle = 2131428438;

  public static int mtrl_picker_text_input_date = 2131428439;

  public static int mtrl_picker_text_input_range_end = 2131428440;

  public static int mtrl_picker_text_input_range_start = 2131428441;

  public static int mtrl_picker_title_text = 2131428442;

  public static int mtrl_view_tag_bottom_padding = 2131428443;

  public static int multiply = 2131428444;

  /**
   * The navigation_bar_item fields skip values: 2131428460, then 2131428462 and 2131428463, then
   * 2131428465 to 2131428467. A range over this family contains numbers that belong to none of its
   * fields.
   */
  public static int navigation_bar_item_active_indicator_view = 2131428460;

  public static int navigation_bar_item_icon_container = 2131428462;

  public static int navigation_bar_item_icon_view = 2131428463;

  public static int navigation_bar_item_labels_group = 2131428465;

  public static int navigation_bar_item_large_label_view = 2131428466;

  public static int navigation_bar_item_small_label_view = 2131428467;

  public static int navigation_header_container = 2131428468;

  public static int neverCompleteToEnd = 2131428475;

  public static int neverCompleteToStart = 2131428476;

  public static int noState = 2131428479;

  public static int none = 2131428480;

  public static int north = 2131428482;

  public static int off = 2131428490;

  public static int on = 2131428492;

  public static int outline = 2131428523;

  public static int outward = 2131428524;

  public static int overshoot = 2131428525;

  public static int packed = 2131428526;

  public static int parallax = 2131428527;

  public static int parent = 2131428528;

  public static int parentPanel = 2131428529;

  public static int parentRelative = 2131428530;

  public static int parent_matrix = 2131428531;

  public static int password_toggle = 2131428534;

  public static int path = 2131428535;

  public static int pathRelative = 2131428536;

  public static int percent = 2131428541;

  public static int pin = 2131428550;

  public static int position = 2131428553;

  public static int postLayout = 2131428555;

  public static int pressed = 2131428556;

  public static int progress_circular = 2131428582;

  public static int progress_horizontal = 2131428583;

  public static int radio = 2131428595;

  public static int rectangles = 2131428616;

  public static int reverseSawtooth = 2131428627;

  public static int right = 2131428628;

  public static int rightToLeft = 2131428629;

  public static int rounded = 2131428639;

  public static int row_index_key = 2131428644;

  public static int save_non_transition_alpha = 2131428681;

  public static int save_overlay_view = 2131428682;

  public static int sawtooth = 2131428684;

  public static int scale = 2131428686;

  public static int screen = 2131428688;

  public static int scrollIndicatorDown = 2131428690;

  public static int scrollIndicatorUp = 2131428691;

  public static int scrollView = 2131428692;

  public static int scrollable = 2131428694;

  public static int search_badge = 2131428696;

  public static int search_bar = 2131428697;

  public static int search_button = 2131428699;

  public static int search_close_btn = 2131428700;

  public static int search_edit_frame = 2131428702;

  public static int search_go_btn = 2131428703;

  public static int search_mag_icon = 2131428704;

  public static int search_plate = 2131428706;

  public static int search_src_text = 2131428708;

  public static int search_voice_btn = 2131428709;

  public static int select_dialog_listview = 2131428713;

  public static int selected = 2131428714;

  public static int selection_type = 2131428715;

  public static int sharedValueSet = 2131428719;

  public static int sharedValueUnset = 2131428720;

  public static int shortcut = 2131428722;

  public static int sin = 2131428727;

  public static int skipped = 2131428730;

  public static int slide = 2131428731;

  public static int snackbar_action = 2131428734;

  public static int snackbar_text = 2131428735;

  public static int south = 2131428738;

  public static int spacer = 2131428739;

  public static int special_effects_controller_view_tag = 2131428740;

  public static int spline = 2131428744;

  public static int split_action_bar = 2131428745;

  public static int spread = 2131428747;

  public static int spread_inside = 2131428748;

  public static int spring = 2131428749;

  public static int square = 2131428750;

  public static int src_atop = 2131428751;

  public static int src_in = 2131428752;

  public static int src_over = 2131428753;

  public static int standard = 2131428754;

  public static int start = 2131428755;

  public static int startHorizontal = 2131428756;

  public static int startToEnd = 2131428757;

  public static int startVertical = 2131428758;

  public static int staticLayout = 2131428764;

  public static int staticPostLayout = 2131428765;

  public static int stop = 2131428773;

  public static int stretch = 2131428779;

  public static int submenuarrow = 2131428781;

  public static int submit_area = 2131428782;

  public static int tabMode = 2131428794;

  /**
   * tag_accessibility_actions through tag_accessibility_pane_title are 2131428795 to 2131428798.
   * tag_on_apply_window_listener then starts at 2131428800, so 2131428799 matches no field in this
   * class.
   */
  public static int tag_accessibility_actions = 2131428795;

  public static int tag_accessibility_clickable_spans = 2131428796;

  public static int tag_accessibility_heading = 2131428797;

  public static int tag_accessibility_pane_title = 2131428798;

  public static int tag_on_apply_window_listener = 2131428800;

  public static int tag_on_receive_content_listener = 2131428801;

  public static int tag_on_receive_content_mime_types = 2131428802;

  public static int tag_screen_reader_focusable = 2131428803;

  public static int tag_state_description = 2131428804;

  /**
   * tag_window_insets_animation_callback is 2131428809, the value right after the top-group
   * tag_unhandled_key_listeners at 2131428808.
   */
  public static int tag_window_insets_animation_callback = 2131428809;

  public static int textSpacerNoButtons = 2131428814;

  public static int textSpacerNoTitle = 2131428815;

  public static int text_input_end_icon = 2131428822;

  public static int text_input_error_icon = 2131428823;

  public static int text_input_start_icon = 2131428824;

  public static int textinput_counter = 2131428827;

  public static int textinput_error = 2131428828;

  public static int textinput_helper_text = 2131428829;

  public static int textinput_placeholder = 2131428830;

  public static int textinput_prefix_text = 2131428831;

  public static int textinput_suffix_text = 2131428832;

  public static int titleDividerNoCustom = 2131428842;

  public static int title_template = 2131428844;

  public static int top = 2131428857;

  public static int topPanel = 2131428858;

  public static int touch_outside = 2131428862;

  /**
   * The transition_ fields are 2131428866, 2131428868, 2131428870, 2131428871 and 2131428872, with
   * gaps after the first two.
   */
  public static int transition_current_scene = 2131428866;

  public static int transition_layout_save = 2131428868;

  public static int transition_position = 2131428870;

  public static int transition_scene_layoutid_cache = 2131428871;

  public static int transition_transform = 2131428872;

  public static int triangle = 2131428873;

  public static int unchecked = 2131428997;

  public static int uniform = 2131428999;

  public static int unlabeled = 2131429000;

  public static int up = 2131429001;

  public static int vertical_only = 2131429030;

  public static int view_offset_helper = 2131429033;

  public static int view_transition = 2131429039;

  /**
   * These three view_tree_ fields continue from view_tree_lifecycle_owner at 2131429041 and hold
   * 2131429042 to 2131429044.
   */
  public static int view_tree_on_back_pressed_dispatcher_owner = 2131429042;

  public static int view_tree_saved_state_registry_owner = 2131429043;

  public static int view_tree_view_model_store_owner = 2131429044;

  public static int visible = 2131429045;

  public static int visible_removing_fragment_view_tag = 2131429046;

  public static int west = 2131429052;

  public static int with_icon = 2131429056;

  public static int withinBounds = 2131429057;

  public static int wrap = 2131429058;

  public static int wrap_content = 2131429059;

  public static int wrap_content_constrained = 2131429060;

  /**
   * x_left is 2131429063 and x_right is 2131429064, consecutive, but unrelated in value to left
   * (2131428300) and right (2131428628).
   */
  public static int x_left = 2131429063;

  public static int x_right = 2131429064;

  /**
   * The two yoHeForm fields hold 2131429066 and 2131429067, far from the
   * feedbackFormAttachScreenshot fields (2131427913 to 2131427920), so grouping attach-screenshot
   * identifiers by value range would leave these two out.
   */
  public static int yoHeFormAttachScreenshotLayout = 2131429066;

  public static int yoHeFormAttachScreenshotListItemLayout = 2131429067;
}
