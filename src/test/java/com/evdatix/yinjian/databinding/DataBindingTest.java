/*
 * Checks the generated data binding classes from three sides. A real screen's binding must hold
 * the same view objects the activity finds by id, and the mapper must refuse a root tagged for
 * another layout. Every listed layout must inflate into its BindingImpl with each public view
 * field filled.
 */
package com.evdatix.yinjian.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdatix.yinjian.DataBinderMapperImpl;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.utils.ResponseUtils;
import com.evdatix.yinjian.main.activity.DeclareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * The names must follow the generated class naming, since the last test derives each class
     * name from them.
     */
    private static final String[] LAYOUTS = {"activity_audio2word", "activity_audio_cut",
            "activity_audio_merge", "activity_audio_search", "activity_audio_speed",
            "activity_character_audio", "activity_course", "activity_course_detail", "activity_declare",
            "activity_feed_back", "activity_feedback_list", "activity_main", "activity_member",
            "activity_recorder_discern", "activity_records", "activity_setting", "activity_single_detail",
            "activity_sound_recorder", "activity_splash", "activity_video2audio", "activity_volume_change",
            "activity_webview", "fragment_home", "fragment_mine", "fragment_records"};

    @Test
    public void screenBindingHoldsTheLayoutsViews() {
        ResponseUtils.setUserToken("token"); // signed in, so App lets the screen open
        ActivityController<DeclareActivity> controller = Robolectric.buildActivity(DeclareActivity.class).setup();
        DeclareActivity activity = controller.get();
        View root = activity.findViewById(android.R.id.content);
        // The content frame's first child is the inflated layout root, which carries the binding.
        ActivityDeclareBinding binding = DataBindingUtil.getBinding(((FrameLayout) root).getChildAt(0));
        assertSame(activity.findViewById(R.id.iv_back), binding.ivBack);
        assertSame(activity.findViewById(R.id.my_topbar), binding.myTopbar);
        // A click on the back view finishes the screen.
        binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mapperRefusesARootWithAnotherLayoutsTag() {
        View root = new FrameLayout(RuntimeEnvironment.getApplication());
        // The tag names activity_main while the layout id is activity_declare, so the mapper has
        // to refuse it.
        root.setTag("layout/activity_main_0");
        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, root, R.layout.activity_declare));
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // Inflating with AppTheme lets the theme attributes in the layouts resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapper mapper = new DataBinderMapperImpl();
        for (String name : LAYOUTS) {
            // Looks up the layout id by its tag form, for example layout/fragment_mine_0.
            int layoutId = mapper.getLayoutId("layout/" + name + "_0");
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
            StringBuilder type = new StringBuilder();
            // Builds the class name: activity_audio2word becomes ActivityAudio2word, so
            // ActivityAudio2wordBindingImpl is expected.
            for (String part : name.split("_")) {
                type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(type + "BindingImpl", binding.getClass().getSimpleName());
            // The root must lead back to the same binding object.
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
            // The superclass is the abstract binding type whose public fields hold the bound
            // views; a null field means a view was not bound.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
