/*
 * Holds comment-section data: a TemplateEntity1088 header, a list of CommentEntity tags and one
 * ReplyEntity, exposed only through getters.
 */
package com.allavio.android.goods.entity.template;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.template.template1004.ReplyEntity;
import com.allavio.android.goods.entity.template.template1089.CommentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品的评论信息
 * 
 * 
 */
public class TemplateEntity1004 extends BasicTemplateEntity {

	private TemplateEntity1088 header;
	private List<CommentEntity> tag_list;

	public List<CommentEntity> getTag_list() {
		return tag_list;
	}

	/**
	 * 回复的一条内容
	 */
	private ReplyEntity reply;

	public ReplyEntity getReply() {
		return reply;
	}

	/**
	 * Returns a new list of each tag's getValue, in order. A null tag_list yields an empty list
	 * rather than null, because the null check sits in the loop condition.
	 */
	public List<String> getLabels() {
		List<String> list = new ArrayList<String>();
		for (int i = 0; tag_list != null && i < tag_list.size(); i++) {
			list.add(tag_list.get(i).getValue());
		}
		return list;
	}

	public TemplateEntity1088 getHeader() {
		return header;
	}

}
