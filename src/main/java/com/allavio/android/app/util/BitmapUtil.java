/*
 * Downloads one image on a background task and shows it in a DragImageView, scaled to the screen
 * width. LoadImage starts getBitmapASync: doInBackground fetches the bytes through
 * NetworkUtil.getImage and decodes them, then onPostExecute, on the UI thread, either shows a
 * toast (bad address if the network is up, otherwise a network message) or scales the bitmap with
 * getBitmap and sets it on the view. The fields set by the constructor and setters are read when
 * the task runs. getCacheFile and getFileName separately map an image address to a file under
 * external storage.
 */
package com.allavio.android.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.allavio.android.app.view.DragImageView;

import java.io.File;

public class BitmapUtil {
    /**
     * Taken relative to the external storage root; it needs leading and trailing slashes because
     * it is concatenated directly with the root and the file name.
     */
    private String LocalPath="/sampleuser/ImageCache/";
    private String ImageUrl="";
    private  int screenWidth=0;
    private  int screenHeight=0;
    private DragImageView imageView;
    private Context context;

    public BitmapUtil(String ImageUrl,int screenWidth,int screenHeight, DragImageView imageView,Context context){
        this.ImageUrl=ImageUrl;
        this.screenWidth=screenWidth;
        this.screenHeight=screenHeight;
        this.imageView=imageView;
        this.context=context;
    }
    public void LoadImage(){
        // A new task is created on every call because an AsyncTask instance can be executed only
        // once.
        new getBitmapASync().execute();
    }
    public void setLocalPath(String localPath){
        this.LocalPath=localPath;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setImageView(DragImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * 得到图片
     * @param bmp 原始图片
     * @param screenWidth 屏幕宽度
     * @param screenHight 屏幕高度
     * @return 处理过后的图片对象
     */
    public Bitmap getBitmap(Bitmap bmp,int screenWidth,int screenHight){
        int w=bmp.getWidth();
        int h=bmp.getHeight();

        Matrix matrix=new Matrix();
        // The ratio comes from the width alone and is applied to both axes, keeping the aspect
        // ratio: a 480x320 image on a 1080 px wide screen scales by 2.25 to 1080x720.
        float scalePer=(float)screenWidth/w;//水平缩放比例
        matrix.postScale(scalePer, scalePer);
        Bitmap b=Bitmap.createBitmap(bmp, 0, 0, w, h, matrix,true);
        return b;
    }

    /**
     * 通过网络获取图片对象
     * @param imageUri 图片网络地址
     * @return bitmap对象
     */
    public Bitmap getBitmapByUrl(String imageUri){
        Bitmap bitmap=null;
        try {
            byte[] data=NetworkUtil.getImage(imageUri);
            // Any exception from the fetch or the decode is caught and leaves bitmap null;
            // decodeByteArray also returns null for bytes it cannot decode.
            bitmap=BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 获取图片在本地的缓存文件
     * @param imageUri 图片网络地址
     * @return 本地文件
     */
    public File getCacheFile(String imageUri){
        File file=null;
        try{
            // A path is built only when external storage is mounted; otherwise a toast is shown
            // and null is returned.
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                //get file name
                String filename=getFileName(imageUri);
                //set cache path
                String path=Environment.getExternalStorageDirectory().getPath()+LocalPath;
                File cacheDir=new File(path);
                if(!cacheDir.exists()){
                    cacheDir.mkdirs();
                }
                //create nomedia
                File nomediaFile=new File(path,".nomedia");
                if(!nomediaFile.exists()){
                    nomediaFile.createNewFile();
                }
                file=new File(cacheDir,filename);
            }else{
                Toast.makeText(context, "请插入SD卡！", Toast.LENGTH_SHORT).show();
            }
        }catch(Exception ex){
            ex.printStackTrace();
            // Any failure while creating the folder or the .nomedia file also shows the SD card
            // toast, and file stays null.
            Toast.makeText(context, "请插入SD卡！", Toast.LENGTH_SHORT).show();
        }
        return file;
    }

    /**
     * 提取图片地址的文件名称
     * @param Path 图片地址
     * @return 文件名称
     */
    public static String getFileName(String Path){
        // Keeps what follows the last slash: "img/a.jpg" gives "a.jpg"; with no slash lastIndexOf
        // returns -1, so the whole string is returned.
        int start=Path.lastIndexOf("/");
        return Path.substring(start+1);
    }
    //===========================自定义方法区===========================
    /**
     * 获取图片bitmap异步方法
     */
    class getBitmapASync extends AsyncTask<String,Object,Bitmap>{
        @Override
        protected Bitmap doInBackground(String... params) {
            return getBitmapByUrl(ImageUrl);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Null means the fetch or the decode failed; the connectivity check decides which
            // message the user sees.
            if(result==null){
                //返回空表明图片地址有误或网络不畅
                if(NetworkUtil.isConnet(context)){
                    Toast.makeText(context, "图片地址有误！", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(context, "请检查网络连接！", Toast.LENGTH_SHORT).show();
                }
            }else{
                //获取图片，并稍作处理
                Bitmap bmp=getBitmap(result, screenWidth, screenHeight);
                //给imageview赋值
                imageView.setImageBitmap(bmp);
            }
        }
    }
}
