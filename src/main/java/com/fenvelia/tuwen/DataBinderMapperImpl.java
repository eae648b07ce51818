/*
 * Maps Android layout resource ids and root-view tags to this module's binding classes for the
 * data binding library. getDataBinder turns a resource id into a local number from 1 to 29 through
 * INTERNAL_LAYOUT_ID_LOOKUP and uses that number to pick a switch case. The case then checks that
 * the view's tag equals the expected "layout/<name>_0" string before it constructs the matching
 * BindingImpl. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup, and collectDependencies supplies
 * mappers from two library modules.
 */
package com.fenvelia.tuwen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.tuwen.databinding.ActivityAccelerateBindingImpl;
import com.fenvelia.tuwen.databinding.ActivityAddNotesBindingImpl;
import com.fenvelia.tuwen.databinding.ActivityApplyMoneyBindingImpl;
import com.fenvelia.tuwen.databinding.ActivityApplyMoneyInfoBindingImpl;
import com.fenvelia.tuwen.databinding.ActivityApplyMoneyRecordBindingImpl;
import com.fenvelia.tuwen.databinding.ActivityCameraBindingImpl;
import com.fenvelia.tuwen.databinding.ActivityFeedbackBindingImpl;
import com.fenvelia.tuwen.databinding.ActivityFlashlightBindingImpl;
import com.fenvelia.tuwen.databinding.ActivityLockBindingImpl;
import com.fenvelia.tuwen.databinding.ActivityMainBindingImpl;
import com.fenvelia.tuwen.databinding.ActivityMakeImageBindingImpl;
import com.fenvelia.tuwen.databinding.ActivityNotesListBindingImpl;
import com.fenvelia.tuwen.databinding.ActivityPhotoBindingImpl;
import com.fenvelia.tuwen.databinding.ActivitySeachBindingImpl;
import com.fenvelia.tuwen.databinding.ActivitySettingBindingImpl;
import com.fenvelia.tuwen.databinding.ActivitySosBindingImpl;
import com.fenvelia.tuwen.databinding.ActivityTimeKeepingSideBindingImpl;
import com.fenvelia.tuwen.databinding.ActivityWebBindingImpl;
import com.fenvelia.tuwen.databinding.ActivityWelcomeBindingImpl;
import com.fenvelia.tuwen.databinding.ActivityWindowBindingImpl;
import com.fenvelia.tuwen.databinding.FragmentAccelerateBindingImpl;
import com.fenvelia.tuwen.databinding.FragmentHomeBindingImpl;
import com.fenvelia.tuwen.databinding.FragmentImgsBindingImpl;
import com.fenvelia.tuwen.databinding.FragmentJokeBindingImpl;
import com.fenvelia.tuwen.databinding.FragmentNewsBindingImpl;
import com.fenvelia.tuwen.databinding.FragmentNewsInfoTemplateBindingImpl;
import com.fenvelia.tuwen.databinding.FragmentNewsinfoBindingImpl;
import com.fenvelia.tuwen.databinding.FragmentUserBindingImpl;
import com.fenvelia.tuwen.databinding.FragmentVideosBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 29 with no gaps or repeats. 0 is left free because the
   * lookup returns 0 for a missing key. A new layout therefore needs an unused positive number, an
   * entry in the static block below, a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYACCELERATE = 1;

  private static final int LAYOUT_ACTIVITYADDNOTES = 2;

  private static final int LAYOUT_ACTIVITYAPPLYMONEY = 3;

  private static final int LAYOUT_ACTIVITYAPPLYMONEYINFO = 4;

  private static final int LAYOUT_ACTIVITYAPPLYMONEYRECORD = 5;

  private static final int LAYOUT_ACTIVITYCAMERA = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYFLASHLIGHT = 8;

  private static final int LAYOUT_ACTIVITYLOCK = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMAKEIMAGE = 11;

  private static final int LAYOUT_ACTIVITYNOTESLIST = 12;

  private static final int LAYOUT_ACTIVITYPHOTO = 13;

  private static final int LAYOUT_ACTIVITYSEACH = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 15;

  private static final int LAYOUT_ACTIVITYSOS = 16;

  private static final int LAYOUT_ACTIVITYTIMEKEEPINGSIDE = 17;

  private static final int LAYOUT_ACTIVITYWEB = 18;

  private static final int LAYOUT_ACTIVITYWELCOME = 19;

  private static final int LAYOUT_ACTIVITYWINDOW = 20;

  private static final int LAYOUT_FRAGMENTACCELERATE = 21;

  private static final int LAYOUT_FRAGMENTHOME = 22;

  private static final int LAYOUT_FRAGMENTIMGS = 23;

  private static final int LAYOUT_FRAGMENTJOKE = 24;

  private static final int LAYOUT_FRAGMENTNEWS = 25;

  private static final int LAYOUT_FRAGMENTNEWSINFOTEMPLATE = 26;

  private static final int LAYOUT_FRAGMENTNEWSINFO = 27;

  private static final int LAYOUT_FRAGMENTUSER = 28;

  private static final int LAYOUT_FRAGMENTVIDEOS = 29;

  /**
   * Translates an R.layout id into one of the local numbers above. The initial capacity of 29
   * matches the 29 entries put in the static block, and SparseIntArray grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Filled once when the class is initialized, so every lookup in getDataBinder sees the
    // complete table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accelerate, LAYOUT_ACTIVITYACCELERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_notes, LAYOUT_ACTIVITYADDNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_money, LAYOUT_ACTIVITYAPPLYMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_money_info, LAYOUT_ACTIVITYAPPLYMONEYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_money_record, LAYOUT_ACTIVITYAPPLYMONEYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flashlight, LAYOUT_ACTIVITYFLASHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock, LAYOUT_ACTIVITYLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_image, LAYOUT_ACTIVITYMAKEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notes_list, LAYOUT_ACTIVITYNOTESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seach, LAYOUT_ACTIVITYSEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sos, LAYOUT_ACTIVITYSOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_keeping_side, LAYOUT_ACTIVITYTIMEKEEPINGSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_window, LAYOUT_ACTIVITYWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accelerate, LAYOUT_FRAGMENTACCELERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_imgs, LAYOUT_FRAGMENTIMGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_joke, LAYOUT_FRAGMENTJOKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_info_template, LAYOUT_FRAGMENTNEWSINFOTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newsinfo, LAYOUT_FRAGMENTNEWSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
  }

  /**
   * Builds the binding for a single root view. An id not in the lookup table yields null. A known
   * id with an untagged view throws RuntimeException, and a known id whose tag differs from the
   * expected string throws IllegalArgumentException. A matching tag returns a new BindingImpl
   * built from the component and the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it lacks, so an unknown resource id gives 0 and the
    // method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guards the tag check, so a view from a layout this class does not know is never required to
    // carry a tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so each case below only compares against a
      // non-null object.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. The lookup only yields 1 to 29 here, each of those has a case,
      // and each case either returns or throws, so no value reaching this switch leaves it
      // normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCELERATE: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // instead of throwing ClassCastException.
          if ("layout/activity_accelerate_0".equals(tag)) {
            return new ActivityAccelerateBindingImpl(component, view);
          }
          // Reached when the layout is known but the tag is any other object; the message shows
          // the received tag through its toString.
          throw new IllegalArgumentException("The tag for activity_accelerate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNOTES: {
          if ("layout/activity_add_notes_0".equals(tag)) {
            return new ActivityAddNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYMONEY: {
          if ("layout/activity_apply_money_0".equals(tag)) {
            return new ActivityApplyMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYMONEYINFO: {
          if ("layout/activity_apply_money_info_0".equals(tag)) {
            return new ActivityApplyMoneyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_money_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYMONEYRECORD: {
          if ("layout/activity_apply_money_record_0".equals(tag)) {
            return new ActivityApplyMoneyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_money_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLASHLIGHT: {
          if ("layout/activity_flashlight_0".equals(tag)) {
            return new ActivityFlashlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flashlight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCK: {
          if ("layout/activity_lock_0".equals(tag)) {
            return new ActivityLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // Example: R.layout.activity_main maps to 10 in the table above and lands here. The tag
          // "layout/activity_main_0" returns ActivityMainBindingImpl, while a tag such as
          // "layout/activity_web_0" falls to the throw below.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKEIMAGE: {
          if ("layout/activity_make_image_0".equals(tag)) {
            return new ActivityMakeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTESLIST: {
          if ("layout/activity_notes_list_0".equals(tag)) {
            return new ActivityNotesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notes_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTO: {
          if ("layout/activity_photo_0".equals(tag)) {
            return new ActivityPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEACH: {
          if ("layout/activity_seach_0".equals(tag)) {
            return new ActivitySeachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seach is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOS: {
          if ("layout/activity_sos_0".equals(tag)) {
            return new ActivitySosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMEKEEPINGSIDE: {
          if ("layout/activity_time_keeping_side_0".equals(tag)) {
            return new ActivityTimeKeepingSideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_keeping_side is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWINDOW: {
          if ("layout/activity_window_0".equals(tag)) {
            return new ActivityWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_window is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCELERATE: {
          if ("layout/fragment_accelerate_0".equals(tag)) {
            return new FragmentAccelerateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accelerate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMGS: {
          if ("layout/fragment_imgs_0".equals(tag)) {
            return new FragmentImgsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_imgs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOKE: {
          if ("layout/fragment_joke_0".equals(tag)) {
            return new FragmentJokeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_joke is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSINFOTEMPLATE: {
          if ("layout/fragment_news_info_template_0".equals(tag)) {
            return new FragmentNewsInfoTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_info_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSINFO: {
          if ("layout/fragment_newsinfo_0".equals(tag)) {
            return new FragmentNewsinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_newsinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOS: {
          if ("layout/fragment_videos_0".equals(tag)) {
            return new FragmentVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the lookup returned 0, meaning the resource id is not one of the 29
    // layouts in the table.
    return null;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array and throws RuntimeException when
   * the layout is known and the first view carries no tag. Otherwise it returns null, because no
   * layout here has a case that builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below can throw neither NullPointerException on a null array
    // nor ArrayIndexOutOfBoundsException on an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other entries of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. A null or unknown tag returns
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returned before the map is touched. No null key is stored, so 0 is the same answer a map
    // lookup would have produced.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and fills its map. Example:
    // "layout/fragment_home_0" gives R.layout.fragment_home, while "layout/fragment_home" is not a
    // key, so the map returns null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps auto-unboxing from throwing NullPointerException on a missing key; 0
    // stands for no layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding variable id to its name through InnerBrLookup. Only id 0 is stored, mapping
   * to "_all", and SparseArray.get returns null for any other id, such as 5.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of two library modules so the data binding framework can consult them
   * alongside this one. A new instance of each is created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Java initializes a nested class on its first use, so this table is only built
   * when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only binding variable id this mapper knows.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map. It is initialized on the first getLayoutId call with a
   * non-null tag, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root-view tag strings and values are R.layout ids. Each key must stay identical to
     * the string the matching case in getDataBinder compares against; otherwise a tag would
     * resolve in one direction but not in the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and its value is the R.layout id of
      // that same layout. This keeps getLayoutId and getDataBinder agreeing on which tag belongs
      // to which layout.
      sKeys.put("layout/activity_accelerate_0", R.layout.activity_accelerate);
      sKeys.put("layout/activity_add_notes_0", R.layout.activity_add_notes);
      sKeys.put("layout/activity_apply_money_0", R.layout.activity_apply_money);
      sKeys.put("layout/activity_apply_money_info_0", R.layout.activity_apply_money_info);
      sKeys.put("layout/activity_apply_money_record_0", R.layout.activity_apply_money_record);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_flashlight_0", R.layout.activity_flashlight);
      sKeys.put("layout/activity_lock_0", R.layout.activity_lock);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_make_image_0", R.layout.activity_make_image);
      sKeys.put("layout/activity_notes_list_0", R.layout.activity_notes_list);
      sKeys.put("layout/activity_photo_0", R.layout.activity_photo);
      sKeys.put("layout/activity_seach_0", R.layout.activity_seach);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sos_0", R.layout.activity_sos);
      sKeys.put("layout/activity_time_keeping_side_0", R.layout.activity_time_keeping_side);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_window_0", R.layout.activity_window);
      sKeys.put("layout/fragment_accelerate_0", R.layout.fragment_accelerate);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_imgs_0", R.layout.fragment_imgs);
      sKeys.put("layout/fragment_joke_0", R.layout.fragment_joke);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_news_info_template_0", R.layout.fragment_news_info_template);
      sKeys.put("layout/fragment_newsinfo_0", R.layout.fragment_newsinfo);
      sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
      sKeys.put("layout/fragment_videos_0", R.layout.fragment_videos);
    }
  }
}
