/*
 * One row of the 105 layout, holding a left and a right EntityWetGrade; EntityTemplete105.setValue
 * fills both sides of each row it adds.
 */
package com.allavio.android.app.entity.templeteindex;

/**
 * 
 *         文件描述：105布局的每个item
 */

public class EntityTemplete105Item extends EntityBasicTemplete {

	private EntityWetGrade left;

	private EntityWetGrade right;

	public EntityWetGrade getLeft() {
		return left;
	}

	public EntityWetGrade getRight() {
		return right;
	}

	public void setLeft(EntityWetGrade left) {
		
		this.left = left;
	}

	public void setRight(EntityWetGrade right) {
		this.right = right;
	}
	
	

}
