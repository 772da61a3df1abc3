/*
 * Holder for review data: a header of the 1088 template type, a reply and a tag list, with no
 * parsing method of its own here. getLabels flattens the tag list into plain strings.
 */
package com.allavio.android.app.goods.entity.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.template.template1004.ReplyEntity;
import com.allavio.android.app.goods.entity.template.template1089.CommentEntity;

import java.util.ArrayList;
import java.util.List;

/***
 * desc: 评价老数据结构
 */
public class TemplateEntity1004 extends BasicTemplateEntity{
    private TemplateEntity1088 header;
    private ReplyEntity reply;
    private List<CommentEntity> tag_list;

    public TemplateEntity1088 getHeader() {
        return header;
    }

    public ReplyEntity getReply() {
        return reply;
    }

    public List<CommentEntity> getTag_list() {
        return tag_list;
    }

    /**
     * Builds a new list on every call, holding each tag's value in tag order. For example, two
     * tags give a two-element list. A null tag_list yields an empty list, never null.
     */
    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        if (null != tag_list) {
            for (int i = 0; i < tag_list.size(); i++) {
                labels.add(tag_list.get(i).getValue());
            }
        }
        return labels;
    }
}
