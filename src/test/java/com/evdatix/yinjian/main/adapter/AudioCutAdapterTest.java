package com.evdatix.yinjian.main.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdatix.yinjian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AudioCutAdapterTest {
    @Test
    public void rowsInflateTheWaveBarLayoutThroughR() {
        AudioCutAdapter adapter = new AudioCutAdapter(R.layout.item_frequency, Arrays.asList("1", "2"));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        assertEquals(2, adapter.getItemCount());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.colorPrimary),
                ((android.graphics.drawable.ColorDrawable) holder.itemView.getBackground()).getColor());
    }
}
