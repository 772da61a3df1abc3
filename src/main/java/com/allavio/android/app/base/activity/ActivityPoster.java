/*
 * Builds a share poster from the JSON "data" extra and hands it to the inherited share utilities,
 * using share item 0 when channel is "weixin" and item 1 otherwise. Type 2 preloads one image and
 * shares that bitmap, then closes the screen. Other types fill a layout with user, title, rules
 * and an optional QR code. They wait for the image loads, then capture the layout's drawing cache
 * as the poster and share it. Image callbacks count down imageCont and post delayed messages to
 * handlerPoster, which captures and shares; pending messages are cleared on destroy.
 */
package com.allavio.android.app.base.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.allavio.android.app.base.R;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.imageloader.EpetBitmapCallback;
import com.allavio.android.app.share.ActivityShareTo;
import com.widget.library.dialog.ProgressDialog;

import app.image.GlideImageLoader2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.SensorsTracker;

public class ActivityPoster extends ActivityShareTo implements View.OnClickListener {

    private View bgView;

    private ImageView user_icon;

    private ImageView image;

    private TextView user_name;

    private TextView text1;

    private TextView text2;

    private TextView text3;

    private ImageView qrcode;

    private TextView qrcode_text1;

    private TextView qrcode_text2;

    private View icon;

    private TextView icon_tip;
    private View bottom_text;

    /**
     * Read from the JSON; it picks the share item index in handlerPoster.
     */
    private String channel;
    /**
     * Shown when the views are built and dismissed in onPause.
     */
    protected ProgressDialog progressDialog;

    private void dataPoster(JSONObject data){
        JSONObject user= data.optJSONObject("user");
        if(user!=null){
            user_name.setText(user.optString("nickname"));
            GlideImageLoader2.getInstance().display(user_icon,user.optString("avatar"));
        }
        text1.setText(data.optString("title"));

        // Only the first two rules are shown; further entries are ignored.
        JSONArray array= data.optJSONArray("rules");
        if(array!=null){
            if(array.length()>0){
                text2.setText(array.optString(0));
            }
            if(array.length()>1){
                text3.setText(array.optString(1));
            }
        }
        JSONObject qr = data.optJSONObject("qrcode");
        // Number of image loads to wait for: 2 with a QR code (QR plus main image), 1 without.
        imageCont = qr != null ? 2 : 1;
        if(qr!=null){
            GlideImageLoader2.getInstance().displayWithCallback(qrcode,qr.optString("url"), new PosterCallback());
            qrcode_text1.setText(qr.optString("title"));
            // The logo tip reuses the QR title.
            icon_tip.setText(qr.optString("title"));
            qrcode_text2.setText(qr.optString("content"));
        }
        GlideImageLoader2.getInstance().displayScaledWithCallback(image,data.optString("image"),ImageView.ScaleType.FIT_XY, new PosterCallback());
        // Only "1" shows the logo and tip and hides the bottom text; any other value, including a
        // missing field, does the opposite.
        if("1".equals(data.optString("showlogo"))){
            icon.setVisibility(View.VISIBLE);
            icon_tip.setVisibility(View.VISIBLE);
            bottom_text.setVisibility(View.GONE);
        }else{
            icon.setVisibility(View.GONE);
            icon_tip.setVisibility(View.GONE);
            bottom_text.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Loads the image without showing it; PosterImageCallback then shares the bitmap directly.
     */
    private void imagePoster(JSONObject data){
        String image=data.optString("image");

        GlideImageLoader2.getInstance().preload(image, new PosterImageCallback());
    }

    private void initData(String jsonString){
        JSONObject data;
        // An empty extra or bad JSON loads nothing, so nothing is shared and the progress dialog
        // stays until pause.
        if(!TextUtils.isEmpty(jsonString)){
            try {
                data=new JSONObject(jsonString);
                channel=data.optString("channel");
                // Only type 2 is an image poster; any other value, including a missing field
                // (optInt gives 0), builds the layout poster.
                if(2==data.optInt("type")){
                    imagePoster(data);
                }else{
                    dataPoster(data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reset in initViews and overwritten by dataPoster before any callback counts it down.
     */
    int imageCont = 2;
    @SuppressLint("HandlerLeak")
    Handler handlerPoster=new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 captures the rendered layout as the poster bitmap; both 1 and 2 then
            // share, and only 2 also closes the screen.
            if(msg.what==1){
                bgView.invalidate();
                bgView.buildDrawingCache();
                Bitmap temp=bgView.getDrawingCache();
                shareToUtils.setPosterBitmap(temp);
            }
            if("weixin".equals(channel)){
                shareToUtils.onItemClick(ActivityPoster.this, 0, null);
            }else{
                shareToUtils.onItemClick(ActivityPoster.this, 1, null);
            }
            if(msg.what==2){
                finish();
            }
        }

    };
    /**
     * Example with a QR code: imageCont goes 2 to 1 to 0, and only the second finished load posts
     * message 1, 1200 ms later.
     */
    class PosterCallback extends EpetBitmapCallback{
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            imageCont--;
            if(imageCont<=0){
                handlerPoster.sendEmptyMessageDelayed(1, 1200);
            }
            return super.onResourceReady(resource, model, target, dataSource, isFirstResource);
        }
    }
    //微信图片直接替换分享内容
    private void shareWechat(Drawable drawable){
        // The cast expects the loaded drawable to be a BitmapDrawable.
        Bitmap bitmap=((BitmapDrawable)drawable).getBitmap();
        shareToUtils.setPosterBitmap(bitmap);
        // Message 2 shares the bitmap and then finishes the screen after the delay.
        handlerPoster.sendEmptyMessageDelayed(2, 1200);
    }
    class PosterImageCallback extends EpetBitmapCallback{
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            shareWechat(resource);
            return super.onResourceReady(resource, model, target, dataSource, isFirstResource);
        }
    }


    @Override
    public void initViews() {
        super.initViews();
        setTitle("海报分享");
        setContentView(R.layout.activity_poster_layout);
        bgView=findViewById(R.id.bgLayout);
        image=(ImageView) findViewById(R.id.image);
        image.setOnClickListener(this);

        this.user_icon=(ImageView) findViewById(R.id.user_icon);
        this.user_name=(TextView) findViewById(R.id.user_name);
        this.text1=(TextView) findViewById(R.id.text1);
        this.text2=(TextView) findViewById(R.id.text2);
        this.text3=(TextView) findViewById(R.id.text3);
        this.qrcode=(ImageView) findViewById(R.id.qrcode);
        this.qrcode_text1=(TextView) findViewById(R.id.qrcode_text1);
        this.qrcode_text2=(TextView) findViewById(R.id.qrcode_text2);
        this.icon_tip=(TextView) findViewById(R.id.icon_tip);
        this.icon=findViewById(R.id.icon);
        this.bottom_text=findViewById(R.id.bottom_text);

        progressDialog = new ProgressDialog(this);
        progressDialog.show();

        // Reset before initData so the count starts fresh for this poster.
        imageCont = 2;
        initData(getIntent().getStringExtra("data"));
    }

    @Override
    public void onClick(View v) {
    }
    @Override
    protected void onPause() {
        super.onPause();

        // Removes the progress dialog whenever the screen pauses, for example when the share
        // target opens.
        progressDialog.dismiss();
    }
    @Override
    protected void onDestroy() {
        // Drops delayed capture and share messages so they don't run after the screen is gone.
        handlerPoster.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    public void shareToResult(boolean succeed, String channel, String actTitle, String exhibitData) {
        // The channel parameter hides the field of the same name; a "weixin" share is labelled as
        // a friend share before tracking.
        if("weixin".equals(channel)){
            actTitle="微信好友";
        }
        // Records the previous screen's title, the share label, success as yes or no, and the
        // target URL.
        SensorsTracker.getInstance()
                .trackShare(
                        MyActivityManager.getInstance().getPreviousActivityAcTitle(), actTitle,
                        succeed?"是":"否", shareToUtils.getShareToTargetUrl());
        super.shareToResult(succeed, channel, actTitle, exhibitData);
    }
}
