package com.qualatra.lcsapprovalnotes;

public final class R {

    public static final class color {
        public static int BtColor = 2131034112;
        public static int DshBaord1 = 2131034113;
        public static int DshBaord2 = 2131034114;
        public static int DshBaord3 = 2131034115;
        public static int DshBaord4 = 2131034116;
        public static int LinkCol = 2131034117;
        public static int StatusColor = 2131034118;
        public static int black = 2131034152;
        public static int blackColor = 2131034153;
        public static int blk = 2131034154;
        public static int blue = 2131034155;
        public static int blue_50 = 2131034156;
        public static int colorAccent = 2131034171;
        public static int colorAccent1 = 2131034172;
        public static int colorPrimary = 2131034173;
        public static int colorPrimaryDark = 2131034174;
        public static int colorTitle = 2131034175;
        public static int colorTitle1 = 2131034176;
        public static int colorTitle3 = 2131034177;
        public static int darkblue = 2131034178;
        public static int drakgray = 2131034221;
        public static int editBorder = 2131034222;
        public static int gray = 2131034227;
        public static int home = 2131034230;
        public static int logo = 2131034231;
        public static int white = 2131034910;
        public static int windowBackground = 2131034911;
        public static int yellow = 2131034912;

        private color() {
        }
    }

    public static final class drawable {
        public static int border = 2131165306;
        public static int edit_round = 2131165320;
        public static int ic_launcher_background = 2131165331;
        public static int ic_launcher_foreground = 2131165332;
        public static int logo = 2131165342;
        public static int round2 = 2131165415;
        public static int round5 = 2131165416;

        private drawable() {
        }
    }

    public static final class id {
        public static int Action = 2131230721;
        public static int AppNo = 2131230722;
        public static int BtnApprov = 2131230725;
        public static int BtnReject = 2131230726;
        public static int EdReason = 2131230728;
        public static int MobileNo = 2131230731;
        public static int RBGSubsPriority = 2131230733;
        public static int RBGSubsReqChg = 2131230734;
        public static int RBGSubsReqChg1 = 2131230735;
        public static int RBGSubsReqChg2 = 2131230736;
        public static int RBGSubsReqChg3 = 2131230737;
        public static int ReqDate = 2131230738;
        public static int RequestBy = 2131230739;
        public static int Status = 2131230745;
        public static int Subject = 2131230746;
        public static int View = 2131230749;
        public static int button = 2131230837;
        public static int button1 = 2131230838;
        public static int eDMobileNo = 2131230907;
        public static int eDSubject = 2131230908;
        public static int edDateTime = 2131230913;
        public static int edEmpAddress = 2131230914;
        public static int edEmpCode = 2131230915;
        public static int edEmpName = 2131230916;
        public static int edGender = 2131230917;
        public static int edMobileNo = 2131230918;
        public static int edPassword = 2131230919;
        public static int edPority = 2131230920;
        public static int edQty = 2131230921;
        public static int edRate = 2131230922;
        public static int edRemarks = 2131230923;
        public static int edTotCost = 2131230924;
        public static int edUserName = 2131230925;
        public static int edVendor = 2131230926;
        public static int main = 2131231000;
        public static int main1 = 2131231001;
        public static int radio_button_1 = 2131231117;
        public static int radio_button_2 = 2131231118;
        public static int rdbGender = 2131231120;
        public static int recylcerViewApp = 2131231122;
        public static int recylcerViewApp1 = 2131231123;
        public static int splashscreen = 2131231172;
        public static int start_photo1 = 2131231187;
        public static int status = 2131231190;
        public static int textAddress = 2131231212;
        public static int textThird = 2131231217;
        public static int textThird1 = 2131231218;
        public static int textThird3 = 2131231219;
        public static int textThird4 = 2131231220;
        public static int textThird5 = 2131231221;
        public static int textThird6 = 2131231222;
        public static int textThird7 = 2131231223;
        public static int textThird8 = 2131231224;
        public static int titalRdo21 = 2131231236;
        public static int titalRdo22 = 2131231237;
        public static int titalRdo23 = 2131231238;
        public static int txtDepartment = 2131231257;
        public static int txtDesignation = 2131231258;
        public static int txtLRDate = 2131231259;
        public static int txtPassword1 = 2131231260;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_add_new_apprival_notes = 2131427356;
        public static int activity_approval_note_list = 2131427357;
        public static int activity_approval_note_list_adm = 2131427358;
        public static int activity_approval_note_status = 2131427359;
        public static int activity_dask_board = 2131427360;
        public static int activity_edit_approval_note = 2131427361;
        public static int activity_main = 2131427362;
        public static int activity_user_approval = 2131427363;
        public static int activity_user_list = 2131427364;
        public static int activity_user_registration = 2131427365;
        public static int activity_view_approval_notes = 2131427366;
        public static int activity_view_user_details = 2131427367;
        public static int approvalnotelist = 2131427368;
        public static int approvalnotelistadm = 2131427369;
        public static int userlist = 2131427449;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class string {
        public static int add_new = 2131689499;
        public static int app_approvalnote = 2131689501;
        public static int app_approvalnotest = 2131689502;
        public static int app_dashboard = 2131689503;
        public static int app_list = 2131689504;
        public static int app_name = 2131689505;
        public static int approval_notes = 2131689507;
        public static int icon_lock = 2131689532;
        public static int leave_application = 2131689534;
        public static int leave_status = 2131689535;
        public static int list_of_leave = 2131689536;
        public static int logout = 2131689537;
        public static int menu_app = 2131689576;
        public static int menu_leave = 2131689577;
        public static int total_pending_approval_notes_10 = 2131689652;
        public static int total_pending_leave_applications_10 = 2131689653;
        public static int user_list = 2131689654;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_LCSApprovalNotes = 2131755097;
        public static int DatePickerTheme_ButtonBarNegativeButtonStyle = 2131755299;
        public static int DialogTheme = 2131755300;
        public static int Theme_LCSApprovalNotes = 2131755562;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int file_paths = 2131886082;

        private xml() {
        }
    }

    private R() {
    }
}
