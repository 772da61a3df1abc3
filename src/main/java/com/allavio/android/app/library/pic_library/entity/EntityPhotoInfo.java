/*
 * Describes one image: id, path, display name, thumbnail path, byte size and date, plus a File
 * built from the path. It can be built from fields, a JSON object, a JSON string, or a path and
 * name. FormatByJSON and toJSONObject use the same six keys, so the text from toString can be read
 * back by the String constructor. The size can come from disk: setPath measures the file, and
 * getSizeStr measures again while the stored size is not positive. EqualBy compares two images by
 * those JSON strings.
 */
package com.allavio.android.app.library.pic_library.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import java.io.File;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DateUtils;
import app.util.FileStorageUtils;
import app.util.LogUtils2;

/**
 * 图片实体数据
 */
public class EntityPhotoInfo extends BasicEntity {
    private int id = 0;
    private File file = null;
    private String Ipath = "";
    private String thumb = "";
    private String Iname = "";
    private long Isize = 0;
    private long Idate = 0;

    public EntityPhotoInfo(int id, String path, String name, long size,
                            long date) {
        // Order matters: setPath first measures the file into Isize, then setSize overwrites it
        // with the given size, so a given 0 stays until getSizeStr measures again.
        setId(id);
        setPath(path);
        setName(name);
        setSize(size);
        setDate(date);
    }

    public EntityPhotoInfo(JSONObject json) {
        FormatByJSON(json);
    }

    public EntityPhotoInfo(String path, String name) {
        setPath(path);
        setName(name);
    }

    public EntityPhotoInfo(String json) {
        // A null or empty string, or text that fails to parse as a JSON object, leaves every field
        // at its default.
        if (!TextUtils.isEmpty(json)) {
            try {
                FormatByJSON(new JSONObject(json));
            } catch (JSONException e) {
                LogUtils2.logInfo("图片实体JSON转换出错");
                e.printStackTrace();
            }
        }
    }

    public boolean EqualBy(EntityPhotoInfo info) {
        // Compares all six serialized fields, so two entries for the same path differ if their
        // thumb, size or date differ.
        return this.toString().equals(info.toString());
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if (null != json) {
            // Missing keys give 0 for the numbers and an empty string for the texts; setSize runs
            // after setPath, so the JSON size replaces the measured one.
            setId(json.optInt("id"));
            setPath(json.optString("path"));
            setName(json.optString("name"));
            setThumb(json.optString("thumb"));
            setSize(json.optLong("size"));
            setDate(json.optLong("date"));
        }
    }

    public long getDate() {
        return this.Idate;
    }

    public String getDateStr() {
        // Idate is read as seconds, matching the media store DATE_ADDED value, and is scaled to
        // milliseconds before formatting.
        return DateUtils.formatMillis(Idate * 1000L, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 获取格式化大小
     *
     * @return 格式化大小字符串
     */
    public String getDisSize() {
        return "文件大小：<font color='#74BE5F'>" + getSizeStr() + "</font>";
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return Iname;
    }

    public String getPath() {
        return Ipath;
    }

    /**
     * 获取格式化的字符串
     *
     * @return 格式化后的字符串
     */
    public String getSizeStr() {
        // Writes the measured size back into Isize, so later calls and toJSONObject see it.
        if (Isize <= 0) {
            Isize = FileStorageUtils.fileSize(file);
        }
        if (Isize <= 0) {
            return "未知";
        }
        // Example: 2048 bytes gives 2.0 and "2.00KB"; 3145728 bytes gives 3072 KB, which is over
        // 1024, so "3.00M". The pattern has no leading zero, so 512 bytes shows as ".50KB".
        DecimalFormat kb_mode = new DecimalFormat("###.00");
        float ko = Isize / 1024.0f;
        if (ko < 1024.0f) {
            return kb_mode.format(ko) + "KB";
        } else {
            return kb_mode.format(ko / 1024.0f) + "M";
        }
    }

    public String getThumb() {
        // An empty thumb, or the text "null", falls back to the image's own path.
        return !TextUtils.isEmpty(thumb) && !thumb.equals("null") ? thumb : Ipath;
    }

    public long getTotalSize() {
        return Isize;
    }

    @Override
    public boolean isEmpty() {
        boolean empty = true;
        // Empty unless there is a path and its file measures above 0 bytes; each call reads the
        // disk and writes a log line.
        if (!TextUtils.isEmpty(Ipath) && file != null) {
            final long fileSize = FileStorageUtils.fileSize(file);
            LogUtils2.logInfo("[" + Ipath + "]文件大小：" + fileSize);
            empty = (fileSize <= 0);
        }
        return empty;
    }

    public void setDate(long date) {
        this.Idate = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.Iname = name;
    }

    public void setPath(String path) {
        this.Ipath = path;
        // A null path leaves file null, and the measured size then comes from FileStorageUtils
        // with a null argument.
        file = null != Ipath ? new File(Ipath) : null;
        Isize = FileStorageUtils.fileSize(file);
    }

    public void setSize(long size) {
        this.Isize = size;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("path", Ipath);
            // Stores the raw thumb field, not the path fallback from getThumb.
            json.put("thumb", thumb);
            json.put("name", Iname);
            json.put("size", Isize);
            json.put("date", Idate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return toJSONObject().toString();
    }
}
