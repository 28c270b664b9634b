package com.evlavo.directinsurance;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int loading_rotation_anim = 2130771997;
        public static int rotation = 2130772005;

        private anim() {
        }
    }

    public static final class array {
        public static int days = 2130903042;
        public static int tag_to_remove = 2130903049;

        private array() {
        }
    }

    public static final class attr {
        public static int FullHint = 2130968576;
        public static int ShortHint = 2130968579;
        public static int backEnabled = 2130968648;
        public static int callEnabled = 2130968718;
        public static int clearTextOnFocus = 2130968786;
        public static int defValue = 2130968899;
        public static int editEnabled = 2130968936;
        public static int errorString = 2130968960;
        public static int hideEditText = 2130969055;
        public static int inputTextColor = 2130969093;
        public static int inputTextSize = 2130969094;
        public static int inputTextStyle = 2130969095;
        public static int inputType = 2130969096;
        public static int maxLetters = 2130969295;
        public static int menuEnabled = 2130969306;
        public static int topBarTitle = 2130969674;
        public static int useBoxForFocus = 2130969707;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int calendarTopColor = 2131099690;
        public static int carNameDialogColor = 2131099693;
        public static int colorAccent = 2131099699;
        public static int colorPrimary = 2131099700;
        public static int colorPrimaryDark = 2131099701;
        public static int colorPrimaryFade = 2131099702;
        public static int drawer_selected_color = 2131099756;
        public static int editInputTitleColor = 2131099757;
        public static int error = 2131099758;
        public static int gradeColor = 2131099763;
        public static int link_color = 2131099766;
        public static int mainColor = 2131099767;
        public static int otherMonthText = 2131099856;
        public static int setCarNameDialogTitile = 2131099872;
        public static int white = 2131099883;

        private color() {
        }
    }

    public static final class dimen {
        public static int box_corner_radius = 2131165267;
        public static int car_name_size = 2131165268;
        public static int input_type_box_padding = 2131165341;
        public static int otp_message_top_margin = 2131165590;
        public static int user_item_delete_title = 2131165616;
        public static int user_item_phone = 2131165617;
        public static int user_item_username = 2131165618;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int calendar_blue_event_dot = 2131230816;
        public static int calendar_layout_glow_bg = 2131230817;
        public static int calendar_white_event_dot = 2131230818;
        public static int change_vehicle_button = 2131230819;
        public static int check_box_empty = 2131230820;
        public static int check_box_filled = 2131230821;
        public static int choose_car_item_bkg = 2131230822;
        public static int choose_vehicle_selector = 2131230823;
        public static int connectit = 2131230843;
        public static int connectit_background = 2131230844;
        public static int custom_calendar_bg = 2131230845;
        public static int custom_calendar_today_bg = 2131230846;
        public static int dark_rectangle = 2131230848;
        public static int dialog_add_user_to_car_message_bkg = 2131230854;
        public static int dialog_bkg = 2131230855;
        public static int dialog_bkg_straight_corners = 2131230856;
        public static int dialog_bottom_bkg = 2131230857;
        public static int dialog_selector_item = 2131230858;
        public static int drawer_bkg = 2131230859;
        public static int drawer_insurance_active_bg = 2131230860;
        public static int drawer_selected_selector = 2131230861;
        public static int error_circle = 2131230862;
        public static int ic_accdient = 2131230865;
        public static int ic_add_user = 2131230866;
        public static int ic_back_arrow = 2131230867;
        public static int ic_call = 2131230868;
        public static int ic_close = 2131230876;
        public static int ic_close_x = 2131230877;
        public static int ic_customer_service = 2131230878;
        public static int ic_delete_blue = 2131230879;
        public static int ic_delete_user = 2131230880;
        public static int ic_delete_white = 2131230881;
        public static int ic_down_arrow = 2131230882;
        public static int ic_error = 2131230883;
        public static int ic_expand = 2131230884;
        public static int ic_history_arrow = 2131230885;
        public static int ic_history_details = 2131230886;
        public static int ic_icon_edit = 2131230887;
        public static int ic_info = 2131230888;
        public static int ic_launcher_background = 2131230890;
        public static int ic_launcher_foreground = 2131230891;
        public static int ic_line = 2131230892;
        public static int ic_logo_omed = 2131230893;
        public static int ic_menu = 2131230894;
        public static int ic_my_car_icon = 2131230899;
        public static int ic_network_error = 2131230900;
        public static int ic_no_data_found = 2131230901;
        public static int ic_safety_accelerations = 2131230902;
        public static int ic_safety_breaks = 2131230903;
        public static int ic_safety_speed_limit = 2131230904;
        public static int ic_safety_turns = 2131230905;
        public static int ic_search = 2131230906;
        public static int ic_tech_support = 2131230907;
        public static int ic_tracker_finder = 2131230908;
        public static int ic_triangle_right = 2131230909;
        public static int ic_triangle_right_shadow = 2131230910;
        public static int ic_unkown = 2131230911;
        public static int ic_v = 2131230912;
        public static int ic_v_blue = 2131230913;
        public static int ic_vehicle_selected = 2131230914;
        public static int ic_vehicle_unselected = 2131230915;
        public static int ic_x = 2131230916;
        public static int icon = 2131230917;
        public static int img_billing_bg = 2131230918;
        public static int input_line = 2131230919;
        public static int input_line_error = 2131230920;
        public static int input_line_focused = 2131230921;
        public static int input_line_focused_error = 2131230922;
        public static int item_history_bg = 2131230923;
        public static int login_button = 2131230924;
        public static int login_button_error_message = 2131230925;
        public static int message_item_bg = 2131230936;
        public static int message_item_delete_bg = 2131230937;
        public static int message_item_line = 2131230938;
        public static int my_car_delete_icon = 2131230949;
        public static int my_car_holder_bkg = 2131230950;
        public static int my_car_icon = 2131230951;
        public static int ok_circle = 2131230966;
        public static int ok_dark = 2131230967;
        public static int safety_map_filler = 2131230968;
        public static int safety_marker = 2131230969;
        public static int safety_trip_end = 2131230970;
        public static int screen_bkg = 2131230971;
        public static int selected_marker = 2131230972;
        public static int start_btn_gap_round_img = 2131230973;
        public static int start_btn_inner_img = 2131230974;
        public static int start_btn_round_img = 2131230975;
        public static int start_button_background = 2131230976;
        public static int stop_ins_btn_bg = 2131230977;
        public static int top_bar_logo = 2131230982;
        public static int unread_messages_bg = 2131230983;
        public static int user_delete_background = 2131230984;
        public static int user_manage_bkg = 2131230985;
        public static int user_manage_delete_bkg = 2131230986;

        private drawable() {
        }
    }

    public static final class font {
        public static int font_bold = 2131296256;
        public static int font_light = 2131296257;
        public static int font_reg = 2131296258;
        public static int oswald = 2131296259;

        private font() {
        }
    }

    public static final class id {
        public static int actionBar = 2131361842;
        public static int action_enterLoginDataFragment_to_enterOtpFragment = 2131361856;
        public static int action_global_billingFragment = 2131361857;
        public static int action_global_historyFragment = 2131361858;
        public static int action_global_mainFragment = 2131361859;
        public static int action_global_manageCarUsersFragment = 2131361860;
        public static int action_global_messagesFragment = 2131361861;
        public static int action_global_safetyFragment = 2131361862;
        public static int action_global_splashFragment = 2131361863;
        public static int action_introFragment_to_enterLoginDataFragment = 2131361865;
        public static int action_manageCarUsersFragment_to_enterLoginDataFragment = 2131361866;
        public static int action_splashFragment_to_introFragment = 2131361872;
        public static int action_splashFragment_to_pickCarToChooseFragment = 2131361873;
        public static int anim_container = 2131361886;
        public static int anim_container_2 = 2131361887;
        public static int appCompatImageView = 2131361892;
        public static int appCompatImageView2 = 2131361893;
        public static int asterisk = 2131361896;
        public static int billingFragment = 2131361910;
        public static int billingWindow = 2131361911;
        public static int bottomBarFaker = 2131361915;
        public static int bottomFiller = 2131361916;
        public static int bottomLine = 2131361917;
        public static int bottomNavBar = 2131361918;
        public static int bottomSpacer = 2131361919;
        public static int btnActivateUser = 2131361924;
        public static int btnAddSecUser = 2131361925;
        public static int btnAddVehicle = 2131361926;
        public static int btnDialogCancel = 2131361927;
        public static int btnDialogDone = 2131361928;
        public static int calendarContentView = 2131361931;
        public static int calendarLayout = 2131361932;
        public static int calendarView = 2131361933;
        public static int calenderWindow = 2131361934;
        public static int carNameTxt = 2131361938;
        public static int carPlateTxt = 2131361939;
        public static int centerGuideline = 2131361943;
        public static int center_vertical = 2131361945;
        public static int checkBox = 2131361949;
        public static int chkTerms = 2131361957;
        public static int close_qr = 2131361964;
        public static int correctTimeTxt = 2131361975;
        public static int dateTimeSpacer = 2131361984;
        public static int dayFrame = 2131361986;
        public static int delete_image = 2131361992;
        public static int description = 2131361995;
        public static int distType = 2131362010;
        public static int distanceInfoTxt = 2131362011;
        public static int distanceNumTxt = 2131362012;
        public static int drawer = 2131362021;
        public static int drivingGreetingTxt = 2131362022;
        public static int edtCar = 2131362030;
        public static int edtCarName = 2131362031;
        public static int edtFirstName = 2131362032;
        public static int edtImg1 = 2131362033;
        public static int edtImg2 = 2131362034;
        public static int edtImg3 = 2131362035;
        public static int edtImg4 = 2131362036;
        public static int edtImg5 = 2131362037;
        public static int edtLastName = 2131362038;
        public static int edtOtp1 = 2131362039;
        public static int edtOtp2 = 2131362040;
        public static int edtOtp3 = 2131362041;
        public static int edtOtp4 = 2131362042;
        public static int edtOtp5 = 2131362043;
        public static int edtPhone = 2131362044;
        public static int edtTZ = 2131362045;
        public static int edtText = 2131362046;
        public static int edtTextHolder = 2131362047;
        public static int endGuideLine = 2131362051;
        public static int enterLoginDataFragment = 2131362056;
        public static int enterOtpFragment = 2131362057;
        public static int errorAnimGuideLine = 2131362058;
        public static int eventIndicator = 2131362059;
        public static int eventTime = 2131362060;
        public static int event_details_holder = 2131362061;
        public static int exCalendarHeader = 2131362062;
        public static int exOneDayText = 2131362063;
        public static int expendBtn = 2131362068;
        public static int fieldsGuideline = 2131362070;
        public static int frame = 2131362085;
        public static int frameView = 2131362087;
        public static int fullhistoryHolder = 2131362089;
        public static int fullscreen_imageView = 2131362090;
        public static int fullscreen_videoView = 2131362091;
        public static int gap_round_img = 2131362092;
        public static int globalDialog = 2131362096;
        public static int header = 2131362105;
        public static int historyFragment = 2131362109;
        public static int historyHolder = 2131362110;
        public static int homeWindow = 2131362113;
        public static int hostFragment = 2131362117;
        public static int imageMessage = 2131362126;
        public static int imgAccelerations = 2131362127;
        public static int imgAddUserToCarMessage = 2131362128;
        public static int imgBillingBkg = 2131362129;
        public static int imgBillingMsg = 2131362130;
        public static int imgBreaks = 2131362131;
        public static int imgCancel = 2131362132;
        public static int imgChangeDate = 2131362133;
        public static int imgCustomerSupport = 2131362134;
        public static int imgDateSelectedBkg = 2131362135;
        public static int imgDeleteUser = 2131362136;
        public static int imgDrawerDivider = 2131362137;
        public static int imgEdit = 2131362138;
        public static int imgErrorIcon = 2131362139;
        public static int imgEvent = 2131362140;
        public static int imgHistoryArrow = 2131362141;
        public static int imgHistoryMore = 2131362142;
        public static int imgInsurance = 2131362143;
        public static int imgInsuranceActive = 2131362144;
        public static int imgInsuranceHolder = 2131362145;
        public static int imgLine = 2131362146;
        public static int imgLogo = 2131362147;
        public static int imgMyCarHolderBkg = 2131362148;
        public static int imgMyCarIcon = 2131362149;
        public static int imgNoData = 2131362150;
        public static int imgRemoveCar = 2131362151;
        public static int imgSafetyHolder = 2131362152;
        public static int imgSpeedLimit = 2131362153;
        public static int imgTechSupport = 2131362154;
        public static int imgTopBarBackAction = 2131362155;
        public static int imgTopBarCallAction = 2131362156;
        public static int imgTopBarTitle = 2131362157;
        public static int imgTurns = 2131362158;
        public static int imgUserManageBkg = 2131362159;
        public static int imgsafetyGrade = 2131362160;
        public static int inner_img = 2131362164;
        public static int introFragment = 2131362165;
        public static int intro_anim = 2131362166;
        public static int invisibleUnExpendableTitle = 2131362168;
        public static int itemParent = 2131362171;
        public static int leftGuideline = 2131362180;
        public static int legendText1 = 2131362183;
        public static int legendText2 = 2131362184;
        public static int legendText3 = 2131362185;
        public static int legendText4 = 2131362186;
        public static int legendText5 = 2131362187;
        public static int legendText6 = 2131362188;
        public static int legendText7 = 2131362189;
        public static int listGuideLine = 2131362195;
        public static int ll_week = 2131362198;
        public static int loadingBlockImg = 2131362199;
        public static int lstCars = 2131362202;
        public static int lstDates = 2131362203;
        public static int lstHistory = 2131362204;
        public static int lstSecUsers = 2131362205;
        public static int mainFragment = 2131362207;
        public static int mainTitle = 2131362208;
        public static int manageCarUsersFragment = 2131362209;
        public static int managementWindow = 2131362210;
        public static int map = 2131362211;
        public static int mapHolder = 2131362212;
        public static int messageFullScreen = 2131362237;
        public static int messagesFragment = 2131362238;
        public static int messagesFrame = 2131362239;
        public static int messagesWindow = 2131362240;
        public static int monthPicker = 2131362247;
        public static int nav_graph = 2131362281;
        public static int noMessagesImg = 2131362291;
        public static int noMessagesTxt = 2131362292;
        public static int parentView = 2131362316;
        public static int pickCarToChooseFragment = 2131362323;
        public static int prgLoading = 2131362327;
        public static int prgOtpWaiting = 2131362328;
        public static int prgWaitForServerAnswer = 2131362329;
        public static int qrFragment = 2131362332;
        public static int qr_scanner = 2131362333;
        public static int qr_scanner_main_text = 2131362334;
        public static int qr_scanner_text = 2131362335;
        public static int radioBtn = 2131362337;
        public static int readLineIndicator = 2131362341;
        public static int rightGuideline = 2131362348;
        public static int round_img = 2131362352;
        public static int round_img_anim = 2131362353;
        public static int safetyFragment = 2131362357;
        public static int safetyWindow = 2131362358;
        public static int secTitle = 2131362382;
        public static int spinnerImg = 2131362409;
        public static int splashFragment = 2131362410;
        public static int splash_anim = 2131362411;
        public static int startBtn = 2131362423;
        public static int startDriveBtn = 2131362424;
        public static int startDriveTxt1 = 2131362425;
        public static int startDriveTxt2 = 2131362426;
        public static int startDriveTxt3 = 2131362427;
        public static int startDriveTxt4 = 2131362428;
        public static int startDriveTxt5 = 2131362429;
        public static int startDriveTxt6 = 2131362430;
        public static int startGuideLine = 2131362431;
        public static int stopDriveBtn = 2131362439;
        public static int successAnimGuideLine = 2131362443;
        public static int successCard = 2131362444;
        public static int swipe_reveal_layout = 2131362447;
        public static int takanonWindow = 2131362464;
        public static int termsDivider = 2131362465;
        public static int termstWindow = 2131362466;
        public static int textView = 2131362479;
        public static int title = 2131362491;
        public static int titleTxt = 2131362493;
        public static int topBar = 2131362497;
        public static int topBarHolder = 2131362498;
        public static int txt = 2131362509;
        public static int txtAccelerations = 2131362510;
        public static int txtAttentionMsg = 2131362511;
        public static int txtBreaks = 2131362512;
        public static int txtCancelDeleteMode = 2131362513;
        public static int txtCarName = 2131362514;
        public static int txtCarPlate = 2131362515;
        public static int txtConfirmDelete = 2131362516;
        public static int txtCustomerSupport = 2131362517;
        public static int txtDate = 2131362518;
        public static int txtDateSelected = 2131362519;
        public static int txtDayDate = 2131362520;
        public static int txtDialogBody = 2131362521;
        public static int txtDialogBodyScrollView = 2131362522;
        public static int txtDialogCarData = 2131362523;
        public static int txtDialogMessage = 2131362524;
        public static int txtDialogTitle = 2131362525;
        public static int txtDist = 2131362526;
        public static int txtDistExtra = 2131362527;
        public static int txtError = 2131362528;
        public static int txtGrade = 2131362529;
        public static int txtInsurance = 2131362530;
        public static int txtInsuranceMessage = 2131362531;
        public static int txtMessage = 2131362532;
        public static int txtMessageBottom = 2131362533;
        public static int txtModelName = 2131362534;
        public static int txtNoData = 2131362535;
        public static int txtOtpErrorStatus = 2131362536;
        public static int txtOtpStatus = 2131362537;
        public static int txtOtpStatusMessage = 2131362538;
        public static int txtOtpUserMessage = 2131362539;
        public static int txtPrice = 2131362540;
        public static int txtPriceExtra = 2131362541;
        public static int txtPriceType = 2131362542;
        public static int txtSecUsersListLabel = 2131362543;
        public static int txtSendOtpAgain = 2131362544;
        public static int txtSpeed_limit = 2131362545;
        public static int txtTechSupport = 2131362546;
        public static int txtTermsTextAction = 2131362547;
        public static int txtTermsTextLabel = 2131362548;
        public static int txtTime = 2131362549;
        public static int txtTitle = 2131362550;
        public static int txtTopBarTitle = 2131362551;
        public static int txtTripCount = 2131362552;
        public static int txtTripDist = 2131362553;
        public static int txtTripEndDate = 2131362554;
        public static int txtTripStartDate = 2131362555;
        public static int txtTurns = 2131362556;
        public static int txtUserName = 2131362557;
        public static int txtUserPhone = 2131362558;
        public static int vehiclesRecyclerView = 2131362564;
        public static int vehiclesSpinnerBtn = 2131362565;
        public static int vehiclesSpinnerBtnBg = 2131362566;
        public static int version = 2131362567;
        public static int videoMessage = 2131362570;
        public static int videoMessage_play = 2131362571;
        public static int viewFinder = 2131362572;
        public static int viewFinder_overlay1 = 2131362573;
        public static int viewFinder_overlay2 = 2131362574;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_full_screen_media = 2131558428;
        public static int activity_main = 2131558429;
        public static int custom_boxed_editinput = 2131558430;
        public static int custom_calendar_day_layout = 2131558431;
        public static int custom_calendar_header = 2131558432;
        public static int custom_drawer = 2131558434;
        public static int custom_editinput = 2131558435;
        public static int custom_topbar = 2131558436;
        public static int dialog_add_user_to_car = 2131558454;
        public static int dialog_call_options = 2131558455;
        public static int dialog_choose_vehicle = 2131558456;
        public static int dialog_choose_vehicle_item = 2131558457;
        public static int dialog_date_select = 2131558458;
        public static int dialog_error_message = 2131558459;
        public static int dialog_loader = 2131558460;
        public static int dialog_message_delete_approval = 2131558461;
        public static int dialog_otp_status = 2131558462;
        public static int dialog_prog_wait = 2131558463;
        public static int dialog_set_car_name = 2131558464;
        public static int dialog_show_information = 2131558465;
        public static int dialog_show_takanon_information = 2131558466;
        public static int dialog_takanon_approval = 2131558467;
        public static int fragment_add_user_qr = 2131558468;
        public static int fragment_billing = 2131558469;
        public static int fragment_enter_login_data = 2131558470;
        public static int fragment_enter_otp = 2131558471;
        public static int fragment_history = 2131558472;
        public static int fragment_intro = 2131558473;
        public static int fragment_main = 2131558474;
        public static int fragment_manage_users_cars = 2131558475;
        public static int fragment_messages = 2131558476;
        public static int fragment_pick_car_to_choose = 2131558477;
        public static int fragment_safety = 2131558478;
        public static int fragment_splash = 2131558479;
        public static int history_week_bar = 2131558480;
        public static int item_acount_to_chose = 2131558483;
        public static int item_billing = 2131558484;
        public static int item_car_manage = 2131558485;
        public static int item_car_manage_filler = 2131558486;
        public static int item_date = 2131558487;
        public static int item_history_header = 2131558488;
        public static int item_history_item_closed = 2131558489;
        public static int item_history_item_footer = 2131558490;
        public static int item_history_item_footer_msg = 2131558491;
        public static int item_history_item_opened = 2131558492;
        public static int item_message = 2131558493;
        public static int item_user_manage = 2131558494;
        public static int start_button_layout = 2131558557;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int icon = 2131623936;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131689472;

        private navigation() {
        }
    }

    public static final class raw {
        public static int error_anim = 2131820544;
        public static int flame = 2131820546;
        public static int flame_loop = 2131820547;
        public static int intro = 2131820548;
        public static int loader_anim = 2131820549;
        public static int splash_animation = 2131820550;
        public static int success_anim = 2131820551;

        private raw() {
        }
    }

    public static final class string {
        public static int AddUserWarning = 2131886080;
        public static int acceleration_label = 2131886108;
        public static int action_add_car = 2131886109;
        public static int action_bad_opt = 2131886110;
        public static int action_call_customer_support = 2131886111;
        public static int action_call_insurance = 2131886112;
        public static int action_call_send_opt = 2131886113;
        public static int action_call_send_opt_again = 2131886114;
        public static int action_call_tech_support = 2131886115;
        public static int action_car_selected = 2131886116;
        public static int action_car_switched = 2131886117;
        public static int action_confirm_add_user = 2131886118;
        public static int action_confirm_edit_car = 2131886119;
        public static int action_delete_user = 2131886120;
        public static int action_edit_car_name = 2131886121;
        public static int action_insurance_param = 2131886122;
        public static int action_insurance_start = 2131886123;
        public static int action_insurance_stop = 2131886124;
        public static int action_pick_event = 2131886125;
        public static int action_pick_trips = 2131886126;
        public static int action_start_ins = 2131886127;
        public static int action_stop_ins = 2131886128;
        public static int activate_ins_err_message = 2131886129;
        public static int add_car_popup_name = 2131886130;
        public static int add_new_car = 2131886131;
        public static int add_new_car_plus = 2131886132;
        public static int add_new_user = 2131886133;
        public static int add_new_user_plus = 2131886134;
        public static int add_user_dialog_name = 2131886135;
        public static int add_user_to_car_confirm = 2131886136;
        public static int add_user_to_car_error = 2131886137;
        public static int agree_to_continue = 2131886138;
        public static int appID = 2131886140;
        public static int app_name = 2131886141;
        public static int ask_if_delete = 2131886144;
        public static int attention_text_start = 2131886145;
        public static int bi_not_working_message = 2131886146;
        public static int billing_fragment_name = 2131886147;
        public static int billing_msg = 2131886148;
        public static int billing_no_data = 2131886149;
        public static int billing_screen_tag = 2131886150;
        public static int block_bi_billing_error = 2131886151;
        public static int block_bi_history_error = 2131886152;
        public static int block_bi_safety_error = 2131886153;
        public static int block_event = 2131886154;
        public static int block_login_data = 2131886155;
        public static int block_network_error = 2131886156;
        public static int block_otp_error = 2131886157;
        public static int block_param = 2131886158;
        public static int block_policy_not_started = 2131886159;
        public static int block_user_removed_error = 2131886160;
        public static int breaks_label = 2131886163;
        public static int call_dialog_name = 2131886164;
        public static int call_option_custom_service = 2131886172;
        public static int call_option_insurance = 2131886173;
        public static int call_option_techsupport = 2131886174;
        public static int cancel = 2131886175;
        public static int car_choose_action = 2131886176;
        public static int car_choose_event = 2131886177;
        public static int car_dialog_data = 2131886178;
        public static int car_plate_input_int = 2131886179;
        public static int car_selection_screen = 2131886180;
        public static int car_switch_event = 2131886181;
        public static int car_switch_screen = 2131886182;
        public static int choose_cars_user_message = 2131886187;
        public static int confirm = 2131886207;
        public static int connect_to_connectit = 2131886208;
        public static int connect_to_connectit_body = 2131886209;
        public static int connected_successfully = 2131886210;
        public static int connectit_connect = 2131886211;
        public static int connectit_disconnect = 2131886212;
        public static int countly_api = 2131886213;
        public static int credit_desc = 2131886214;
        public static int curr_distance = 2131886215;
        public static int curr_month_label = 2131886216;
        public static int custom_error_title = 2131886217;
        public static int debug_enter_message = 2131886219;
        public static int debug_exit_message = 2131886220;
        public static int debug_title = 2131886221;
        public static int default_web_client_id = 2131886222;
        public static int delete = 2131886224;
        public static int details_mismatch_body = 2131886226;
        public static int details_mismatch_title = 2131886227;
        public static int deviceOS = 2131886228;
        public static int dialog_set_car_name_hint = 2131886229;
        public static int dialog_set_car_name_hint_short = 2131886230;
        public static int distance = 2131886231;
        public static int distance_body = 2131886232;
        public static int distance_correct_time_format = 2131886233;
        public static int distance_title = 2131886234;
        public static int drawer_insurance_active = 2131886235;
        public static int drawer_name = 2131886236;
        public static int drawer_option_anagement = 2131886237;
        public static int drawer_option_billing = 2131886238;
        public static int drawer_option_calender = 2131886239;
        public static int drawer_option_home = 2131886240;
        public static int drawer_option_messages = 2131886241;
        public static int drawer_option_safety = 2131886242;
        public static int drawer_option_takanon = 2131886243;
        public static int drawer_option_terms = 2131886244;
        public static int enter_login_action = 2131886245;
        public static int enter_login_input_error = 2131886246;
        public static int error10 = 2131886247;
        public static int error11 = 2131886248;
        public static int error12 = 2131886249;
        public static int error_desc_bad_user = 2131886250;
        public static int existing_vehicle_error_message = 2131886252;
        public static int fakeAddUserToCarMessage = 2131886256;
        public static int fill_empty_fields_error_message = 2131886258;
        public static int firebase_database_url = 2131886259;
        public static int gcm_defaultSenderId = 2131886261;
        public static int general_confirm = 2131886262;
        public static int general_error_message = 2131886263;
        public static int general_error_title = 2131886264;
        public static int generic_error_title = 2131886265;
        public static int google_api_key = 2131886266;
        public static int google_app_id = 2131886267;
        public static int google_crash_reporting_api_key = 2131886268;
        public static int google_maps_key = 2131886269;
        public static int google_storage_bucket = 2131886270;
        public static int greeting_evening = 2131886271;
        public static int greeting_morning = 2131886272;
        public static int greeting_night = 2131886273;
        public static int greeting_noon = 2131886274;
        public static int hello_blank_fragment = 2131886275;
        public static int history_footer_msg = 2131886277;
        public static int history_fragment_name = 2131886278;
        public static int history_fragment_title = 2131886279;
        public static int history_list_km_format = 2131886280;
        public static int history_list_trip_format = 2131886281;
        public static int history_trip_day_format = 2131886282;
        public static int i_approve_takanon = 2131886283;
        public static int insurance_event = 2131886285;
        public static int insurance_support_phone = 2131886286;
        public static int insurance_text = 2131886287;
        public static int insurance_text_no_age = 2131886288;
        public static int insurance_text_start = 2131886289;
        public static int intro_description = 2131886290;
        public static int intro_main_title = 2131886291;
        public static int intro_sec_title = 2131886292;
        public static int intro_start_btn_text = 2131886293;
        public static int ituan_support_phone = 2131886295;
        public static int login_ask_for_activation = 2131886305;
        public static int login_bad_data = 2131886306;
        public static int login_fragment_name = 2131886307;
        public static int login_read_terms_prefix = 2131886308;
        public static int main_fragment_name = 2131886309;
        public static int manage_users_fragment_name = 2131886310;
        public static int manage_users_title_mainuser = 2131886311;
        public static int manage_users_title_seduser = 2131886312;
        public static int message_delete_dialog_body = 2131886333;
        public static int messages_count_0 = 2131886334;
        public static int messages_count_1 = 2131886335;
        public static int messages_count_format = 2131886336;
        public static int messages_fragment_title = 2131886337;
        public static int month_selected_format = 2131886339;
        public static int my_car_label = 2131886375;
        public static int my_car_popup_name = 2131886376;
        public static int network_error_body = 2131886379;
        public static int network_error_body_format = 2131886380;
        public static int network_error_body_format2 = 2131886381;
        public static int network_error_title = 2131886382;
        public static int no = 2131886383;
        public static int no_billing_info = 2131886384;
        public static int no_messages_found = 2131886385;
        public static int no_network_available = 2131886386;
        public static int no_network_phone = 2131886387;
        public static int no_safety_data_received = 2131886388;
        public static int no_young_ins_body = 2131886389;
        public static int no_young_ins_title = 2131886390;
        public static int not_active_yet_body = 2131886391;
        public static int not_active_yet_title = 2131886392;
        public static int not_yet_synced = 2131886393;
        public static int operation_not_completed_error_msg = 2131886394;
        public static int other_insurances_label = 2131886395;
        public static int otp_base_message = 2131886396;
        public static int otp_error_message = 2131886397;
        public static int otp_sec_message = 2131886398;
        public static int otp_send_otp_again = 2131886399;
        public static int otp_send_otp_again_after_error = 2131886400;
        public static int otp_sending_failed = 2131886401;
        public static int otp_sent_successfully = 2131886402;
        public static int otp_status_bad_code = 2131886403;
        public static int otp_user_error_message = 2131886404;
        public static int otp_user_message = 2131886405;
        public static int phone_input_hint = 2131886411;
        public static int policy_not_started_message = 2131886412;
        public static int precent_label = 2131886413;
        public static int price_type = 2131886414;
        public static int prod_support_phone = 2131886415;
        public static int project_id = 2131886416;
        public static int qa_support_phone = 2131886417;
        public static int read_takanon = 2131886418;
        public static int read_terms_of_use = 2131886419;
        public static int remove_car_message = 2131886420;
        public static int remove_car_positive_button = 2131886421;
        public static int remove_car_title = 2131886422;
        public static int request_cancelled = 2131886423;
        public static int retry = 2131886424;
        public static int rule_alert_name_1 = 2131886425;
        public static int rule_alert_name_2 = 2131886426;
        public static int safety_fragment_name = 2131886427;
        public static int safety_grade_label = 2131886428;
        public static int sec_users_label = 2131886431;
        public static int server_error = 2131886432;
        public static int set_carname_title = 2131886433;
        public static int speedlimit_label = 2131886434;
        public static int start_insurance_1 = 2131886435;
        public static int start_insurance_2 = 2131886436;
        public static int start_insurance_greeting = 2131886437;
        public static int stop_insurance = 2131886439;
        public static int takanon_name = 2131886441;
        public static int takanon_utl = 2131886442;
        public static int terms_name = 2131886443;
        public static int terms_utl = 2131886444;
        public static int too_many_messages_label = 2131886446;
        public static int total_distance = 2131886447;
        public static int trips_no_data = 2131886448;
        public static int try_again = 2131886449;
        public static int turns_label = 2131886451;
        public static int url_insurance_report = 2131886452;
        public static int user_delete_title = 2131886453;
        public static int user_in_use = 2131886454;
        public static int version_error_body = 2131886455;
        public static int version_error_button = 2131886456;
        public static int version_error_title = 2131886457;
        public static int window_action_event = 2131886459;
        public static int window_action_param_name = 2131886460;
        public static int window_close_event = 2131886461;
        public static int window_open_event = 2131886462;
        public static int window_open_param_name = 2131886463;
        public static int window_open_param_value_format = 2131886464;
        public static int window_spend_duration_param = 2131886465;
        public static int wrong_user_name_or_password = 2131886466;
        public static int wrong_user_name_or_password_main = 2131886467;
        public static int yashir_product_name = 2131886468;
        public static int yes = 2131886469;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951624;
        public static int boxed_custom_edtText_input = 2131952343;
        public static int calendarWeekBarTextStyle = 2131952344;
        public static int custom_edtText_error = 2131952345;
        public static int custom_edtText_input = 2131952346;
        public static int custom_edtText_title = 2131952347;
        public static int custom_edtText_title_focused = 2131952348;
        public static int drawer_options = 2131952349;
        public static int inputErrorTextAppearance = 2131952350;

        private style() {
        }
    }

    public static final class styleable {
        public static int CustomEditInput_FullHint = 0;
        public static int CustomEditInput_ShortHint = 1;
        public static int CustomEditInput_clearTextOnFocus = 2;
        public static int CustomEditInput_defValue = 3;
        public static int CustomEditInput_editEnabled = 4;
        public static int CustomEditInput_errorString = 5;
        public static int CustomEditInput_hideEditText = 6;
        public static int CustomEditInput_inputTextColor = 7;
        public static int CustomEditInput_inputTextSize = 8;
        public static int CustomEditInput_inputTextStyle = 9;
        public static int CustomEditInput_inputType = 10;
        public static int CustomEditInput_maxLetters = 11;
        public static int CustomEditInput_useBoxForFocus = 12;
        public static int CustomTopBar_backEnabled = 0;
        public static int CustomTopBar_callEnabled = 1;
        public static int CustomTopBar_menuEnabled = 2;
        public static int CustomTopBar_topBarTitle = 3;
        public static int[] CustomEditInput = {2130968576, 2130968579, 2130968786, 2130968899, 2130968936, 2130968960, 2130969055, 2130969093, 2130969094, 2130969095, 2130969096, 2130969295, 2130969707};
        public static int[] CustomTopBar = {2130968648, 2130968718, 2130969306, 2130969674};

        private styleable() {
        }
    }
}
