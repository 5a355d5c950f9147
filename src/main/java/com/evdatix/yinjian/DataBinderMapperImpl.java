/*
 * Maps Android layout resource ids to data-binding classes and back, following the androidx data
 * binding library's DataBinderMapper contract. A static table turns each resource id into a small
 * local id from 1 to 25. getDataBinder switches on that local id, checks the root view's tag
 * string, and builds the matching binding over that view. getLayoutId goes the other way, from tag
 * string to resource id, through a separate string-keyed table, and convertBrIdToString resolves
 * variable ids through a one-entry table. All tables are static and filled once by static
 * initializers, so instances hold no state of their own.
 */
package com.evdatix.yinjian;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdatix.yinjian.databinding.ActivityAudio2wordBindingImpl;
import com.evdatix.yinjian.databinding.ActivityAudioCutBindingImpl;
import com.evdatix.yinjian.databinding.ActivityAudioMergeBindingImpl;
import com.evdatix.yinjian.databinding.ActivityAudioSearchBindingImpl;
import com.evdatix.yinjian.databinding.ActivityAudioSpeedBindingImpl;
import com.evdatix.yinjian.databinding.ActivityCharacterAudioBindingImpl;
import com.evdatix.yinjian.databinding.ActivityCourseBindingImpl;
import com.evdatix.yinjian.databinding.ActivityCourseDetailBindingImpl;
import com.evdatix.yinjian.databinding.ActivityDeclareBindingImpl;
import com.evdatix.yinjian.databinding.ActivityFeedBackBindingImpl;
import com.evdatix.yinjian.databinding.ActivityFeedbackListBindingImpl;
import com.evdatix.yinjian.databinding.ActivityMainBindingImpl;
import com.evdatix.yinjian.databinding.ActivityMemberBindingImpl;
import com.evdatix.yinjian.databinding.ActivityRecorderDiscernBindingImpl;
import com.evdatix.yinjian.databinding.ActivityRecordsBindingImpl;
import com.evdatix.yinjian.databinding.ActivitySettingBindingImpl;
import com.evdatix.yinjian.databinding.ActivitySingleDetailBindingImpl;
import com.evdatix.yinjian.databinding.ActivitySoundRecorderBindingImpl;
import com.evdatix.yinjian.databinding.ActivitySplashBindingImpl;
import com.evdatix.yinjian.databinding.ActivityVideo2audioBindingImpl;
import com.evdatix.yinjian.databinding.ActivityVolumeChangeBindingImpl;
import com.evdatix.yinjian.databinding.ActivityWebviewBindingImpl;
import com.evdatix.yinjian.databinding.FragmentHomeBindingImpl;
import com.evdatix.yinjian.databinding.FragmentMineBindingImpl;
import com.evdatix.yinjian.databinding.FragmentRecordsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four places must agree for each layout: its local id constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, its case in getDataBinder with the expected tag, and its tag entry in
 * InnerLayoutIdLookup. Adding or renaming a layout in only some of them makes lookups return null
 * or 0, or makes getDataBinder throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and run without gaps to 25. 0 is left unused because SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder reads 0 as "unknown layout".
   */
  private static final int LAYOUT_ACTIVITYAUDIO2WORD = 1;

  private static final int LAYOUT_ACTIVITYAUDIOCUT = 2;

  private static final int LAYOUT_ACTIVITYAUDIOMERGE = 3;

  private static final int LAYOUT_ACTIVITYAUDIOSEARCH = 4;

  private static final int LAYOUT_ACTIVITYAUDIOSPEED = 5;

  private static final int LAYOUT_ACTIVITYCHARACTERAUDIO = 6;

  private static final int LAYOUT_ACTIVITYCOURSE = 7;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 8;

  private static final int LAYOUT_ACTIVITYDECLARE = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACKLIST = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMEMBER = 13;

  private static final int LAYOUT_ACTIVITYRECORDERDISCERN = 14;

  private static final int LAYOUT_ACTIVITYRECORDS = 15;

  private static final int LAYOUT_ACTIVITYSETTING = 16;

  private static final int LAYOUT_ACTIVITYSINGLEDETAIL = 17;

  private static final int LAYOUT_ACTIVITYSOUNDRECORDER = 18;

  private static final int LAYOUT_ACTIVITYSPLASH = 19;

  private static final int LAYOUT_ACTIVITYVIDEO2AUDIO = 20;

  private static final int LAYOUT_ACTIVITYVOLUMECHANGE = 21;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTMINE = 24;

  private static final int LAYOUT_FRAGMENTRECORDS = 25;

  /**
   * Keyed by R.layout resource id and valued by the local ids above. The initial capacity of 25
   * equals the number of entries put below, so the array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it.
    // Resource ids from R are not known to be small or contiguous, so they are translated into the
    // 1..25 range that the switch uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio2word, LAYOUT_ACTIVITYAUDIO2WORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_cut, LAYOUT_ACTIVITYAUDIOCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_merge, LAYOUT_ACTIVITYAUDIOMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_search, LAYOUT_ACTIVITYAUDIOSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_speed, LAYOUT_ACTIVITYAUDIOSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_character_audio, LAYOUT_ACTIVITYCHARACTERAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_declare, LAYOUT_ACTIVITYDECLARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_list, LAYOUT_ACTIVITYFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recorder_discern, LAYOUT_ACTIVITYRECORDERDISCERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_records, LAYOUT_ACTIVITYRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_detail, LAYOUT_ACTIVITYSINGLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sound_recorder, LAYOUT_ACTIVITYSOUNDRECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video2audio, LAYOUT_ACTIVITYVIDEO2AUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_volume_change, LAYOUT_ACTIVITYVOLUMECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_records, LAYOUT_FRAGMENTRECORDS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId not put in the table yields 0 here, so the method skips the view entirely and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and for those a missing tag is an error rather
      // than a fallback.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals, so a tag of another type
      // or with a different suffix is rejected.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIO2WORD: {
          if ("layout/activity_audio2word_0".equals(tag)) {
            return new ActivityAudio2wordBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag names another layout or variant. The
          // message includes the received tag so the mismatch is visible.
          throw new IllegalArgumentException("The tag for activity_audio2word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOCUT: {
          if ("layout/activity_audio_cut_0".equals(tag)) {
            return new ActivityAudioCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOMERGE: {
          if ("layout/activity_audio_merge_0".equals(tag)) {
            return new ActivityAudioMergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOSEARCH: {
          if ("layout/activity_audio_search_0".equals(tag)) {
            return new ActivityAudioSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOSPEED: {
          if ("layout/activity_audio_speed_0".equals(tag)) {
            return new ActivityAudioSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARACTERAUDIO: {
          if ("layout/activity_character_audio_0".equals(tag)) {
            return new ActivityCharacterAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_character_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSE: {
          if ("layout/activity_course_0".equals(tag)) {
            return new ActivityCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDETAIL: {
          if ("layout/activity_course_detail_0".equals(tag)) {
            return new ActivityCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDECLARE: {
          if ("layout/activity_declare_0".equals(tag)) {
            return new ActivityDeclareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_declare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKLIST: {
          if ("layout/activity_feedback_list_0".equals(tag)) {
            return new ActivityFeedbackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBER: {
          if ("layout/activity_member_0".equals(tag)) {
            return new ActivityMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDERDISCERN: {
          if ("layout/activity_recorder_discern_0".equals(tag)) {
            return new ActivityRecorderDiscernBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recorder_discern is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDS: {
          if ("layout/activity_records_0".equals(tag)) {
            return new ActivityRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLEDETAIL: {
          if ("layout/activity_single_detail_0".equals(tag)) {
            return new ActivitySingleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOUNDRECORDER: {
          if ("layout/activity_sound_recorder_0".equals(tag)) {
            return new ActivitySoundRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sound_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO2AUDIO: {
          if ("layout/activity_video2audio_0".equals(tag)) {
            return new ActivityVideo2audioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video2audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOLUMECHANGE: {
          if ("layout/activity_volume_change_0".equals(tag)) {
            return new ActivityVolumeChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_volume_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDS: {
          if ("layout/fragment_records_0".equals(tag)) {
            return new FragmentRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_records is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is not positive, that is, when the layout is absent from
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first runs InnerLayoutIdLookup's static initializer, so the map
    // is built on the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so the null case is turned into 0 before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-id-to-name table in a nested class, so its static initializer runs only
   * when the table is first read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the sole entry; "_all" is the name convertBrIdToString returns for it.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tags to resource ids for the same 25 layouts as INTERNAL_LAYOUT_ID_LOOKUP. Each key is
   * the exact tag string that the matching case in getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Keys carry the "layout/" prefix and the "_0" suffix exactly as the switch cases compare
      // them. A key added here without a matching case lets getLayoutId succeed, while
      // getDataBinder still cannot build that layout.
      sKeys.put("layout/activity_audio2word_0", R.layout.activity_audio2word);
      sKeys.put("layout/activity_audio_cut_0", R.layout.activity_audio_cut);
      sKeys.put("layout/activity_audio_merge_0", R.layout.activity_audio_merge);
      sKeys.put("layout/activity_audio_search_0", R.layout.activity_audio_search);
      sKeys.put("layout/activity_audio_speed_0", R.layout.activity_audio_speed);
      sKeys.put("layout/activity_character_audio_0", R.layout.activity_character_audio);
      sKeys.put("layout/activity_course_0", R.layout.activity_course);
      sKeys.put("layout/activity_course_detail_0", R.layout.activity_course_detail);
      sKeys.put("layout/activity_declare_0", R.layout.activity_declare);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_feedback_list_0", R.layout.activity_feedback_list);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_member_0", R.layout.activity_member);
      sKeys.put("layout/activity_recorder_discern_0", R.layout.activity_recorder_discern);
      sKeys.put("layout/activity_records_0", R.layout.activity_records);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_single_detail_0", R.layout.activity_single_detail);
      sKeys.put("layout/activity_sound_recorder_0", R.layout.activity_sound_recorder);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_video2audio_0", R.layout.activity_video2audio);
      sKeys.put("layout/activity_volume_change_0", R.layout.activity_volume_change);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_records_0", R.layout.fragment_records);
    }
  }
}
