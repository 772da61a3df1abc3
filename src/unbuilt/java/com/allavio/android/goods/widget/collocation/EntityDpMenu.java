/*
 * Holds one combo package: title, price, request param, tags, an optional list of goods and a
 * selection limit parsed from randomnum. Selection rules compare how many goods are checked
 * against that limit, and the image and browser builders turn the goods into the two parallel
 * lists used by the image viewer.
 */
package com.allavio.android.goods.widget.collocation;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.BrowserEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EntityDpMenu extends BasicEntity {
    private String randomnum = "";
    private String wtid = "";
    private String title = "";
    private String icon = "";
    private String appshow = "";
    private String price = "";
    /**
     * Defaults to "1", so a package is clickable unless data sets another value.
     */
    private String canClick = "1";
    /**
     * May stay null when no goods were supplied, so helpers go through isHasInfo or null checks
     * first.
     */
    private ArrayList<EntityDpMenuGoods> goodslist;
    
    /**
     * Passed on by ManagerDapei.getParam, and the dialog's addCart treats null as no package
     * chosen.
     */
    private JSONObject param = null;
    private List<String> tags = null;
    
    private EntityMoreySave save_txt = null;

    public EntityDpMenu() {
	}

    @Override
    public String toString() {
        return title;
    }
    

    public boolean isHasInfo(){
        return goodslist!=null&&!goodslist.isEmpty();
    }
    @Override
    public int getSize(){
    	if(isHasInfo()){
			return goodslist.size();
		}
		return 0;
    }
    
    /**
     * 判断是否可选
     * 
     * @return
     */
    public boolean isCanCheck() {
        // Example: with randomnum "2" and one goods checked, 2 > 1 allows another check; with two
        // checked, it refuses.
        return getMaxnum() > getChecked();
    }
    public int getChecked(){
		int count = 0;
		if(isHasInfo()){
			for (EntityDpMenuGoods entityDpMenuGoods : goodslist) {
				if (entityDpMenuGoods.isCheck()) {
					count++;
				}
			}
		}
		return count;
	}
    /**
     * 获取最大限制数量
     * 
     * @return
     */
    public int getMaxnum() {
        try {
            
            // Any value parseInt rejects yields 0, and then isCanCheck refuses every new check.
            return Integer.parseInt(randomnum); // 最大选择
        } catch (Exception e) {
            return 0;
        }
    }
    


    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
    }


	public String getRandomnum() {
		return randomnum;
	}


	public void setRandomnum(String randomnum) {
		this.randomnum = randomnum;
	}


	public String getWtid() {
		return wtid;
	}


	public void setWtid(String wtid) {
		this.wtid = wtid;
	}


	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public ArrayList<EntityDpMenuGoods> getGoodslist() {
		return goodslist;
	}
	/**
	 * Returns a shallow copy, so callers can reorder it without touching the stored list, but
	 * unlike getGoodslist it requires the list to be non-null.
	 */
	public ArrayList<EntityDpMenuGoods> getGoodsList() {
		return new ArrayList<EntityDpMenuGoods>(goodslist);
	}

	public void setGoodslist(ArrayList<EntityDpMenuGoods> goodslist) {
		this.goodslist = goodslist;
	}

	public String getIcon() {
		return icon;
	}


	public void setIcon(String icon) {
		this.icon = icon;
	}


	public EntityMoreySave getSave_txt() {
		return save_txt;
	}


	public void setSave_txt(EntityMoreySave save_txt) {
		this.save_txt = save_txt;
	}


	public String getAppshow() {
		return appshow;
	}


	public void setAppshow(String appshow) {
		this.appshow = appshow;
	}


	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	/**
	 * Converts the org.json param to a fastjson object by reparsing its string form, and returns
	 * null when there is no param.
	 */
	public com.alibaba.fastjson.JSONObject getParamFastJson() {
		if (param != null) {
			return com.alibaba.fastjson.JSONObject.parseObject(param.toString());
		}
		return null;
	}

	public JSONObject getParam() {
		return param;
	}


	public void setParam(JSONObject param) {
		this.param = param;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public boolean isCanClick() {
		// Only the exact string "1" counts as clickable.
		return "1".equals(getCanClick());
	}

	public String getCanClick() {
		return canClick;
	}

	public void setCanClick(String canClick) {
		this.canClick = canClick;
	}

	/**
	 * One image per goods photo, in goods order, and an empty list when there are no goods.
	 */
	public ArrayList<ImagesEntity> getImages(){
		ArrayList<ImagesEntity> tmpImageList = new ArrayList<ImagesEntity>();
		if (goodslist != null && goodslist.size() >0) {
			for (EntityDpMenuGoods goods : goodslist) {
				tmpImageList.add(new ImagesEntity(goods.getPhoto()));
			}
		}
		return tmpImageList;
	}

	/**
	 * Built in the same order as getImages, so index i in both lists refers to the same goods.
	 */
	public ArrayList<BrowserEntity> getBrowser(){
		ArrayList<BrowserEntity> tmpBrowser = new ArrayList<BrowserEntity>();
		if (goodslist != null && goodslist.size() >0) {
			for (EntityDpMenuGoods goods : goodslist) {
				BrowserEntity browser = new BrowserEntity();
				browser.setContent(goods.getSubject());
				browser.setTarget(new EntityAdvInfo(goods.getTarget()));
				tmpBrowser.add(browser);
			}
		}
		return tmpBrowser;
	}
}
