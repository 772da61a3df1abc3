/*
 * Drives the pet time album screens through UserSteps, starting each screen with
 * MyPetsJobTest.open and checking what the top activity holds. One test reorders the album's
 * trends and reads the rows from its TimeMainAdapter. Another opens the two-tab album page and
 * checks that its tabs show and switch the pager. A third checks ColorUtils.blendColor at both
 * ends of its fraction. The last puts up a new trend with a generated picture, waits for it to
 * reach the ShopServer store, and compares the stored bytes with the album row and with what the
 * picture's address returns.
 */
package com.allavio.android.user.independent.time;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.UserSteps;
import com.allavio.android.user.adapter.time.TimeMainAdapter;
import com.allavio.android.user.entity.time.TimeMainPhotoItemEntity;
import com.allavio.android.app.activity.myepet.pet.MyPetsJobTest;
import com.allavio.android.opgc.album.TimeAlbumActivity;

import app.util.ColorUtils;
import cn.finalteam.galleryfinal.PhotoSelectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;
import shopserver.Store;

/** The time album: the album's pets and trends from the store in the order the user picks. */
@RunWith(RobolectricTestRunner.class)
public class TimeAlbumJobTest {

    @Test
    public void albumShowsTheStoresTrendsInThePickedOrder() throws Exception {
        // The second argument is empty here; the route "time_album" alone is expected to land on
        // TimePhotoAlbumActivity.
        UserSteps user = MyPetsJobTest.open("time_album", "");
        assertEquals(TimePhotoAlbumActivity.class, user.top().getClass());
        // user.text() is passed as the failure message, so a mismatch prints everything the screen
        // shows.
        assertTrue(user.text(), user.text().contains("豆豆"));
        // the order sheet: oldest first reloads the trends in that order
        user.tap("sortTextView");
        user.tap("button1");
        // the album's rows as its list adapter holds them (the flat page layout leaves the list no height on this screen)
        RecyclerView list = user.top().findViewById(com.allavio.android.user.R.id.recyclerView);
        // getData returns the adapter's own list, so the check does not depend on which rows have
        // been bound to views.
        List<?> rows = ((TimeMainAdapter) list.getAdapter()).getData();
        // With oldest first, the park trend is expected before the birthday trend, two rows in
        // all.
        assertEquals(2, rows.size());
        assertEquals("第一次去公园", ((TimeMainPhotoItemEntity) rows.get(0)).getContent());
        assertEquals("三岁生日", ((TimeMainPhotoItemEntity) rows.get(1)).getContent());
        // Only the first trend's photo count is checked; it carries two photos.
        assertEquals(2, ((TimeMainPhotoItemEntity) rows.get(0)).getPhotos().size());
    }

    @Test
    public void theAlbumPageOfRouteTimeAlbumShowsItsTabsOnTheScreen() throws Exception {
        // "TimeAlbum" differs from "time_album" only in spelling but opens a different screen,
        // TimeAlbumActivity of the opgc module.
        UserSteps user = MyPetsJobTest.open("TimeAlbum", "");
        assertEquals(TimeAlbumActivity.class, user.top().getClass());
        ViewPager pager = user.top().findViewById(com.allavio.android.opgc.R.id.id_stickynavlayout_viewpager);
        // One pager page for each of the two tabs checked below.
        assertEquals(2, pager.getAdapter().getCount());
        for (String tab : new String[]{"广场", "我的"}) {
            // Searching from the decor view finds a tab anywhere in the window, not only inside
            // the pager.
            TextView title = find(user.top().getWindow().getDecorView(), tab);
            // getGlobalVisibleRect is false for a view with no visible area, so this checks the
            // tab is really on screen and not merely in the tree.
            assertTrue(user.text(), title != null && title.getGlobalVisibleRect(new Rect()));
        }
        user.tap("我的");
        // The second tab selects pager index 1.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void titleColourGoesFromWhiteToDarkGreyAsTheHeadScrollsAway() {
        int white = Color.parseColor("#ffffff"), grey = Color.parseColor("#333333");
        // Fraction 0 must give the first colour unchanged and 1 the second; values in between are
        // not checked.
        assertEquals(white, ColorUtils.blendColor(white, grey, 0f));
        assertEquals(grey, ColorUtils.blendColor(white, grey, 1f));
    }

    /**
     * Depth-first, parent before children, returning the first TextView whose text equals the
     * given text; contentEquals compares any CharSequence, so styled text matches too. Returns
     * null when nothing matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        // The instanceof test in the loop condition makes a leaf view run zero rounds.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void photoPutUpGoesToTheStandInAndShowsInTheAlbum() throws Exception {
        UserSteps user = MyPetsJobTest.open("time_album", "");
        Store store = ShopServer.start().store();
        JSONObject account = store.find("accounts", "uid", "1");
        // Counts account uid 1's trends before the put-up, so the wait and the check below look
        // for exactly one more.
        int before = store.owned("time_trends", account).length();
        user.tap("putBottom");
        assertEquals(TimePhotoPutActivity.class, user.top().getClass());
        // the add tile opens the gallery; the user picks a picture of the phone's in the system picker
        RecyclerView photos = user.top().findViewById(com.allavio.android.user.R.id.photoList);
        // The add tile is the list's last item; findViewHolderForAdapterPosition returns null if
        // that item is not laid out, which would throw here.
        photos.findViewHolderForAdapterPosition(photos.getAdapter().getItemCount() - 1).itemView.performClick();
        // Runs the work the click queued, so the picker activity is on top before the check.
        user.settle();
        assertTrue(user.report(), user.top() instanceof PhotoSelectActivity);
        // A solid 64x48 JPEG is written to the app's external files folder so the picker returns a
        // real, readable file.
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "park.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF66AA33);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The file's URI is handed back as the picker's result, which returns to the put-up
        // screen.
        user.pick(Uri.fromFile(picture));
        assertEquals(TimePhotoPutActivity.class, user.top().getClass());
        user.type("editText", "草地上打滚");
        // put up: the picture goes to the upload host over HTTPS, then the trend is published with its key
        user.tap("productPut");
        // Polls up to 150 times with 100 ms sleeps, about 15 seconds, settling each round; it
        // stops as soon as the trend count changes.
        for (int i = 0; i < 150 && store.owned("time_trends", account).length() == before; i++) {
            Thread.sleep(100);
            user.settle();
        }
        JSONArray trends = store.owned("time_trends", account);
        assertEquals(user.report(), before + 1, trends.length());
        // The new trend is taken as the last one in the store's list.
        JSONObject trend = trends.getJSONObject(trends.length() - 1);
        assertEquals("草地上打滚", trend.getString("content"));
        String address = trend.getJSONArray("photos").getString(0);
        // store.file looks up the uploaded bytes by the path part of the address.
        byte[] kept = store.file(new URL(address).getPath());
        assertTrue(address, kept != null && kept.length > 0);
        // the album shows the new trend with the picture's address, which answers the picture that went up
        user.settle();
        assertEquals(TimePhotoAlbumActivity.class, user.top().getClass());
        RecyclerView list = user.top().findViewById(com.allavio.android.user.R.id.recyclerView);
        // The new trend is expected as the album's first row.
        TimeMainPhotoItemEntity first = (TimeMainPhotoItemEntity) ((TimeMainAdapter) list.getAdapter()).getData().get(0);
        assertEquals("草地上打滚", first.getContent());
        assertEquals(address, first.getPhotos().get(0).getImg_url());
        // Reading the address over the network must give exactly the bytes the store kept.
        try (java.io.InputStream in = new URL(address).openStream()) {
            assertArrayEquals(kept, in.readAllBytes());
        }
    }
}
