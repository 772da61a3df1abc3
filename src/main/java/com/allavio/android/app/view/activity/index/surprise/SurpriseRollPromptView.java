/*
 * Cycles through a list of roll prompts, each shown as an avatar and a line of text. The view
 * fades in, holds, slides off to the left, then loads the next item and repeats. animationIn and
 * animationOut call each other through animation-end listeners and delayed handler posts, and the
 * position wraps through the list modulo its size. isGoOn, cleared in onDestroy, stops the loop at
 * its next step. start parses a "buyLog" JSON array into the list and starts the loop; show starts
 * it on a list already built.
 */
package com.allavio.android.app.view.activity.index.surprise;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.index.surpriseeveryday.EntitySurpriseRollPrompt;
import com.pay.library.R;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;

import org.json.JSONArray;
import org.json.JSONObject;

public class SurpriseRollPromptView extends BaseLinearLayout {
    ImageView imgEpetUserPhoto;
    TextView txt_single_content;
    /**
     * Checked at the start of each animation step; once it is false, every pending step returns
     * without animating.
     */
    private boolean isGoOn=true;
    List<EntitySurpriseRollPrompt> info=null;

    public SurpriseRollPromptView(Context context) {
        super(context);
        initViews(context);
    }

    public SurpriseRollPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SurpriseRollPromptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setInfo(List<EntitySurpriseRollPrompt> info, int position){
        this.info=info;
        // The list must be non-empty, since taking the position modulo a size of zero throws
        // ArithmeticException; this first display uses the subject, while items reached by the
        // loop show getTip.
        EntitySurpriseRollPrompt prompt=info.get(position%info.size());
        txt_single_content.setText(prompt.getSubject());
        GlideImageLoader2.getInstance().display(imgEpetUserPhoto,prompt.getAvatar());
    }

    private void setData(int position){
        // The position grows by one each cycle and wraps here; with 3 items, position 4 shows item
        // 1.
        EntitySurpriseRollPrompt prompt=info.get(position%info.size());
        txt_single_content.setText(prompt.getTip());
        GlideImageLoader2.getInstance().display(imgEpetUserPhoto,prompt.getAvatar());
    }

    public void animationIn(final int position){
        if(isGoOn==false){
            return;
        }
        clearAnimation();
        setVisibility(VISIBLE);
        // Alpha and X are reset so that a view left at x = -width by the slide-out returns in
        // place and fades in from transparent.
        setAlpha(0);
        setX(0);
        // Fades in over 1000 ms, and the end listener waits a further 2500 ms before the slide-out
        // starts.
        animate().alphaBy(0).alpha(1).setDuration(1000).setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animationOut(position);
                    }
                },2500);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    public void animationOut(final int position){
        if(isGoOn==false){
            return;
        }
        // animate() returns the same ViewPropertyAnimator, so this listener replaces the fade-in
        // one; the view slides left by its own width over 1000 ms.
        animate().xBy(0).x(0-getWidth()).setDuration(1000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The next item's data is loaded only after the view is fully off screen, so the
                // swap is not visible.
                setData(position+1);
                animationIn(position+1);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }
    /**
     * Unlike start, this does not call setData first, so the first fade-in shows whatever content
     * is already bound.
     */
    public void show(List<EntitySurpriseRollPrompt> info, int position){
        this.info=info;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animationIn(position);
            }
        },500);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.surprise_roll_prompt_layout, this, true);
        txt_single_content= (TextView) findViewById(R.id.txt_single_content);
        imgEpetUserPhoto = (ImageView) findViewById(R.id.img_epet_user_photo);
    }

    /**
     * If "buyLog" is missing or empty, the previous list is kept, and the loop can start on it.
     */
    public void start(JSONObject jsonObject,int position){
        if(jsonObject.has("buyLog")){
            JSONArray jsonArray=jsonObject.optJSONArray("buyLog");
            if(jsonArray!=null&&jsonArray.length()>0){
                info=new ArrayList<>();
                for(int i=0;i<jsonArray.length();i++){
                    EntitySurpriseRollPrompt prompt=new EntitySurpriseRollPrompt();
                    prompt.FormatByJSON(jsonArray.optJSONObject(i));
                    info.add(prompt);
                }
            }
        }
        if(info!=null&&info.size()>0){
            setData(position);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animationIn(position);
                }
            },500);
        }else {
            clearAnimation();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the flag makes delayed posts that are already queued return early, which ends
        // the cycle.
        isGoOn=false;
        super.onDestroy();
    }
}
