/*
 * Describes one image file by id, path, thumbnail, name, size and date, and converts it to and
 * from JSON text. toString writes the same keys that FormatByJSON reads, so a record can be stored
 * as text and rebuilt through the String constructor. EqualBy compares two records by that text.
 * The getters format size and date into display strings.
 */
package com.allavio.android.app.entity.localimg;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.util.date.DateParser;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片信息实体
 * 
 */
public class EntityPhotoInfo extends BasicEntity {
    // 图片的原始ID
    private int id = 0;
    // 图片的路径
    private String Ipath = "";
    // 缩略图路径
    private String thumb = "";
    // 图片的名称
    private String Iname = "";
    // 图片的大小
    private long Isize = 0;
    // 图片建立时间
    private long Idate = 0;

    public EntityPhotoInfo(int id, String path, String name, long size,
            long date) {
        this.id = id;
        this.Ipath = path;
        this.Iname = name;
        this.Isize = size;
        this.Idate = date;
    }

    /**
     * Malformed text is logged and swallowed, which leaves every field at its default instead of
     * throwing.
     */
    public EntityPhotoInfo(String json) {
        try {
            FormatByJSON(new JSONObject(json));
        } catch (JSONException e) {
            AppLog.log("图片实体JSON转换出错");
            e.printStackTrace();
        }
    }

    /**
     * Only path and name are set: id, size and date stay 0 and thumb stays "", so getThumb returns
     * the path.
     */
    public EntityPhotoInfo(String path, String name) {
        this.Ipath = path;
        this.Iname = name;
    }

    public EntityPhotoInfo(JSONObject json) {
        FormatByJSON(json);
    }

    /**
     * 对比是否相等
     * 
     * @param photoInfo
     * @return
     */
    public boolean EqualBy(EntityPhotoInfo photoInfo) {
        // All six fields, including the raw thumb, must match; a null argument throws
        // NullPointerException.
        return this.toString().equals(photoInfo.toString());
    }

    /**
     * 格式化
     */
    @Override
    public void FormatByJSON(JSONObject json) {
        // The base parse runs first. Then optInt and optLong give 0 for absent keys, and optString
        // gives "".
        super.FormatByJSON(json);
        if (json != null) {
            setId(json.optInt("id"));
            setPath(json.optString("path"));
            setName(json.optString("name"));
            setThumb(json.optString("thumb"));
            setSize(json.optLong("size"));
            setDate(json.optLong("date"));
        }
    }

    public long getDate() {
        return Idate;
    }

    public String getDateStr() {
        // Idate holds seconds, so it is scaled to milliseconds before formatting.
        return DateParser.format(Idate * 1000, "yyyy-MM-dd HH:mm:ss");
    }

    public String getDisSize() {
        // Wraps getSizeStr in a green HTML font tag for display.
        return "文件大小：<font color='#11C258'>" + getSizeStr() + "</font>";
    }

    /**
     * 获得相片ID
     * 
     * @return
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return Iname;
    }

    /**
     * 获取图片的路径
     * 
     * @return
     */
    public String getPath() {
        return Ipath;
    }

    /**
     * 获得图片的大小
     * 
     * @return
     */
    public long getSize() {
        return Isize;
    }

    /**
     * 获得图片大小的字符串标示
     * 
     * @return
     */
    public String getSizeStr() {
        String reStr = "";
        DecimalFormat df = new DecimalFormat("###.00");

        // The division is done in float, so the fractional kilobytes are kept.
        // 1536 bytes gives 1.5 and displays as "1.50KB". Anything under 1024 bytes displays
        // without a leading zero, because the "###" pattern prints none.
        float sizef = Isize / 1024f;
        // At 1024 KB and above the value is shown in megabytes: 2,097,152 bytes is 2048 KB, which
        // divides again to 2 and shows as "2.00M".
        if (sizef < 1024) {
            reStr = String.valueOf(df.format(sizef)) + "KB";
        } else {
            reStr = String.valueOf(df.format(sizef / 1024)) + "M";
        }
        return reStr;
    }

    /**
     * 返回缩略图地址
     * 
     * @return
     */
    public String getThumb() {
        // Falls back to the full image path when no thumbnail is known. That includes the literal
        // text "null", which toString writes for a null thumb and FormatByJSON reads back as text.
        return TextUtils.isEmpty(thumb) || thumb.equals("null") ? Ipath
                : thumb;
    }

    public void setDate(long date) {
        this.Idate = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        Iname = name;
    }

    public void setPath(String path) {
        this.Ipath = path;
    }

    public void setSize(long size) {
        this.Isize = size;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        // Writes the raw thumb field, not getThumb, so a record without a thumbnail serializes
        // thumb as "" and parses back the same way.
        return "{\"id\":" + id + ",\"path\":" + "\"" + Ipath + "\",\"thumb\":"
                + "\"" + thumb + "\",\"name\":" + "\"" + Iname + "\""
                + ",\"size\":" + Isize + ",\"date\":" + Idate + "}";
    }
}
