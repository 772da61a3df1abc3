/*
 * Routed screen ("TimeAlbum") that sets its layout and title and places a TimeAlbumFragment into
 * fl_opgc_main.
 */
package com.allavio.android.opgc.album;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.opgc.R;
import com.allavio.devin.router.annotation.Route;

@Route(path = "TimeAlbum")
public class TimeAlbumActivity  extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_album_layout);
        setTitle("时光相册");
        // On recreation the fragment manager restores the earlier fragment itself, so adding
        // another here would stack two copies.
        if (savedInstanceState == null) {
            setDefaultFragment();
        }
    }


    private void setDefaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TimeAlbumFragment fragment = new TimeAlbumFragment();
        transaction.add(R.id.fl_opgc_main, fragment);
        // This commit does not throw if the activity has already saved its state; the add is then
        // lost instead of crashing.
        transaction.commitAllowingStateLoss();
    }

}
