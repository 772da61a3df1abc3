/*
 * Opens the full-screen image browser activity from several kinds of input. Each overload converts
 * its input (a List, a single URL or a JSONArray) into an ArrayList of URL strings. All of them
 * end in the four-argument GoImages, which packs the list, optional captions and the start index
 * into an Intent, starts the activity and applies a fade transition. GoImageBrowser does the same
 * and also passes browser entities. The BasicManager methods are stubs that report no held data.
 */
package com.allavio.android.app.base.manager;

import com.allavio.android.app.base.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.allavio.android.app.base.activity.ActivityImgBrower;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.BrowserEntity;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ManagerImageViewer extends BasicManager {

    /**
     * context must be an Activity: after startActivity it is cast to set the fade transition, and
     * a plain Context would throw ClassCastException at that point.
     */
    public static void GoImageBrowser(Context context, int position, ArrayList<String> infos, ArrayList<String> content, ArrayList<BrowserEntity> browsers) {
        if((context == null) || (infos == null))
            return;
        Intent mIntent = new Intent(context, ActivityImgBrower.class);
        mIntent.putStringArrayListExtra("list", infos);
        mIntent.putStringArrayListExtra("content", content);
        mIntent.putExtra("browser", browsers);
        mIntent.putExtra("posi", position);
        context.startActivity(mIntent);
        ((Activity) context).overridePendingTransition(R.anim.alpha_to_untransparent, R.anim.alpha_to_transparent);
    }

    public static void GoImages(Context context, int position,List<String> infos){
        // An empty list returns without opening anything, while the ArrayList overload still
        // starts the browser with an empty list.
        if(infos != null && !infos.isEmpty()){
            ArrayList<String> vars = new ArrayList<>();
            vars.addAll(infos);
            // vars is an ArrayList, so overload resolution picks the three-argument ArrayList
            // version here rather than calling this method again.
            ManagerImageViewer.GoImages(context,position,vars);
        }
    }

    public static void GoImages(Context context,String url){
        if(context == null || TextUtils.isEmpty(url)){
            return;
        }
        ArrayList<String> vars = new ArrayList<>();
        vars.add(url);
        // A single URL always opens at index 0.
        ManagerImageViewer.GoImages(context,0,vars);
    }

    public static void GoImages(Context context, JSONArray jsonArray) {
        if ( StringUtils.isEmptyArray(jsonArray))
            return;

        ArrayList<String> infos = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element is read with optString, so the browser receives the string form of
            // every entry.
            infos.add(jsonArray.optString(i));
        }
        ManagerImageViewer.GoImages(context, 0, infos);
    }

    public static void GoImages(Context context, int position, ArrayList<String> infos) {
        GoImages(context, position,infos,null);
    }

    public static void GoImages(Context context, int position, ArrayList<String> infos,ArrayList<String> content) {
        if ((context == null) || (infos == null))
            return;

        Intent mIntent = new Intent(context, ActivityImgBrower.class);
        mIntent.putStringArrayListExtra("list", infos);
        mIntent.putStringArrayListExtra("content", content);
        // position is passed on without a range check against the list size.
        mIntent.putExtra("posi", position);
        context.startActivity(mIntent);
        ((Activity) context).overridePendingTransition(R.anim.alpha_to_untransparent, R.anim.alpha_to_transparent);
    }

    /**
     * This manager holds no entities, so the list is null, the size 0 and isHasInfos false.
     */
    @Override
    public List<? extends BasicEntity> getInfos() {
        return null;
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public boolean isHasInfos() {
        return false;
    }

    @Override
    public void onDestory() {

    }
}
