/*
 * A holder for one review service card: a pet description, username, comment text, main image,
 * target link and join time. It defines no parsing of its own. The fields start as null and are
 * filled through the setters.
 */
package com.allavio.android.app.entity.index.reply;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

/**
 * 文件描述：晒单服务实体
 */
public class EntityServiceInfo extends BasicEntity{
    //宠物描述
    private String pet_des;
    //用户名称
    private String username;
    //评价内容
    private String comment_content;
    //宠物主图
    private EntityImage main_image;
    //跳转链接
    private String target;
    //用户加入的时间
    private String join_time;


    /**
     * None of the fields has an initializer, so every getter returns null until its matching
     * setter has run.
     */
    public String getComment_content() {
        return comment_content;
    }

    public String getJoin_time() {
        return join_time;
    }

    /**
     * The image object is stored and returned as given; it is not copied.
     */
    public EntityImage getMain_image() {
        return main_image;
    }

    public String getPet_des() {
        return pet_des;
    }

    public String getTarget() {
        return target;
    }

    public String getUsername() {
        return username;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setJoin_time(String join_time) {
        this.join_time = join_time;
    }

    public void setMain_image(EntityImage main_image) {
        this.main_image = main_image;
    }

    public void setPet_des(String pet_des) {
        this.pet_des = pet_des;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
