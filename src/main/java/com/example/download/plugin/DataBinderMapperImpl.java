/*
 * Maps the app's layout resource ids and view tags to the binding classes for each screen, list
 * item and popup, for the androidx data binding library. An incoming R.layout id is first
 * translated through a sparse table to a small local id from 1 to 31, which picks a switch case.
 * That case checks that the root view's tag equals the layout's "layout/<name>_0" string before it
 * builds the binding. getLayoutId runs the reverse path, from such a tag back to an R.layout id,
 * and convertBrIdToString resolves binding variable ids. Lookups not answered here go to the
 * mapper returned by collectDependencies, and all tables are static and filled once in static
 * initializers.
 */
package com.example.download.plugin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.databinding.ActivityAboutBindingImpl;
import com.example.download.plugin.databinding.ActivityDeviceBindingImpl;
import com.example.download.plugin.databinding.ActivityHotGameBindingImpl;
import com.example.download.plugin.databinding.ActivityLinkDetailBindingImpl;
import com.example.download.plugin.databinding.ActivityLoginBindingImpl;
import com.example.download.plugin.databinding.ActivityMainBindingImpl;
import com.example.download.plugin.databinding.ActivitySearchBindingImpl;
import com.example.download.plugin.databinding.ActivityShowVideoBindingImpl;
import com.example.download.plugin.databinding.ActivitySplashBindingImpl;
import com.example.download.plugin.databinding.ActivityVipBindingImpl;
import com.example.download.plugin.databinding.ActivityWebviewBindingImpl;
import com.example.download.plugin.databinding.FragmentCloudBindingImpl;
import com.example.download.plugin.databinding.FragmentGameBindingImpl;
import com.example.download.plugin.databinding.FragmentHomeBindingImpl;
import com.example.download.plugin.databinding.FragmentMineBindingImpl;
import com.example.download.plugin.databinding.ItemBannerBindingImpl;
import com.example.download.plugin.databinding.ItemDownloadTaskBindingImpl;
import com.example.download.plugin.databinding.ItemGameBindingImpl;
import com.example.download.plugin.databinding.ItemGameGridBindingImpl;
import com.example.download.plugin.databinding.ItemGameHotBindingImpl;
import com.example.download.plugin.databinding.ItemGameSwBindingImpl;
import com.example.download.plugin.databinding.ItemRankBindingImpl;
import com.example.download.plugin.databinding.ItemSearchHtmlBindingImpl;
import com.example.download.plugin.databinding.ItemVipBindingImpl;
import com.example.download.plugin.databinding.PopBuySvipBindingImpl;
import com.example.download.plugin.databinding.PopDownBindingImpl;
import com.example.download.plugin.databinding.PopOpenPcBindingImpl;
import com.example.download.plugin.databinding.PopSpeedVipBindingImpl;
import com.example.download.plugin.databinding.PopVipDownBindingImpl;
import com.example.download.plugin.databinding.PopWelcomeBindingImpl;
import com.example.download.plugin.databinding.PopWifiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding runtime calls these overrides with a layout id and the inflated view. The class
 * holds no instance state, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 31 without gaps, one per layout, and each is a case label in
   * getDataBinder. They must stay above zero, because a missing entry in INTERNAL_LAYOUT_ID_LOOKUP
   * reads back as 0 and the callers treat 0 as "not mine". A new layout needs a new number, a put
   * in the static block, a case, and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYDEVICE = 2;

  private static final int LAYOUT_ACTIVITYHOTGAME = 3;

  private static final int LAYOUT_ACTIVITYLINKDETAIL = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYSEARCH = 7;

  private static final int LAYOUT_ACTIVITYSHOWVIDEO = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYVIP = 10;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 11;

  private static final int LAYOUT_FRAGMENTCLOUD = 12;

  private static final int LAYOUT_FRAGMENTGAME = 13;

  private static final int LAYOUT_FRAGMENTHOME = 14;

  private static final int LAYOUT_FRAGMENTMINE = 15;

  private static final int LAYOUT_ITEMBANNER = 16;

  private static final int LAYOUT_ITEMDOWNLOADTASK = 17;

  private static final int LAYOUT_ITEMGAME = 18;

  private static final int LAYOUT_ITEMGAMEGRID = 19;

  private static final int LAYOUT_ITEMGAMEHOT = 20;

  private static final int LAYOUT_ITEMGAMESW = 21;

  private static final int LAYOUT_ITEMRANK = 22;

  private static final int LAYOUT_ITEMSEARCHHTML = 23;

  private static final int LAYOUT_ITEMVIP = 24;

  private static final int LAYOUT_POPBUYSVIP = 25;

  private static final int LAYOUT_POPDOWN = 26;

  private static final int LAYOUT_POPOPENPC = 27;

  private static final int LAYOUT_POPSPEEDVIP = 28;

  private static final int LAYOUT_POPVIPDOWN = 29;

  private static final int LAYOUT_POPWELCOME = 30;

  private static final int LAYOUT_POPWIFI = 31;

  /**
   * Keyed by R.layout resource id and valued by the local ids above. The capacity of 31 matches
   * the number of puts below, so the table should not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs a layout with exactly one local id. Putting the same R.layout key twice would
    // keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device, LAYOUT_ACTIVITYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_game, LAYOUT_ACTIVITYHOTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link_detail, LAYOUT_ACTIVITYLINKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_video, LAYOUT_ACTIVITYSHOWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud, LAYOUT_FRAGMENTCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_task, LAYOUT_ITEMDOWNLOADTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_grid, LAYOUT_ITEMGAMEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_hot, LAYOUT_ITEMGAMEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_sw, LAYOUT_ITEMGAMESW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank, LAYOUT_ITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_html, LAYOUT_ITEMSEARCHHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_buy_svip, LAYOUT_POPBUYSVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_down, LAYOUT_POPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_open_pc, LAYOUT_POPOPENPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_speed_vip, LAYOUT_POPSPEEDVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_vip_down, LAYOUT_POPVIPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_welcome, LAYOUT_POPWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_wifi, LAYOUT_POPWIFI);
  }

  /**
   * Translates binding variable ids to names. Only id 0, the "_all" entry, is registered, so any
   * other id resolves to null in convertBrIdToString.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor keeps the holder from being instantiated, so only its static table
     * is used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Reverse table for getLayoutId, where each key is the same tag string that getDataBinder
   * expects on that layout's root view. Both tables must be edited together, or a tag will resolve
   * to a layout whose binder then rejects it.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Keys end in "_0", and getDataBinder compares against exactly these strings. A tag with
      // another suffix, such as "_1", gets 0 here and an IllegalArgumentException there.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_device_0", R.layout.activity_device);
      sKeys.put("layout/activity_hot_game_0", R.layout.activity_hot_game);
      sKeys.put("layout/activity_link_detail_0", R.layout.activity_link_detail);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_show_video_0", R.layout.activity_show_video);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/fragment_cloud_0", R.layout.fragment_cloud);
      sKeys.put("layout/fragment_game_0", R.layout.fragment_game);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_download_task_0", R.layout.item_download_task);
      sKeys.put("layout/item_game_0", R.layout.item_game);
      sKeys.put("layout/item_game_grid_0", R.layout.item_game_grid);
      sKeys.put("layout/item_game_hot_0", R.layout.item_game_hot);
      sKeys.put("layout/item_game_sw_0", R.layout.item_game_sw);
      sKeys.put("layout/item_rank_0", R.layout.item_rank);
      sKeys.put("layout/item_search_html_0", R.layout.item_search_html);
      sKeys.put("layout/item_vip_0", R.layout.item_vip);
      sKeys.put("layout/pop_buy_svip_0", R.layout.pop_buy_svip);
      sKeys.put("layout/pop_down_0", R.layout.pop_down);
      sKeys.put("layout/pop_open_pc_0", R.layout.pop_open_pc);
      sKeys.put("layout/pop_speed_vip_0", R.layout.pop_speed_vip);
      sKeys.put("layout/pop_vip_down_0", R.layout.pop_vip_down);
      sKeys.put("layout/pop_welcome_0", R.layout.pop_welcome);
      sKeys.put("layout/pop_wifi_0", R.layout.pop_wifi);
    }

    private InnerLayoutIdLookup() {}
  }

  /**
   * Builds the binding for a single root view by going from R.layout id to local id, then to a
   * switch case, then to a tag check. For example, R.layout.item_game maps to 18, so case
   * LAYOUT_ITEMGAME runs, and only a view tagged "layout/item_game_0" yields an
   * ItemGameBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout id that was never put in the
    // table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips every check and falls through to the null return instead of
    // throwing, which leaves other mappers free to claim it.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed here, so untagged views of
      // unlisted layouts never reach the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next.
      // The cases cover all 31 local ids.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The check rejects a view whose layout id and root tag disagree. Calling equals on the
          // string constant also handles a non-String tag by returning false, so it reaches the
          // throw below.
          if("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message repeats the received tag, so a mismatch shows which tag the view actually
          // carried.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICE: {
          if("layout/activity_device_0".equals(tag)) {
            return new ActivityDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTGAME: {
          if("layout/activity_hot_game_0".equals(tag)) {
            return new ActivityHotGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKDETAIL: {
          if("layout/activity_link_detail_0".equals(tag)) {
            return new ActivityLinkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_link_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWVIDEO: {
          if("layout/activity_show_video_0".equals(tag)) {
            return new ActivityShowVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUD: {
          if("layout/fragment_cloud_0".equals(tag)) {
            return new FragmentCloudBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAME: {
          if("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADTASK: {
          if("layout/item_download_task_0".equals(tag)) {
            return new ItemDownloadTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_task is invalid. Received: " + tag);
        }
        // Same pattern as every other case: a local id of 18 selects this case, and the exact tag
        // string decides between building the binding and throwing.
        case  LAYOUT_ITEMGAME: {
          if("layout/item_game_0".equals(tag)) {
            return new ItemGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEGRID: {
          if("layout/item_game_grid_0".equals(tag)) {
            return new ItemGameGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEHOT: {
          if("layout/item_game_hot_0".equals(tag)) {
            return new ItemGameHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMESW: {
          if("layout/item_game_sw_0".equals(tag)) {
            return new ItemGameSwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_sw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANK: {
          if("layout/item_rank_0".equals(tag)) {
            return new ItemRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHTML: {
          if("layout/item_search_html_0".equals(tag)) {
            return new ItemSearchHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_html is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_POPBUYSVIP: {
          if("layout/pop_buy_svip_0".equals(tag)) {
            return new PopBuySvipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_buy_svip is invalid. Received: " + tag);
        }
        case  LAYOUT_POPDOWN: {
          if("layout/pop_down_0".equals(tag)) {
            return new PopDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_down is invalid. Received: " + tag);
        }
        case  LAYOUT_POPOPENPC: {
          if("layout/pop_open_pc_0".equals(tag)) {
            return new PopOpenPcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_open_pc is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSPEEDVIP: {
          if("layout/pop_speed_vip_0".equals(tag)) {
            return new PopSpeedVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_speed_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_POPVIPDOWN: {
          if("layout/pop_vip_down_0".equals(tag)) {
            return new PopVipDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_vip_down is invalid. Received: " + tag);
        }
        case  LAYOUT_POPWELCOME: {
          if("layout/pop_welcome_0".equals(tag)) {
            return new PopWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_welcome is invalid. Received: " + tag);
        }
        // Last case. A new layout would add a case after it with the next local id, 32.
        case  LAYOUT_POPWIFI: {
          if("layout/pop_wifi_0".equals(tag)) {
            return new PopWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_wifi is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant that takes several root views. A null or empty array returns null before any lookup,
   * which is what makes reading views[0] below possible.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method, so an unlisted layout id again gives 0
    // and skips the tag read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a listed layout a missing tag throws, and a
      // tagged view continues to the null return.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this class is matched here, so every call that does not throw returns null.
    return null;
  }

  /**
   * Returns a new one-element list on each call. The listed mapper is consulted for layouts and
   * ids this class does not handle.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is referenced by its fully qualified name because its simple name
    // is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding variable id through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an unregistered id, so only 0 maps to a name, "_all", and
    // every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Inverse of the tag check in getDataBinder. For example, "layout/pop_wifi_0" returns
   * R.layout.pop_wifi, while null or an unknown tag returns 0, the same "not found" value the
   * forward lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return keeps a null tag from reaching the map lookup and gives it the same 0
    // answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Returning the Integer directly would throw on unboxing when the key is absent, so the null
    // test maps that case to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
