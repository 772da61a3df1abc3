/*
 * A developer test screen, where each public method that takes a View opens one test activity,
 * shows a sample dialog or starts a device action. initViews registers the activity on the event
 * bus and onDestroy unregisters it; in between, placeChooseEd receives the place picked through
 * getLocalAddress. A countdown text view starts counting when tapped, and CountDownChanged updates
 * its label on each tick. The registration id kept in app preferences is shown on screen and
 * copied when tapped.
 */
package com.allavio.android.app.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.myepet.setting.ActivityDeveloperMode;
import com.allavio.android.app.activity.test.ActivityTestAddress;
import com.allavio.android.app.activity.test.ActivityTestPic;
import com.allavio.android.app.activity.test.ActivityTestWeb;
import com.allavio.android.app.activity.test.ActivityTestWidget;
import com.allavio.android.app.base.activity.ActivityPoster;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.entity.EntityPhoneMessage;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.ottoevent.OnAddressEvent;
import com.allavio.android.app.dialog.sale.DialogResultTurn;
import com.allavio.android.app.entity.sales.libao.EntityLibaoturnInfo;
import com.allavio.android.app.library.address.AddressUtil;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.permission.MPermissionUtils;
import com.allavio.android.app.view.countdown.CountdownText;
import com.allavio.android.app.view.countdown.OnCountDownListener;
import com.squareup.otto.Subscribe;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.AlertDialog2;
import com.widget.library.dialog.EditDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import app.config.AppConfig;

import java.util.Iterator;
import java.util.TreeMap;

import org.json.JSONObject;

import app.util.AppPrefs;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.PermissionHelper;

public class ActivityTest extends BaseHeadActivity implements OnCountDownListener {

    private CountdownText countdownText;
    private TextView registrationIdView;

    /**
     * The channel name is read from AppConfig, but the mode, version code and version name are
     * fixed literals in the call, so the dialog shows the same values whatever build is running.
     */
    public void BuildConfig(View view) {
        Alert(String.format("渠道标示=%s,当前模式=%s,当前的版本号=%s,当前的版本名称=%s", AppConfig.channelName, Boolean.FALSE, Integer.valueOf(643), "4.75"));
    }

    /**
     * Runs on each tick because initViews registers this activity as the countdown's time
     * listener. The cast holds because that is the only view it is registered on. While seconds is
     * above zero, the label shows the seconds left with a retry suffix. At zero it stores the
     * prompt in value_brfore_count_down rather than setting the text.
     */
    @Override
    public void CountDownChanged(View view, int seconds) {
        if (seconds > 0) {
            ((CountdownText) view).setText(seconds + "s后重试");
        } else {
            ((CountdownText) view).value_brfore_count_down = "重新获取验证码";
        }
    }

    public void Login(View view) {
        this.PleaseLogin();
    }

    /**
     * The base class handles the login first; then the uuid and type arguments are shown in a
     * dialog.
     */
    @Override
    public void LoginSucceed(String uuid, String type) {
        super.LoginSucceed(uuid, type);
        new AlertDialog2(this, String.format("恭喜%s,登录成功！您的密码是：%s", uuid, type)).show();
    }

    public void PicturePicker(View view) {
        startActivity(new Intent(this, ActivityTestPic.class));
    }

    @Override
    public void ResultSucceed(JSONObject json, int index, Object... data) {
        super.ResultSucceed(json, index, data);

    }

    @Override
    public void TitleListener(View view) {
        super.TitleListener(view);
        ToastUtils.showShort("您点击了标题");
    }

    public void addressTest(View view) {
        startActivity(new Intent(this, ActivityTestAddress.class));
    }

    /**
     * Uses request code 1 and only dials from the granted callback. A denied request does nothing,
     * and no call is attempted.
     */
    public void callPhone(View view) {
        PermissionHelper.requestPermissions(this, 1,
                new String[]{Manifest.permission.CALL_PHONE}, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        GoActivity.CallPhoneBynumber(mContext, "13000000000");
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
    }

    public void getDuuid(View view) {
        Alert(new EntityPhoneMessage(this).toString());
    }

    /**
     * The chosen place does not come back here; it arrives later as an OnAddressEvent in
     * placeChooseEd.
     */
    public void getLocalAddress(View view) {
        AddressUtil.choosePlace(this);
    }

    public void getUmengName(View view) {
        Alert(AppConfig.channelName);
    }

    public void goSettingPromission(View view) {
        GoActivity.goApplicationDetialSetting(this);
    }

    /**
     * The bus registration here is matched by the unregister in onDestroy, so initViews must run
     * once per onCreate. The countdown starts from 5 seconds, and this activity is both its click
     * listener and its tick listener. The click handler reads the registration id from preferences
     * again, so it copies the value stored at tap time, not the one shown.
     */
    @Override
    public void initViews() {
        super.initViews();
        BusProvider.getInstance().register(this);

        countdownText = findViewById(R.id.txt_countdown);
        countdownText.setTime(5);
        countdownText.setOnClickListener(this);
        countdownText.setOnTimeChangedListener(this);

        registrationIdView = findViewById(R.id.txt_registration_id);
        registrationIdView.setText(String.format("%s:点击复制", AppPrefs.getInstance().getStringDate("registration_id")));
        registrationIdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoActivity.copyTextToSystem(AppPrefs.getInstance().getStringDate("registration_id"));
            }
        });
    }

    public void intoDebugMode(View view) {
        startActivity(new Intent(this, ActivityDeveloperMode.class));
    }

    /**
     * The base class handles the click first, and the countdown starts only when the tapped view
     * is the countdown text.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.txt_countdown) {
            countdownText.startCountDown();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews looks up views by id.
        setContentViews(R.layout.activity_test_funtions);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Shows an input dialog and toasts the entered text as given.
     */
    public void onDialogNumber(View view) {
        EditDialog editDialog = new EditDialog(this, "测试输入");
        editDialog.setListener(new EditDialog.OnEditInputListener() {
            @Override
            public void dialogEditInputed(BaseDialog dialog, int id, String label, String data) {
                ToastUtils.showShort(data);
            }
        });
        editDialog.show();
    }

    /**
     * The message mixes colored HTML and a line break; both buttons just toast which button was
     * pressed.
     */
    public void onOptionDialog(View view) {
        AlertSelect("这是测试单选按钮弹窗的，其中的" + StringUtils.colorHtml("测试", "#FF2D2D") + "可以变颜色，<br/>并且可以换行！", "确定?", "取消！", new OnDialogButtonListener() {
            public void clickDialogButton(BaseDialog dialog, View view) {
                ToastUtils.showShort("点击确定");
            }
        }, new OnDialogButtonListener() {
            public void clickDialogButton(BaseDialog dialog, View view) {
                ToastUtils.showShort("点击取消");
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onSureDialog(View view) {
        Alert("这是测试单选按钮弹窗的，其中的" + StringUtils.colorHtml("测试", "#FF2D2D") + "可以变颜色，<br/>并且可以换行！");
    }

    /**
     * Fills the queue-result dialog with fixed sample values; its confirm listener dismisses the
     * dialog before showing the toast.
     */
    public void packDialog(View view) {
        EntityLibaoturnInfo entityLibaoturnInfo = new EntityLibaoturnInfo();
        entityLibaoturnInfo.setOrder(true);
        entityLibaoturnInfo.setDisname("测试用户");
        entityLibaoturnInfo.setAvatar("");
        entityLibaoturnInfo.setTurn_num(10086);
        entityLibaoturnInfo.setWait_time(10);
        DialogResultTurn dialogResultTurn = new DialogResultTurn(this);
        dialogResultTurn.setOnSureListener(new DialogResultTurn.onTurnSureListener() {
            @Override
            public void ClickTurnSure(BaseDialog dialog, View view) {
                dialog.dismiss();
                ToastUtils.showShort("排队成功!");
            }
        });
        dialogResultTurn.setInfo(entityLibaoturnInfo);
        dialogResultTurn.show();
    }

    /**
     * The header image depends on the stored dog or cat preference. The cast to AnimationDrawable
     * requires that drawable to be a frame animation; it starts before the dialog shows and stops
     * when a button is pressed.
     */
    public void packPause(View view) {
        AlertDialog2 dialog2 = new AlertDialog2(this, "");
        if(AppPrefs.getInstance().isDogKind()){
            dialog2.setHeadImageResource(R.drawable.pop_waiting_dog);
        }else{
            dialog2.setHeadImageResource(R.drawable.pop_waiting_cat);
        }
        ((AnimationDrawable)dialog2.getHeadImageView().getDrawable()).start();
        dialog2.setOnButtonClickListener(new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog dialog, View view) {
                ((AnimationDrawable)((AlertDialog2)dialog).getHeadImageView().getDrawable()).stop();
            }
        });

        dialog2.getContentView().setGravity(Gravity.CENTER);
        dialog2.setContent("小主们排队都到2018年了！<br/>排队活动遗憾暂停！");
        dialog2.show();
    }

    /**
     * Only events of type 5 are handled. The place ids are joined in ascending key order, because
     * the map is a TreeMap, and each id is followed by "|". For example, keys 1→"a" and 2→"b" give
     * "a|b|", and the address string is then appended. A null or empty map leaves only the
     * address.
     */
    @Subscribe
    public void placeChooseEd(OnAddressEvent event) {
        if (5 == event.type) {
            String data = "";
            TreeMap<Integer, EntityPlaceInfo> places = event.getChoosedPlace();
            if (places != null && !places.isEmpty()) {
                Iterator<Integer> iterators = places.keySet().iterator();
                while (iterators.hasNext()) {
                    data += places.get(iterators.next()).getPlaceid() + "|";
                }
            }
            String show = event.getAddresStr();
            new AlertDialog2(this, data + show).show();
        }
    }

    /**
     * The poster screen gets a title, a target url and a JSON payload with user, image, rules and
     * QR code fields as string extras.
     */
    public void posterTest(View view) {
        Intent intent = new Intent(this, ActivityPoster.class);
        intent.putExtra("share_to_title", "标题");
        intent.putExtra("share_to_target_url", "a");
        intent.putExtra("data", "{\"user\": {\"avater\": \"https://img1.cdn.example/2013-06/24/d063efb339c16639e7862122ca86a565.jpg@!100w-c\",\"nickname\": \"测试昵称\"},\"image\": \"https://img2.cdn.example/nowater/2019-02/13/09/8b4e69005208c3a1358278767016b391.jpg@!water\",\"title\": \"全场3.5折起，春季保健会\",\"rules\": [\"新年已过  春暖花开\", \"淘气的小汪们又开始新的生活了\"],\"qrcode\": {\"url\": \"https://static.cdn.example/www/images/app-code.jpg?v=10\",\"title\": \"长按识别二维码\",\"content\": \"你想要的这里都有\"},\"showlogo\": 1}");
        startActivity(intent);
    }

    public void testWeb(View view) {
        startActivity(new Intent(this, ActivityTestWeb.class));
    }

    public void thirdWidget(View view) {
        startActivity(new Intent(this, ActivityTestWidget.class));
    }

    public void testUni(View view) {
    }
}
