/*
 * Asks the server for the latest app version and offers to download it when it is newer than the
 * installed one. One shared instance comes from getInstance, which updates its context on each
 * call. Check optionally shows a progress dialog, getVersionMsg posts the app name and system
 * through AfinalHttpUtil, and the reply goes through BaseClass.CheckResultForView; a "succeed"
 * reply reaches ResultSucceed, which compares versions and shows a two-button dialog. Its confirm
 * button starts DownLoadService with the download address, a title and a target path.
 */
package com.allavio.android.app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.allavio.android.app.download.DownLoadService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本更新检查类
 */
public class CheckChange extends BaseClass {
    /**
     * True for a check the user started: a progress dialog and an "already latest" toast are
     * shown. False keeps the check quiet unless an update exists.
     */
    private boolean isNeedCue=false;
    final String DOWNLOAD_URL="https://api.shop.example/appmall/getversion.html?do=downloadNew&appname=epetmall&system=android";
    private Context context;
    public static CheckChange instance=null;
    public final static String ISCHANGE="ISCHANGE";


    public static synchronized CheckChange getInstance(Context context){
        if(instance==null){
            instance=new CheckChange(context);
        }
        // Replaced on every call so dialogs and toasts use the most recent caller's context.
        instance.context=context;
        return instance;
    }
    public CheckChange(Context context){
        this.context=context;
    }
    public void setNeedCue(boolean isNeedCue){
        this.isNeedCue=isNeedCue;
    }

    /**
     * 检查是否需要升级方法
     */
    public void Check(){
        if(isNeedCue){
            Alert(context,"正在检查版本信息 ...");
        }
        getVersionMsg();
    }
    /**
     * 获取服务器端版本信息
     */
    private void getVersionMsg(){
        AfinalHttpUtil httpUtil=new AfinalHttpUtil(context,true);
        httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
            @Override
            public void dealResult(JSONObject result) {
                CheckResultForView(context,result,0);
                // Closes the progress dialog on every path, including reply codes DealJson does
                // not handle.
                Cancel();
            }
        });
        httpUtil.addPara("appname","epetmall");
        httpUtil.addPara("system","android");
        httpUtil.Excute("http://api.shop.example/appmall/getversion.html");
    }
    /**
     * 请求成功覆盖方法
     * @param result 请求结果
     */
    @Override
    public void ResultSucceed(JSONObject result,int opearnid){
        super.ResultSucceed(result,opearnid);
        try{
            // get throws JSONException when a key is missing; the catch below reports it with a
            // toast.
            int appid=Integer.parseInt(result.get("appid").toString());
            String version=result.get("version").toString();
            int enforce_update=Integer.parseInt(result.get("enforce_update").toString());
            String versionname=SystemUtil.getVersionName(context).toString();
            System.out.println("服务端版本号："+version+"<-->手机当前版本："+versionname);
            //============================判断是否需要更新==========================================
            if(compareVersion(version,versionname)<=0){
                //不需要更新
                if(isNeedCue){
                    Toast(context, "当前版本已是最新版本！");
                }else{
                    System.out.println("已经是最新版本！");
                }
            }else{
                //需要更新
                if(isWIFI(context)){
                    //wifi网络
                    if(enforce_update==1){
                        //强制更新
                        ChangeMsg("当前版本过低，影响正常使用，且是WIFI网络，是否下载新版本？");
                    }else{
                        //默认
                        ChangeMsg("有新的版本上线，是否下载更新 ？");
                    }
                }else{
                    //非wifi网络
                    if(enforce_update==1){
                        //强制更新
                        ChangeMsg("当前版本过低，但当前网络非WIFI网络，是否下载更新 ？");
                    }else{
                        //默认
                        ChangeMsg("有新的版本上线，是否下载更新 ？");
                    }
                }
            }

        }catch(JSONException e){
            e.printStackTrace();
            Toast(context, "获取版本信息出错！");
        }
    }
    /**
     * Only the confirm button gets a listener; it starts the download.
     */
    private DialogInterface.OnClickListener onSureListener= new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            DownLoad();
        }
    };
    /**
     * 询问用户是否下载操作
     * @param dia_title 提示文字
     */
    private void ChangeMsg(String dia_title){
        AlertSelect(context, "版本更新", dia_title, "立即更新", "下次更新", onSureListener, null);
    }

    /**
     * 下载方法
     */
    private void DownLoad(){
        // The service reads the three extras url, title and path.
        Intent intent = new Intent(context, DownLoadService.class);
        /**
         * 传入异步下载类所必须的三个成员变量
         */
        intent.putExtra("url", DOWNLOAD_URL);
        intent.putExtra("title", "E宠商城");
        intent.putExtra("path", SystemUtil.createSDFile(context, "EpetMall.apk"));
        context.startService(intent);
    }

    /**
     * Compares dot-separated parts as numbers, counting missing parts as 0: "2.10" against "2.9"
     * gives 10 > 9 and returns 1; "1.0" against "1" returns 0.
     */
    private static int compareVersion(String a, String b){
        String[] pa=a.trim().split("\\.");
        String[] pb=b.trim().split("\\.");
        for(int i=0;i<Math.max(pa.length,pb.length);i++){
            long x=i<pa.length?versionPart(pa[i]):0;
            long y=i<pb.length?versionPart(pb[i]):0;
            if(x!=y){
                return x<y?-1:1;
            }
        }
        return 0;
    }

    /**
     * Reads only the leading digits: "3beta" gives 3, and "" or "beta" gives 0.
     */
    private static long versionPart(String s){
        long n=0;
        for(char c: s.trim().toCharArray()){
            if(c<'0'||c>'9')break;
            n=n*10+(c-'0');
        }
        return n;
    }
}
