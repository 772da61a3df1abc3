/*
 * Template block data with background and sub images, a title, a count, a raw fastjson list and a
 * SensorEntity, on top of the shared template fields. The list stays an untyped JSONArray, so
 * callers must convert its elements themselves.
 */
package com.allavio.android.home.entity.template;

import com.alibaba.fastjson.JSONArray;
import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.home.entity.basic.BasicTemplateEntity;
import com.allavio.android.home.entity.basic.ImagesEntity;

public class Template224ItemEntity extends BasicTemplateEntity
{
    private ImagesEntity back_img;
    private ImagesEntity sub_img;
    private String title;
    private int count;
    private SensorEntity shence;
    private JSONArray list;

    public JSONArray getList()
    {
        return list;
    }

    public void setList(JSONArray list)
    {
        this.list = list;
    }

    public ImagesEntity getBack_img()
    {
        return back_img;
    }

    public void setBack_img(ImagesEntity back_img)
    {
        this.back_img = back_img;
    }

    public ImagesEntity getSub_img()
    {
        return sub_img;
    }

    public void setSub_img(ImagesEntity sub_img)
    {
        this.sub_img = sub_img;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    /**
     * On the first call with no value set, creates an empty SensorEntity and keeps it. Callers
     * therefore never receive null, and later calls return that same instance until setShence
     * replaces it.
     */
    public SensorEntity getShence()
    {
        if (shence==null)
        {
            shence=new SensorEntity();
        }
        return shence;
    }

    public void setShence(SensorEntity shence)
    {
        this.shence = shence;
    }
}
