/*
 * Shared UI helpers for screens that handle server JSON replies: a toast, a progress dialog, a
 * titled message dialog and a two-button dialog. CheckResultForView is the entry point: a null
 * result shows a toast chosen by connectivity, otherwise DealJson reads "code" and "msg", shows
 * the message itself for "toast" and "alert", and passes "succeed" and "confirm" to the
 * ResultSucceed and ResultConfirm hooks that subclasses override. The progress dialog is the state
 * kept across calls, so Alert(context,msg) and Cancel work as a pair.
 */
package com.allavio.android.app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.allavio.android.app.view.dialog.MsgSuredialog;
import com.allavio.android.app.view.dialog.OptionDialog;
import com.allavio.android.app.view.dialog.ProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础业务类
 */
public class BaseClass {
    private ProgressDialog progressDialog;
    private MsgSuredialog msgSuredialog;
    private OptionDialog optionDialog;

    //======================================对话框业务======================================
        //是否为WIFI网络
        public boolean isWIFI(Context context){
            return NetworkUtil.isWifi(context);
        }

        //toast
        public void Toast(Context context,String msg){
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }

        //alert
        public void Alert(Context context,String msg){
            // The previous progress dialog is closed before the field is replaced; otherwise it
            // would stay on screen with no reference left to close it.
            if(progressDialog!=null){
                progressDialog.cancel();
            }
            progressDialog=new ProgressDialog(context,msg);
            progressDialog.show();
        }

        //CancelAlert
        public void Cancel(){
            if(progressDialog!=null){
                progressDialog.cancel();
            }
        }

    //======================================消息区分业务======================================
        //alert消息
        public void Alert(Context context,String title,String msg){
            // Each call builds a new dialog and keeps only the latest one in the field; an earlier
            // one is not closed here.
            msgSuredialog=new MsgSuredialog(context,title,msg);
            msgSuredialog.show();
        }
        //alert可选择消息
        public void AlertSelect(Context context,
                                String title,
                                String msg,
                                String surebtn,
                                String can_btn,
                                DialogInterface.OnClickListener onsure,
                                DialogInterface.OnClickListener oncancel
                                ){
            optionDialog=new OptionDialog(context,title,msg,surebtn,can_btn);
            optionDialog.setOnSureListener(onsure);
            optionDialog.setOnCancelListener(oncancel);
            optionDialog.show();
        }

        /**
         * 判断请求结果串信息
         * @param code 提示类型
         * @param msg 消息内容
         */
        public boolean MsgType(Context context,String code,String msg){
            // Returns true only for "toast" or "alert", meaning the message has already been
            // shown; any other code returns false so DealJson can dispatch it.
            boolean result=true;
            if(code.equals("toast")){
                Toast(context, msg);
            }else if(code.equals("alert")){
                Alert(context,"提示消息",msg);
            }else{
                result=false;
            }
            return result;
        }

    //======================================json处理业务======================================
        /**
         * json请求过程处理
         * @param result
         */
        public void DealJson(Context context,JSONObject result,int opearnid){
            // Example: {"code":"succeed","msg":""} makes MsgType return false and calls
            // ResultSucceed; {"code":"toast","msg":"x"} shows the toast and closes the progress
            // dialog. A missing "code" or "msg" key throws JSONException, which is only printed
            // here.
            try {
                String code=result.getString("code");
                String msg=result.getString("msg");
                if(!MsgType(context,code,msg)){
                    if(code.equals("succeed")){
                        ResultSucceed(result,opearnid);
                    }else if(code.equals("confirm")){
                        ResultConfirm(result,opearnid);
                    }
                }else{
                    Cancel();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * opearnid is passed unchanged to the hooks, so a subclass that sends several requests can
         * tell their replies apart.
         */
        public void CheckResultForView(Context context,JSONObject result,int opearnid){
            if(result==null){
                Cancel();
                if(NetworkUtil.isConnet(context)){
                    Toast(context,"暂无数据，请稍后重试！");
                }else{
                    Toast(context,"请检查网络连接！");
                }
            }else{
                DealJson(context,result,opearnid);
            }
        }
    //======================================继承成功方法======================================
        public void ResultSucceed(JSONObject result,int opearnid){

        }
        /**
         * Empty by default; subclasses override it to handle "confirm" replies, as ResultSucceed
         * handles "succeed".
         */
        public void ResultConfirm(JSONObject result,int opearnid){

        }
}
