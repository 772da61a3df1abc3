package com.allavio.android.user.independent.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.UserSteps;
import com.allavio.android.user.adapter.time.TimeMainAdapter;
import com.allavio.android.user.entity.time.TimeMainPhotoItemEntity;
import com.allavio.android.app.activity.myepet.pet.MyPetsJobTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J22 time album: the album's pets and trends from the store in the order the user picks. */
@RunWith(RobolectricTestRunner.class)
public class TimeAlbumJobTest {

    @Test
    public void albumShowsTheStoresTrendsInThePickedOrder() throws Exception {
        UserSteps user = MyPetsJobTest.open("time_album", "");
        assertEquals(TimePhotoAlbumActivity.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains("豆豆"));
        // the order sheet: oldest first reloads the trends in that order
        user.tap("sortTextView");
        user.tap("button1");
        // the album's rows as its list adapter holds them (the flat page layout leaves the list no height on this screen)
        RecyclerView list = user.top().findViewById(com.allavio.android.user.R.id.recyclerView);
        List<?> rows = ((TimeMainAdapter) list.getAdapter()).getData();
        assertEquals(2, rows.size());
        assertEquals("第一次去公园", ((TimeMainPhotoItemEntity) rows.get(0)).getContent());
        assertEquals("三岁生日", ((TimeMainPhotoItemEntity) rows.get(1)).getContent());
        assertEquals(2, ((TimeMainPhotoItemEntity) rows.get(0)).getPhotos().size());
    }
}
