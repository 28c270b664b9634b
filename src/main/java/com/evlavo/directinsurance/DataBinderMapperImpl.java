/*
 * Turns a layout resource id plus an inflated root view into the matching binding object, and
 * answers reverse lookups from root-view tag strings to layout ids and from small integer binding
 * ids to property names. Each layout resource id is first mapped through a sparse table to a dense
 * internal id from 1 to 45. A switch on that id then checks the view's tag against one exact
 * string before it builds the binding. Two nested holder classes keep the tag-to-layout map and
 * the id-to-name table, built on first use and only read afterwards. collectDependencies adds one
 * more mapper for the data binding runtime to consult alongside this one.
 */
package com.evlavo.directinsurance;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.databinding.ActivityFullScreenMediaBindingImpl;
import com.evlavo.directinsurance.databinding.ActivityMainBindingImpl;
import com.evlavo.directinsurance.databinding.CustomBoxedEditinputBindingImpl;
import com.evlavo.directinsurance.databinding.CustomDrawerBindingImpl;
import com.evlavo.directinsurance.databinding.CustomEditinputBindingImpl;
import com.evlavo.directinsurance.databinding.CustomTopbarBindingImpl;
import com.evlavo.directinsurance.databinding.DialogAddUserToCarBindingImpl;
import com.evlavo.directinsurance.databinding.DialogCallOptionsBindingImpl;
import com.evlavo.directinsurance.databinding.DialogChooseVehicleBindingImpl;
import com.evlavo.directinsurance.databinding.DialogChooseVehicleItemBindingImpl;
import com.evlavo.directinsurance.databinding.DialogDateSelectBindingImpl;
import com.evlavo.directinsurance.databinding.DialogErrorMessageBindingImpl;
import com.evlavo.directinsurance.databinding.DialogLoaderBindingImpl;
import com.evlavo.directinsurance.databinding.DialogMessageDeleteApprovalBindingImpl;
import com.evlavo.directinsurance.databinding.DialogOtpStatusBindingImpl;
import com.evlavo.directinsurance.databinding.DialogProgWaitBindingImpl;
import com.evlavo.directinsurance.databinding.DialogSetCarNameBindingImpl;
import com.evlavo.directinsurance.databinding.DialogShowInformationBindingImpl;
import com.evlavo.directinsurance.databinding.DialogShowTakanonInformationBindingImpl;
import com.evlavo.directinsurance.databinding.DialogTakanonApprovalBindingImpl;
import com.evlavo.directinsurance.databinding.FragmentAddUserQrBindingImpl;
import com.evlavo.directinsurance.databinding.FragmentBillingBindingImpl;
import com.evlavo.directinsurance.databinding.FragmentEnterLoginDataBindingImpl;
import com.evlavo.directinsurance.databinding.FragmentEnterOtpBindingImpl;
import com.evlavo.directinsurance.databinding.FragmentHistoryBindingImpl;
import com.evlavo.directinsurance.databinding.FragmentIntroBindingImpl;
import com.evlavo.directinsurance.databinding.FragmentMainBindingImpl;
import com.evlavo.directinsurance.databinding.FragmentManageUsersCarsBindingImpl;
import com.evlavo.directinsurance.databinding.FragmentMessagesBindingImpl;
import com.evlavo.directinsurance.databinding.FragmentPickCarToChooseBindingImpl;
import com.evlavo.directinsurance.databinding.FragmentSafetyBindingImpl;
import com.evlavo.directinsurance.databinding.FragmentSplashBindingImpl;
import com.evlavo.directinsurance.databinding.ItemAcountToChoseBindingImpl;
import com.evlavo.directinsurance.databinding.ItemBillingBindingImpl;
import com.evlavo.directinsurance.databinding.ItemCarManageBindingImpl;
import com.evlavo.directinsurance.databinding.ItemCarManageFillerBindingImpl;
import com.evlavo.directinsurance.databinding.ItemDateBindingImpl;
import com.evlavo.directinsurance.databinding.ItemHistoryHeaderBindingImpl;
import com.evlavo.directinsurance.databinding.ItemHistoryItemClosedBindingImpl;
import com.evlavo.directinsurance.databinding.ItemHistoryItemFooterBindingImpl;
import com.evlavo.directinsurance.databinding.ItemHistoryItemFooterMsgBindingImpl;
import com.evlavo.directinsurance.databinding.ItemHistoryItemOpenedBindingImpl;
import com.evlavo.directinsurance.databinding.ItemMessageBindingImpl;
import com.evlavo.directinsurance.databinding.ItemUserManageBindingImpl;
import com.evlavo.directinsurance.databinding.StartButtonLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and is written only inside static initializers.
 * That makes one instance interchangeable with another, and after class initialization all lookups
 * only read shared maps.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal ids run densely from 1 to 45 with no gaps. None is 0, because 0 is what
   * INTERNAL_LAYOUT_ID_LOOKUP returns for a layout it does not know, and getDataBinder reads 0 as
   * "not handled here".
   */
  private static final int LAYOUT_ACTIVITYFULLSCREENMEDIA = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_CUSTOMBOXEDEDITINPUT = 3;

  private static final int LAYOUT_CUSTOMDRAWER = 4;

  private static final int LAYOUT_CUSTOMEDITINPUT = 5;

  private static final int LAYOUT_CUSTOMTOPBAR = 6;

  private static final int LAYOUT_DIALOGADDUSERTOCAR = 7;

  private static final int LAYOUT_DIALOGCALLOPTIONS = 8;

  private static final int LAYOUT_DIALOGCHOOSEVEHICLE = 9;

  private static final int LAYOUT_DIALOGCHOOSEVEHICLEITEM = 10;

  private static final int LAYOUT_DIALOGDATESELECT = 11;

  private static final int LAYOUT_DIALOGERRORMESSAGE = 12;

  private static final int LAYOUT_DIALOGLOADER = 13;

  private static final int LAYOUT_DIALOGMESSAGEDELETEAPPROVAL = 14;

  private static final int LAYOUT_DIALOGOTPSTATUS = 15;

  private static final int LAYOUT_DIALOGPROGWAIT = 16;

  private static final int LAYOUT_DIALOGSETCARNAME = 17;

  private static final int LAYOUT_DIALOGSHOWINFORMATION = 18;

  private static final int LAYOUT_DIALOGSHOWTAKANONINFORMATION = 19;

  private static final int LAYOUT_DIALOGTAKANONAPPROVAL = 20;

  private static final int LAYOUT_FRAGMENTADDUSERQR = 21;

  private static final int LAYOUT_FRAGMENTBILLING = 22;

  private static final int LAYOUT_FRAGMENTENTERLOGINDATA = 23;

  private static final int LAYOUT_FRAGMENTENTEROTP = 24;

  private static final int LAYOUT_FRAGMENTHISTORY = 25;

  private static final int LAYOUT_FRAGMENTINTRO = 26;

  private static final int LAYOUT_FRAGMENTMAIN = 27;

  private static final int LAYOUT_FRAGMENTMANAGEUSERSCARS = 28;

  private static final int LAYOUT_FRAGMENTMESSAGES = 29;

  private static final int LAYOUT_FRAGMENTPICKCARTOCHOOSE = 30;

  private static final int LAYOUT_FRAGMENTSAFETY = 31;

  private static final int LAYOUT_FRAGMENTSPLASH = 32;

  private static final int LAYOUT_ITEMACOUNTTOCHOSE = 33;

  private static final int LAYOUT_ITEMBILLING = 34;

  private static final int LAYOUT_ITEMCARMANAGE = 35;

  private static final int LAYOUT_ITEMCARMANAGEFILLER = 36;

  private static final int LAYOUT_ITEMDATE = 37;

  private static final int LAYOUT_ITEMHISTORYHEADER = 38;

  private static final int LAYOUT_ITEMHISTORYITEMCLOSED = 39;

  private static final int LAYOUT_ITEMHISTORYITEMFOOTER = 40;

  private static final int LAYOUT_ITEMHISTORYITEMFOOTERMSG = 41;

  private static final int LAYOUT_ITEMHISTORYITEMOPENED = 42;

  private static final int LAYOUT_ITEMMESSAGE = 43;

  private static final int LAYOUT_ITEMUSERMANAGE = 44;

  /**
   * The highest internal id, 45, equals the number of layouts this mapper handles, and it matches
   * the initial capacities given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_STARTBUTTONLAYOUT = 45;

  /**
   * Maps an R.layout resource id (the key) to one of the dense internal ids above (the value).
   * SparseIntArray.get returns 0 for a missing key, so an unknown layout falls through to the null
   * result in getDataBinder instead of throwing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Each put links one layout resource to one internal id, and every internal id appears exactly
    // once. To add a layout safely, you need four matching edits: a new constant, a put here, a
    // case in getDataBinder, and a tag entry in InnerLayoutIdLookup. If the put is left out, the
    // case can never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.activity_full_screen_media, LAYOUT_ACTIVITYFULLSCREENMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.custom_boxed_editinput, LAYOUT_CUSTOMBOXEDEDITINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.custom_drawer, LAYOUT_CUSTOMDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.custom_editinput, LAYOUT_CUSTOMEDITINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.custom_topbar, LAYOUT_CUSTOMTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.dialog_add_user_to_car, LAYOUT_DIALOGADDUSERTOCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.dialog_call_options, LAYOUT_DIALOGCALLOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.dialog_choose_vehicle, LAYOUT_DIALOGCHOOSEVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.dialog_choose_vehicle_item, LAYOUT_DIALOGCHOOSEVEHICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.dialog_date_select, LAYOUT_DIALOGDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.dialog_error_message, LAYOUT_DIALOGERRORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.dialog_loader, LAYOUT_DIALOGLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.dialog_message_delete_approval, LAYOUT_DIALOGMESSAGEDELETEAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.dialog_otp_status, LAYOUT_DIALOGOTPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.dialog_prog_wait, LAYOUT_DIALOGPROGWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.dialog_set_car_name, LAYOUT_DIALOGSETCARNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.dialog_show_information, LAYOUT_DIALOGSHOWINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.dialog_show_takanon_information, LAYOUT_DIALOGSHOWTAKANONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.dialog_takanon_approval, LAYOUT_DIALOGTAKANONAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.fragment_add_user_qr, LAYOUT_FRAGMENTADDUSERQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.fragment_billing, LAYOUT_FRAGMENTBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.fragment_enter_login_data, LAYOUT_FRAGMENTENTERLOGINDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.fragment_enter_otp, LAYOUT_FRAGMENTENTEROTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.fragment_manage_users_cars, LAYOUT_FRAGMENTMANAGEUSERSCARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.fragment_pick_car_to_choose, LAYOUT_FRAGMENTPICKCARTOCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.fragment_safety, LAYOUT_FRAGMENTSAFETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.item_acount_to_chose, LAYOUT_ITEMACOUNTTOCHOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.item_billing, LAYOUT_ITEMBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.item_car_manage, LAYOUT_ITEMCARMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.item_car_manage_filler, LAYOUT_ITEMCARMANAGEFILLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.item_date, LAYOUT_ITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.item_history_header, LAYOUT_ITEMHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.item_history_item_closed, LAYOUT_ITEMHISTORYITEMCLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.item_history_item_footer, LAYOUT_ITEMHISTORYITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.item_history_item_footer_msg, LAYOUT_ITEMHISTORYITEMFOOTERMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.item_history_item_opened, LAYOUT_ITEMHISTORYITEMOPENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.item_user_manage, LAYOUT_ITEMUSERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlavo.directinsurance.R.layout.start_button_layout, LAYOUT_STARTBUTTONLAYOUT);
  }

  /**
   * Single-root overload. It resolves layoutId to an internal id, requires the root view to carry
   * a tag, and builds the binding whose expected tag string equals that tag exactly. It returns
   * null only when layoutId is not in the table. A known layout with a missing tag throws
   * RuntimeException, and a known layout with a different tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the dense range so the switch below can branch on the small
    // constants; an unregistered id yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not registered here. The whole body is then skipped and null is
    // returned, without touching the view or its tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so views of other
      // layouts are never inspected.
      final Object tag = view.getTag();
      // A tagless root view cannot be matched to any expected string. It is rejected before the
      // switch so that the equals checks below never see null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every internal id from 1 to 45 has its own case, and each case either returns or throws.
      // Control leaves the switch without a result only if an id from the table had no case, and
      // then execution reaches the final null.
      switch(localizedLayoutId) {
        // Worked case: a layoutId of R.layout.activity_full_screen_media looks up as 1 and lands
        // here. A root view tagged "layout/activity_full_screen_media_0" yields an
        // ActivityFullScreenMediaBindingImpl, and any other non-null tag throws.
        case  LAYOUT_ACTIVITYFULLSCREENMEDIA: {
          // The literal is the receiver of equals, so the comparison is exact and case-sensitive.
          // The tag is an Object, so a non-String tag never matches and falls through to the
          // throw.
          if ("layout/activity_full_screen_media_0".equals(tag)) {
            return new ActivityFullScreenMediaBindingImpl(component, view);
          }
          // The message includes the received tag so a mismatch between the view and the layout it
          // was declared for can be diagnosed; the exception propagates out of getDataBinder.
          throw new IllegalArgumentException("The tag for activity_full_screen_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // This layout's tag is "layout/custom_boxed_editinput_0", and custom_editinput's is
        // "layout/custom_editinput_0". Because the check is equals and not a substring test,
        // neither tag can satisfy the other case.
        case  LAYOUT_CUSTOMBOXEDEDITINPUT: {
          if ("layout/custom_boxed_editinput_0".equals(tag)) {
            return new CustomBoxedEditinputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_boxed_editinput is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDRAWER: {
          if ("layout/custom_drawer_0".equals(tag)) {
            return new CustomDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMEDITINPUT: {
          if ("layout/custom_editinput_0".equals(tag)) {
            return new CustomEditinputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_editinput is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOPBAR: {
          if ("layout/custom_topbar_0".equals(tag)) {
            return new CustomTopbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_topbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDUSERTOCAR: {
          if ("layout/dialog_add_user_to_car_0".equals(tag)) {
            return new DialogAddUserToCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_user_to_car is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALLOPTIONS: {
          if ("layout/dialog_call_options_0".equals(tag)) {
            return new DialogCallOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call_options is invalid. Received: " + tag);
        }
        // Matching is exact, so a view tagged "layout/dialog_choose_vehicle_item_0" is rejected
        // here even though it starts with the same words. It is accepted only if the lookup sent
        // it to the item case.
        case  LAYOUT_DIALOGCHOOSEVEHICLE: {
          if ("layout/dialog_choose_vehicle_0".equals(tag)) {
            return new DialogChooseVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_vehicle is invalid. Received: " + tag);
        }
        // This case and the one above differ only by the "_item" suffix in both the resource name
        // and the tag. Each binding class is chosen purely by the internal id plus one equal
        // string.
        case  LAYOUT_DIALOGCHOOSEVEHICLEITEM: {
          if ("layout/dialog_choose_vehicle_item_0".equals(tag)) {
            return new DialogChooseVehicleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_vehicle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATESELECT: {
          if ("layout/dialog_date_select_0".equals(tag)) {
            return new DialogDateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGERRORMESSAGE: {
          if ("layout/dialog_error_message_0".equals(tag)) {
            return new DialogErrorMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADER: {
          if ("layout/dialog_loader_0".equals(tag)) {
            return new DialogLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGEDELETEAPPROVAL: {
          if ("layout/dialog_message_delete_approval_0".equals(tag)) {
            return new DialogMessageDeleteApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_delete_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOTPSTATUS: {
          if ("layout/dialog_otp_status_0".equals(tag)) {
            return new DialogOtpStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_otp_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGWAIT: {
          if ("layout/dialog_prog_wait_0".equals(tag)) {
            return new DialogProgWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prog_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETCARNAME: {
          if ("layout/dialog_set_car_name_0".equals(tag)) {
            return new DialogSetCarNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_car_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWINFORMATION: {
          if ("layout/dialog_show_information_0".equals(tag)) {
            return new DialogShowInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_information is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWTAKANONINFORMATION: {
          if ("layout/dialog_show_takanon_information_0".equals(tag)) {
            return new DialogShowTakanonInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_takanon_information is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTAKANONAPPROVAL: {
          if ("layout/dialog_takanon_approval_0".equals(tag)) {
            return new DialogTakanonApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_takanon_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDUSERQR: {
          if ("layout/fragment_add_user_qr_0".equals(tag)) {
            return new FragmentAddUserQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_user_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLING: {
          if ("layout/fragment_billing_0".equals(tag)) {
            return new FragmentBillingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERLOGINDATA: {
          if ("layout/fragment_enter_login_data_0".equals(tag)) {
            return new FragmentEnterLoginDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_login_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTEROTP: {
          if ("layout/fragment_enter_otp_0".equals(tag)) {
            return new FragmentEnterOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRO: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        // Worked case: R.layout.fragment_main maps to internal id 27 in the static block, the
        // switch selects this case, and a tag of "layout/fragment_main_0" produces a
        // FragmentMainBindingImpl built from the given component and view.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGEUSERSCARS: {
          if ("layout/fragment_manage_users_cars_0".equals(tag)) {
            return new FragmentManageUsersCarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_users_cars is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGES: {
          if ("layout/fragment_messages_0".equals(tag)) {
            return new FragmentMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKCARTOCHOOSE: {
          if ("layout/fragment_pick_car_to_choose_0".equals(tag)) {
            return new FragmentPickCarToChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_car_to_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAFETY: {
          if ("layout/fragment_safety_0".equals(tag)) {
            return new FragmentSafetyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_safety is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACOUNTTOCHOSE: {
          if ("layout/item_acount_to_chose_0".equals(tag)) {
            return new ItemAcountToChoseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_acount_to_chose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILLING: {
          if ("layout/item_billing_0".equals(tag)) {
            return new ItemBillingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_billing is invalid. Received: " + tag);
        }
        // The manage-car layout and its filler variant share a name prefix but have separate
        // internal ids (35 and 36) and separate tags. A filler view therefore never gets an
        // ItemCarManageBindingImpl.
        case  LAYOUT_ITEMCARMANAGE: {
          if ("layout/item_car_manage_0".equals(tag)) {
            return new ItemCarManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARMANAGEFILLER: {
          if ("layout/item_car_manage_filler_0".equals(tag)) {
            return new ItemCarManageFillerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_manage_filler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATE: {
          if ("layout/item_date_0".equals(tag)) {
            return new ItemDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYHEADER: {
          if ("layout/item_history_header_0".equals(tag)) {
            return new ItemHistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYITEMCLOSED: {
          if ("layout/item_history_item_closed_0".equals(tag)) {
            return new ItemHistoryItemClosedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_item_closed is invalid. Received: " + tag);
        }
        // The footer layout and the footer_msg layout get ids 40 and 41. Their tags differ by the
        // "_msg" part, and equals keeps the two binding classes apart.
        case  LAYOUT_ITEMHISTORYITEMFOOTER: {
          if ("layout/item_history_item_footer_0".equals(tag)) {
            return new ItemHistoryItemFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYITEMFOOTERMSG: {
          if ("layout/item_history_item_footer_msg_0".equals(tag)) {
            return new ItemHistoryItemFooterMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_item_footer_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYITEMOPENED: {
          if ("layout/item_history_item_opened_0".equals(tag)) {
            return new ItemHistoryItemOpenedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_item_opened is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERMANAGE: {
          if ("layout/item_user_manage_0".equals(tag)) {
            return new ItemUserManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_manage is invalid. Received: " + tag);
        }
        // Last case, for internal id 45, the highest constant. A layout added later needs its own
        // case after this one, matching the id given to it in the static block.
        case  LAYOUT_STARTBUTTONLAYOUT: {
          if ("layout/start_button_layout_0".equals(tag)) {
            return new StartButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for start_button_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller this
    // mapper has no binding for the layout, which lets another mapper supply one.
    return null;
  }

  /**
   * Multi-root overload. It returns null for a null or empty array and for unknown layouts. For a
   * known layout it throws if the first view has no tag, and otherwise it also returns null,
   * because it has no per-layout branch for arrays of roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The guard runs before the lookup and before any indexing, so views[0] below can never be
    // read from an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so a layout unknown there is unknown here
    // too and both overloads return null for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. Any later views in the array are never read by this
      // method.
      final Object tag = views[0].getTag();
      // Same rule as the single-view path: a registered layout whose first root is untagged raises
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so callers of this overload always get null from
    // this mapper.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a root-view tag string back into its
   * R.layout id. Both a null tag and an unknown tag give 0, so callers can treat 0 as "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // The null test comes first because a HashMap lookup with a null key would search for a null
    // entry that is never stored. Returning 0 keeps the result consistent with the not-found case.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initializer, so the map is built lazily on the first call and not when this mapper class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored Integer only when one was found; unboxing a null result directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding property id back to its name through InnerBrLookup. An id outside 0..88 is
   * absent, and SparseArray.get then returns null, which is handed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout map, this first touch of InnerBrLookup.sKeys runs that class's static
    // block, filling all 89 entries once.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that the data binding runtime should consult along with this one. A
   * fresh list with a new mapper instance is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This is the base adapters mapper from the androidx data binding library, so the ids and
    // layouts it handles are resolved through it and not through this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lazy holder: as a nested static class, its table is created only when sKeys is first read,
   * which happens in convertBrIdToString. Because class initialization in Java is done once under
   * the JVM's lock, the table is fully built before any reader sees it.
   */
  private static class InnerBrLookup {
    /**
     * Sized for exactly the 89 keys stored below, the contiguous range 0 through 88.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(89);

    static {
      // Id 0 is placed first as "_all", ahead of the ordering that the remaining names follow.
      sKeys.put(0, "_all");
      // From id 1 on, the names are in plain character-code order, with uppercase letters before
      // lowercase ones. That is why "Accelerations" through "Turns" (ids 1 to 8) come before
      // "accountListAdapter" at id 9.
      sKeys.put(1, "Accelerations");
      sKeys.put(2, "Brakes");
      sKeys.put(3, "DateItem");
      sKeys.put(4, "ExceededSpeedLimits");
      sKeys.put(5, "FullCarName");
      sKeys.put(6, "PhoneEntered");
      sKeys.put(7, "TZEntered");
      sKeys.put(8, "Turns");
      sKeys.put(9, "accountListAdapter");
      sKeys.put(10, "actionBack");
      sKeys.put(11, "adapter");
      sKeys.put(12, "addVehicleModeEnabled");
      sKeys.put(13, "autoCloseDialog");
      sKeys.put(14, "billingAdapter");
      sKeys.put(15, "billingDate");
      sKeys.put(16, "billingDist");
      sKeys.put(17, "billingDistExtra");
      sKeys.put(18, "billingPrice");
      sKeys.put(19, "billingPriceExtra");
      sKeys.put(20, "canAskOtp");
      sKeys.put(21, "canUpdateUsers");
      sKeys.put(22, "carData");
      sKeys.put(23, "carName");
      sKeys.put(24, "carPlate");
      // Under character-code ordering, "carPlate" (24) sorts before "car_model" (25) because 'P'
      // precedes '_', and '_' precedes 'l' in "carlistadapter" (26). A new name must be inserted
      // at its sorted position, shifting every later id.
      sKeys.put(25, "car_model");
      sKeys.put(26, "carlistadapter");
      sKeys.put(27, "currCar");
      sKeys.put(28, "currDate");
      sKeys.put(29, "currMonth");
      sKeys.put(30, "dayDate");
      sKeys.put(31, "deleteListener");
      sKeys.put(32, "deleteMode");
      sKeys.put(33, "dialogCancelable");
      sKeys.put(34, "dialogEnabled");
      sKeys.put(35, "distance");
      sKeys.put(36, "drawerOpen");
      sKeys.put(37, "errorMessage");
      sKeys.put(38, "errorString");
      sKeys.put(39, "errorTitle");
      sKeys.put(40, "eventId");
      sKeys.put(41, "eventLocation");
      sKeys.put(42, "eventName");
      sKeys.put(43, "eventTime");
      // Ids 44 and 45 show the ordering again: "firstNameEntered" precedes "foundData" because 'i'
      // comes before 'o'.
      sKeys.put(44, "firstNameEntered");
      sKeys.put(45, "foundData");
      sKeys.put(46, "fullScreenClickListener");
      sKeys.put(47, "gotSafety");
      sKeys.put(48, "grade");
      sKeys.put(49, "hasError");
      sKeys.put(50, "hasMultipleAccounts");
      sKeys.put(51, "historyListAdapter");
      sKeys.put(52, "imageViewClickListener");
      sKeys.put(53, "insuranceActive");
      sKeys.put(54, "isEmpty");
      sKeys.put(55, "isFieldsOk");
      sKeys.put(56, "isInsuranceActive");
      sKeys.put(57, "isLoading");
      sKeys.put(58, "isNavBarVisible");
      sKeys.put(59, "isStarted");
      sKeys.put(60, "lastNameEntered");
      sKeys.put(61, "listener");
      sKeys.put(62, "loading");
      sKeys.put(63, "message");
      sKeys.put(64, "messageTitle");
      sKeys.put(65, "modelName");
      sKeys.put(66, "monthName");
      sKeys.put(67, "monthSelected");
      sKeys.put(68, "phoneNotValid");
      sKeys.put(69, "plateNotValid");
      sKeys.put(70, "showErrorMessage");
      sKeys.put(71, "showEventDetails");
      sKeys.put(72, "termsAgreed");
      // Each id maps to one name and every name appears once, so a reverse search from name to id
      // would find at most one match.
      sKeys.put(73, "test");
      sKeys.put(74, "topBarTitle");
      sKeys.put(75, "tripCount");
      sKeys.put(76, "tripDist");
      sKeys.put(77, "tripDistance");
      sKeys.put(78, "tripEndAddress");
      sKeys.put(79, "tripEndTime");
      sKeys.put(80, "tripStartAddress");
      sKeys.put(81, "tripStartTime");
      sKeys.put(82, "unreadMessages");
      sKeys.put(83, "userCarName");
      sKeys.put(84, "userName");
      sKeys.put(85, "userPhone");
      sKeys.put(86, "usersAdapter");
      sKeys.put(87, "vehicleItem");
      // 88 is the highest key, one less than the table's capacity of 89. Any id above it reaches
      // convertBrIdToString as a missing key and yields null.
      sKeys.put(88, "waitForServerAnswer");
    }
  }

  /**
   * Lazy holder for the tag-to-layout map that getLayoutId reads; its entries are the reverse of
   * the tag tests in getDataBinder's switch.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are R.layout resource ids. The 45 entries line up one
     * for one with the internal ids in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Each key is the same literal that the matching switch case compares against. For example,
      // getLayoutId("layout/activity_full_screen_media_0") returns
      // R.layout.activity_full_screen_media, and getDataBinder with that id accepts a view
      // carrying that tag.
      sKeys.put("layout/activity_full_screen_media_0", com.evlavo.directinsurance.R.layout.activity_full_screen_media);
      sKeys.put("layout/activity_main_0", com.evlavo.directinsurance.R.layout.activity_main);
      sKeys.put("layout/custom_boxed_editinput_0", com.evlavo.directinsurance.R.layout.custom_boxed_editinput);
      sKeys.put("layout/custom_drawer_0", com.evlavo.directinsurance.R.layout.custom_drawer);
      sKeys.put("layout/custom_editinput_0", com.evlavo.directinsurance.R.layout.custom_editinput);
      sKeys.put("layout/custom_topbar_0", com.evlavo.directinsurance.R.layout.custom_topbar);
      sKeys.put("layout/dialog_add_user_to_car_0", com.evlavo.directinsurance.R.layout.dialog_add_user_to_car);
      sKeys.put("layout/dialog_call_options_0", com.evlavo.directinsurance.R.layout.dialog_call_options);
      sKeys.put("layout/dialog_choose_vehicle_0", com.evlavo.directinsurance.R.layout.dialog_choose_vehicle);
      sKeys.put("layout/dialog_choose_vehicle_item_0", com.evlavo.directinsurance.R.layout.dialog_choose_vehicle_item);
      sKeys.put("layout/dialog_date_select_0", com.evlavo.directinsurance.R.layout.dialog_date_select);
      sKeys.put("layout/dialog_error_message_0", com.evlavo.directinsurance.R.layout.dialog_error_message);
      sKeys.put("layout/dialog_loader_0", com.evlavo.directinsurance.R.layout.dialog_loader);
      sKeys.put("layout/dialog_message_delete_approval_0", com.evlavo.directinsurance.R.layout.dialog_message_delete_approval);
      sKeys.put("layout/dialog_otp_status_0", com.evlavo.directinsurance.R.layout.dialog_otp_status);
      sKeys.put("layout/dialog_prog_wait_0", com.evlavo.directinsurance.R.layout.dialog_prog_wait);
      sKeys.put("layout/dialog_set_car_name_0", com.evlavo.directinsurance.R.layout.dialog_set_car_name);
      sKeys.put("layout/dialog_show_information_0", com.evlavo.directinsurance.R.layout.dialog_show_information);
      sKeys.put("layout/dialog_show_takanon_information_0", com.evlavo.directinsurance.R.layout.dialog_show_takanon_information);
      sKeys.put("layout/dialog_takanon_approval_0", com.evlavo.directinsurance.R.layout.dialog_takanon_approval);
      sKeys.put("layout/fragment_add_user_qr_0", com.evlavo.directinsurance.R.layout.fragment_add_user_qr);
      sKeys.put("layout/fragment_billing_0", com.evlavo.directinsurance.R.layout.fragment_billing);
      sKeys.put("layout/fragment_enter_login_data_0", com.evlavo.directinsurance.R.layout.fragment_enter_login_data);
      sKeys.put("layout/fragment_enter_otp_0", com.evlavo.directinsurance.R.layout.fragment_enter_otp);
      sKeys.put("layout/fragment_history_0", com.evlavo.directinsurance.R.layout.fragment_history);
      sKeys.put("layout/fragment_intro_0", com.evlavo.directinsurance.R.layout.fragment_intro);
      // Round trip: "layout/fragment_main_0" gives R.layout.fragment_main here, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 27, and case 27 checks for this same tag before building
      // FragmentMainBindingImpl.
      sKeys.put("layout/fragment_main_0", com.evlavo.directinsurance.R.layout.fragment_main);
      sKeys.put("layout/fragment_manage_users_cars_0", com.evlavo.directinsurance.R.layout.fragment_manage_users_cars);
      sKeys.put("layout/fragment_messages_0", com.evlavo.directinsurance.R.layout.fragment_messages);
      sKeys.put("layout/fragment_pick_car_to_choose_0", com.evlavo.directinsurance.R.layout.fragment_pick_car_to_choose);
      sKeys.put("layout/fragment_safety_0", com.evlavo.directinsurance.R.layout.fragment_safety);
      sKeys.put("layout/fragment_splash_0", com.evlavo.directinsurance.R.layout.fragment_splash);
      sKeys.put("layout/item_acount_to_chose_0", com.evlavo.directinsurance.R.layout.item_acount_to_chose);
      sKeys.put("layout/item_billing_0", com.evlavo.directinsurance.R.layout.item_billing);
      sKeys.put("layout/item_car_manage_0", com.evlavo.directinsurance.R.layout.item_car_manage);
      sKeys.put("layout/item_car_manage_filler_0", com.evlavo.directinsurance.R.layout.item_car_manage_filler);
      sKeys.put("layout/item_date_0", com.evlavo.directinsurance.R.layout.item_date);
      sKeys.put("layout/item_history_header_0", com.evlavo.directinsurance.R.layout.item_history_header);
      sKeys.put("layout/item_history_item_closed_0", com.evlavo.directinsurance.R.layout.item_history_item_closed);
      sKeys.put("layout/item_history_item_footer_0", com.evlavo.directinsurance.R.layout.item_history_item_footer);
      sKeys.put("layout/item_history_item_footer_msg_0", com.evlavo.directinsurance.R.layout.item_history_item_footer_msg);
      sKeys.put("layout/item_history_item_opened_0", com.evlavo.directinsurance.R.layout.item_history_item_opened);
      sKeys.put("layout/item_message_0", com.evlavo.directinsurance.R.layout.item_message);
      sKeys.put("layout/item_user_manage_0", com.evlavo.directinsurance.R.layout.item_user_manage);
      // Last of the 45 entries. A new layout needs its tag added here as well as in the switch,
      // otherwise getLayoutId returns 0 for views that getDataBinder would still accept.
      sKeys.put("layout/start_button_layout_0", com.evlavo.directinsurance.R.layout.start_button_layout);
    }
  }
}
