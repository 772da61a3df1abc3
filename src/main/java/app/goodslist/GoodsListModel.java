/*
 * Holds the state of a goods listing page, turns it into list requests, and folds the server
 * replies back into that state for a view. Calls such as httpInitData, httpGetGoodsListByFilter
 * and httpGetCount first rebuild httpParams and the sort value through formatParamsForHttp. They
 * then hand everything to GoodsListRequest, with this object as the listener. ResultSucceed
 * dispatches on the request type: type 1 rebuilds the items, sort options, default and search-bar
 * parameters and filter selectors, then asks for dynamic data by gid; type 11 merges that data
 * into matching GoodsInfo items; type 2 stores the total count.
 */
package app.goodslist;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicModel;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.app.entity.goods.GoodsInfo;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSearchTip;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSelector;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSelectorRow;
import com.allavio.android.app.entity.goods.goods_list.EntitySortRankInfo;
import com.allavio.android.app.entity.goods.goods_list.EntitySortRankItemInfo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.listing.ListingPageInfo;
import app.util.StringUtils;
import com.allavio.android.app.mvp.view.goods_list.GoodsListModelView;

/**
 * Replies arrive here through OnPostResultListener; initModel has to run before any request so
 * that GoodsListRequest has a Context.
 */
public class GoodsListModel extends BasicModel<GoodsListModelView> implements OnPostResultListener {
	
	/*列表参数信息*/
	private ListingPageInfo goodsListParams;
	
	/*请求*/
	private GoodsListRequest goodsListRequest;
	
	/*综合数据*/
	private List<BasicEntity> infos;
	
	/*列表数据*/
	private List<GoodsInfo> goodsList;

	/*排序数组*/
	private List<EntitySortRankInfo>  sortRankInfos;

	/*排序值*/
	private String sortValue="def_desc";

	/**
	 * Short name of the checked sort option, read by the view through getmCurrentSortModelTitle;
	 * it starts out equal to the default sort value.
	 */
	private String currentSortModelTitle="def_desc";

	/**
	 * Sent as the temp parameter of filter requests only when non-empty; generateSortModel clears
	 * it when no sort option is checked.
	 */
	private String secondarySortValue="";
	
	/*静态标签数组*/
	private List<EntityGoodsListSelector> selectInfos;
	
	/*快捷按钮在selectInfos 中的index*/
	private final int[] quickSelectorIndexes = new int[4];
	
	/*list 标签是否变化*/
    private boolean changedSelectorInfos = true;
	
	//品类
	private JSONArray petTypeRecommend;
	
	/*筛选时，选中的参数*/
	private HashMap<String,String> choosedFilterParams;
	
	/*接口默认参数*/
	private HashMap<String,String> defaultParams;
	
	/*列表页获取接口参数*/
	private HashMap<String,String> httpParams;
	
	/*搜索栏参数*/
	private HashMap<String,String> searchBarParams;
	
	/*缺省参数*/
	private HashMap<String,String> noDataParams;
	
	/*外部参数*/
	private HashMap<String,String> externalParams;
	
	/**
	 * Index into sortRankInfos used by setCheckedTabChild; it is set from outside by
	 * setClickSortIndex and must point at an existing entry once sort data is present.
	 */
	private int clickSortIndex=0;

	/**
	 * Position in selectInfos of the selector whose varname is brandid, or -1 when none was
	 * parsed.
	 */
	private int brandSelectorIndex = -1;
	
	public GoodsListModel(@NonNull GoodsListModelView modelView) {
		super(modelView);
		this.goodsListParams = new ListingPageInfo();
		this.goodsListRequest = new GoodsListRequest();
		this.infos = new ArrayList<>();
		this.sortRankInfos = new ArrayList<>();
		this.selectInfos = new ArrayList<>();
		// A slot value of -1 means no quick selector, and both getQuickSelector and
		// isHasQuickSelector treat it that way.
		this.quickSelectorIndexes[0] = -1;
		this.quickSelectorIndexes[1] = -1;
		this.quickSelectorIndexes[2] = -1;
		this.quickSelectorIndexes[3] = -1;
		
		this.choosedFilterParams = new HashMap<>();
		this.defaultParams = new HashMap<>();
		this.httpParams = new HashMap<>();
		this.searchBarParams = new HashMap<>();
		this.noDataParams = new HashMap<>();
		this.externalParams = new HashMap<>();
	}
	
	/**
	 * Returns null until filter data containing a brandid selector has been parsed.
	 */
	public EntityGoodsListSelector getBrandSelector(){
		return isEmptySelectors() || brandSelectorIndex < 0 ? null : this.selectInfos.get(brandSelectorIndex);
	}
	public ListingPageInfo getGoodsListParams() {
		return goodsListParams;
	}
	
	/**
	 * @Note Json 转 HashMap
	 */
	public void formatExternalParams(String startParamter){
		// Reads a JSON object of string values into externalParams. keyword and cateid are moved
		// into goodsListParams and removed from the map, so formatParamsForHttp does not send them
		// again as extra parameters. An empty string leaves the map empty.
		if(externalParams == null){
			externalParams = new HashMap<>();
		}else {
			externalParams.clear();
		}
		if (!TextUtils.isEmpty(startParamter)) {
			externalParams.clear();
			externalParams.putAll(JSON.parseObject(startParamter, new TypeReference<Map<String, String>>() {
			}));
			if(null != externalParams && !externalParams.isEmpty()){
				if(externalParams.containsKey("keyword")){
					goodsListParams.setKeyword(externalParams.get("keyword"));
					externalParams.remove("keyword");
				}
				if(externalParams.containsKey("cateid")){
					goodsListParams.setCateId(externalParams.get("cateid"));
					externalParams.remove("cateid");
				}
			}
		}
	}
	
	/**
	 * Builds noDataParams from an array of name/value objects, and a repeated name keeps its last
	 * value. The map serves as the extra parameters of httpGetGoodsListBySite and, through
	 * formatParamsForHttp, of every filter request.
	 */
	public void formatNoDataParams(@Nullable JSONArray array){
		if(noDataParams == null){
			noDataParams = new HashMap<>();
		}else {
			noDataParams.clear();
		}
		if(null != array && array.length() > 0){
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.optJSONObject(i);
				noDataParams.put(object.optString("name"),object.optString("value"));
			}
		}
	}
	
	/**
	 * sort picks one of the four quick slots (0 to 3); null comes back for a slot outside that
	 * range, an unfilled slot or an empty selector list.
	 */
	public EntityGoodsListSelector getQuickSelector(int sort){
		if(isEmptySelectors() || sort < 0 || sort >= this.quickSelectorIndexes.length || quickSelectorIndexes[sort] < 0){
			return null;
		}
		return this.selectInfos.get(this.quickSelectorIndexes[sort]);
	}
	
	/**
	 * Copies the first checked option's value and short name into sortValue and
	 * currentSortModelTitle, then stops. When no option is checked the earlier values stay, and
	 * with at least two options secondarySortValue is cleared. Nothing happens without sort data.
	 */
	public void generateSortModel(){
		if(!isHasSort()){
			return;
		}
		for (EntitySortRankInfo entitySortRankInfo : sortRankInfos) {
			if(entitySortRankInfo.isCheck()){
				sortValue = entitySortRankInfo.getSelectValue();
				currentSortModelTitle = entitySortRankInfo.getSelectShortName();
				return;
			}
		}
		if (sortRankInfos == null || sortRankInfos.isEmpty()) return;
		if (sortRankInfos.size() <= 1) return;
		EntitySortRankInfo entitySortRankInfo = sortRankInfos.get(1);
		if (entitySortRankInfo.isCheck()&&!"sold".equals(entitySortRankInfo.getType())){
			secondarySortValue = entitySortRankInfo.getSelectValue();
		}else {
			secondarySortValue ="";
		}
	}
	
	public List<BasicEntity> getInfos() {
		return infos;
	}
	
	public JSONArray getPet_type_recommend() {
		return petTypeRecommend;
	}

	public List<EntityGoodsListSelector> getSelectInfos() {
		return selectInfos;
	}
	
	public List<EntitySortRankInfo>  getSortInfos() {
		return sortRankInfos;
	}

    public String getmCurrentSortModelTitle() {
        return currentSortModelTitle;
    }

     /**
      * Returns the first option whose type equals the argument, or null; type must not be null
      * because equals is called on it.
      */
     public EntitySortRankInfo getSortRankInfoByType(String type){
         for (EntitySortRankInfo entitySortRankInfo : sortRankInfos) {
             if (type.equals(entitySortRankInfo.getType())){
                 return entitySortRankInfo;
             }
         }
         return null;
     }

	/**
	 * 
	 * 总数
	 */
	public void httpGetCount() {
		// Type 2 with only_find_counts set asks only for a total, which ResultSucceed handles in
		// case 2; the page is not reset here.
		formatParamsForHttp();
		// Arguments map to request parameters in order: tagFilter becomes id_param, sortKey
		// becomes extend_pam, secondarySortValue becomes temp and sortValue becomes orderby. The
		// brand name goes in as the JSON parameter string, which addJsonParams only uses when it
		// parses as an array of name/value objects.
		goodsListRequest.requestGoodsListByFilter(2, goodsListParams.getPage(),goodsListParams.getTagFilter(),goodsListParams.getKeyword(), goodsListParams.getCateId(),goodsListParams.getSortKey(),secondarySortValue, goodsListParams.getEpetSite(), sortValue,getGoodsListParams().getMinPrice(),getGoodsListParams().getMaxPrice(),true,null,httpParams,goodsListParams.getBrandName(),this);
	}
	
	public void httpGetGoodsListBySearch() {
		if (goodsListRequest != null) {
			// Starts again at page 1 and sends the search-bar parameters from the last type 1
			// reply; formatParamsForHttp is not run, so sortValue is the one last computed.
			getGoodsListParams().setPage(1);
			goodsListRequest.requestGoodsList(1,
					getGoodsListParams().getPage(), getGoodsListParams().getKeyword(), getGoodsListParams().getEpetSite(), sortValue,searchBarParams,getGoodsListParams().getBrandName(), this);
		}
	}
	
	public void httpGetGoodsListBySite() {
		if (goodsListRequest != null) {
			// Works like the search variant but sends noDataParams as the extra parameters.
			getGoodsListParams().setPage(1);
			goodsListRequest.requestGoodsList(1, getGoodsListParams().getPage(), getGoodsListParams().getKeyword(), getGoodsListParams().getEpetSite(), sortValue,noDataParams,getGoodsListParams().getBrandName(), this);
		}
	}

	/**
	 * 
	 * 获取初始化数据
	 */
	public void httpInitData() {
		// Unlike the filter variant it does not reset the page, so whatever page goodsListParams
		// holds is requested.
		formatParamsForHttp();
		goodsListRequest.requestGoodsListByFilter(1,goodsListParams.getPage(),goodsListParams.getTagFilter(), goodsListParams.getKeyword(), goodsListParams.getCateId(),goodsListParams.getSortKey(),secondarySortValue, goodsListParams.getEpetSite(), sortValue,getGoodsListParams().getMinPrice(),getGoodsListParams().getMaxPrice(),false,null,httpParams,goodsListParams.getBrandName(),this);
	}
	/**
	 * 
	 * 根据筛选信息获取商品列表信息
	 */
	public void httpGetGoodsListByFilter(JSONObject jsonObject) {
		// Resetting to page 1 makes formatGoodsList replace the list rather than append to it;
		// each key of jsonObject becomes an extra request parameter.
		getGoodsListParams().setPage(1);
		formatParamsForHttp();
		goodsListRequest.requestGoodsListByFilter(1, goodsListParams.getPage(),goodsListParams.getTagFilter(),goodsListParams.getKeyword(), goodsListParams.getCateId(),goodsListParams.getSortKey(),secondarySortValue,this.goodsListParams.getEpetSite(), sortValue,getGoodsListParams().getMinPrice(),getGoodsListParams().getMaxPrice(),false,jsonObject,httpParams, goodsListParams.getBrandName(),this);
	}

	/**
	 * Supplies the Context used by every later request; the request object is recreated only if it
	 * is missing.
	 */
	public void initModel(Context context){
		if(goodsListRequest == null){
			goodsListRequest = new GoodsListRequest();
		}
		goodsListRequest.setContext(context);
	}

	/**
	 * 外部传入参数
	 */
	public void initParams(String tagFilter, String sortKey,String keyword,String brandName) {
		// These values feed id_param, extend_pam and keyword of the filter requests, and the brand
		// name becomes their JSON parameter string.
		goodsListParams.setTagFilter(tagFilter);
		goodsListParams.setSortKey(sortKey);
		goodsListParams.setKeyword(keyword);
		goodsListParams.setBrandName(brandName);
	}

	@Override
	public void ResultSucceed(JSONObject jsonObject, int type, Object... args) {
		switch (type) {
			case 1:
				// Reply fields are applied to goodsListParams before formatGoodsList reads its
				// page number.
				this.goodsListParams.applyJson(jsonObject);
				// The search event is reported only when the list was empty before this reply, as
				// on a first load.
				if(getModelView() != null && !isHasInfos()){
					getModelView().sensorsSearchRequest();
				}
				formatGoodsList(jsonObject,this.goodsListParams.getPage());
				formatSortRank(jsonObject.optJSONArray("sort_rank"));
				parseDefaultParams(jsonObject.optJSONArray("default_params"));
				parseSearchBarParams(jsonObject.optJSONArray("searchbar_params"));

				// Selectors are rebuilt only when the reply carries filterBoxData; otherwise the
				// previous selectors and quick indexes stay.
				if(jsonObject.has("filterBoxData")){
					parserFilterDatas(jsonObject.optJSONArray("filterBoxData"));
				}
				//类别推荐
				if(jsonObject.has("pet_type_recommend")){
					petTypeRecommend = jsonObject.optJSONArray("pet_type_recommend");
				} else {
					petTypeRecommend = null;
				}
				// The dynamic request for the same gids is sent only while a view is attached.
				if(getModelView() !=null){
					getModelView().analysisGoodsListComplete(this.goodsListParams.getPage());
					requestDynamicGoods(jsonObject.optJSONArray("list"));
				}
				break;
			// Dynamic data for items already shown; mergeGoodsList does nothing when infos is
			// empty.
			case 11:
				mergeGoodsList(jsonObject);
				if(getModelView() != null){
					getModelView().analysisGoodsDyComplete();
				}
				break;
			case 2:
				// A missing total_count becomes 0.
				getGoodsListParams().setTotalCount(jsonObject.optInt("total_count"));
				if(getModelView() != null){
					getModelView().analysisGoodsCountComplete(getGoodsListParams().getTotalCount());
				}
				break;
		}
	}
	
	private void formatGoodsList(@NonNull JSONObject jsonObject,int page){
		GoodsInfo goodsInfo;
		JSONArray itemsArray;
		JSONObject tempJson;
		// Page 1 or lower replaces the list and may start it with a search-tip item of type 825;
		// later pages append.
		if(page <= 1){
			this.infos.clear();
			if(jsonObject.has("auto_correct_tips")){
				tempJson = jsonObject.optJSONObject("auto_correct_tips");
				if(tempJson.has("content")){
					EntityGoodsListSearchTip searchTip = new EntityGoodsListSearchTip();
					searchTip.setItemType(825);
					searchTip.parser(tempJson);
					infos.add(searchTip);
				}
			}
		}
		itemsArray = jsonObject.optJSONArray("list");
		if (null != itemsArray && itemsArray.length() > 0) {
			for (int i = 0; i < itemsArray.length(); i++) {
				tempJson = itemsArray.optJSONObject(i);
				goodsInfo = new GoodsInfo(tempJson);
				goodsInfo.setItemType(824);
				// Only the first item of each reply keeps its tip text and the rest get an empty
				// string; items are typed 824, distinct from the tip's 825.
				goodsInfo.setTip(i==0?tempJson.optString("tip"):"");
				infos.add(goodsInfo);
			}
		}
	}

	private void formatParams2PostParams(HashMap<String,String> sourceParams,@NonNull HashMap<String,String> targetParams){
		if(null == sourceParams || sourceParams.isEmpty()){
			return;
		}
        // A later put overwrites an earlier one for the same key.
        for (String key : sourceParams.keySet()) {
            targetParams.put(key, sourceParams.get(key));
        }
	}

	private void formatParamsForHttp(){
		// The sort value is refreshed first so the request built afterwards uses the checked
		// option.
		generateSortModel();
		if(httpParams == null){
			httpParams = new HashMap<>();
		}else {
			httpParams.clear();
		}
		// Merge order decides duplicates, because a key found in several maps takes its value from
		// the last one. noDataParams therefore wins over defaultParams, which wins over
		// externalParams and then the chosen filters. For example, a chosen brandid=3 and a
		// default brandid=5 send 5.
		formatParams2PostParams(choosedFilterParams,this.httpParams);
		formatParams2PostParams(externalParams,this.httpParams);
		formatParams2PostParams(defaultParams,this.httpParams);
		formatParams2PostParams(noDataParams,this.httpParams);
	}

	/**
	 * Works like formatNoDataParams; a reply without default_params empties the map, so defaults
	 * from an earlier reply are not reused.
	 */
	private void parseDefaultParams(@Nullable JSONArray array){
		if(defaultParams == null){
			defaultParams = new HashMap<>();
		}else {
			defaultParams.clear();
		}
		if(null != array && array.length() > 0){
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.optJSONObject(i);
				defaultParams.put(object.optString("name"),object.optString("value"));
			}
		}
	}

	/**
	 * Holds the parameters that httpGetGoodsListBySearch sends, replaced on every type 1 reply.
	 */
	private void  parseSearchBarParams(@Nullable JSONArray array){
		if(searchBarParams == null){
			searchBarParams = new HashMap<>();
		}else {
			searchBarParams.clear();
		}
		if(null != array && array.length() > 0){
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.optJSONObject(i);
				searchBarParams.put(object.optString("name"),object.optString("value"));
			}
		}
	}

	private void formatSortRank(@Nullable JSONArray jsonArray) {
		// After this clear isHasSort is false, so the loop runs whenever the reply has a non-empty
		// sort_rank array; a reply without one leaves no sort options.
		this.sortRankInfos.clear();
		if(null == jsonArray || jsonArray.length() <= 0 || isHasSort()){
			return;
		}
        for (int i = 0; i < jsonArray.length(); i++) {
            this.sortRankInfos.add(new EntitySortRankInfo(jsonArray.optJSONObject(i)));
        }
	}
	
	public void setCheckedTabChild(int position) {
		if (!isHasSort()) {
			return;
		}
		// Marks only the item at position as checked among the options of the sort tab at
		// clickSortIndex; a position outside the list unchecks them all.
		List<EntitySortRankItemInfo> rankItemInfos = sortRankInfos.get(clickSortIndex).getList();
		if (rankItemInfos == null || rankItemInfos.isEmpty()) return;
        for (int i = 0; i < rankItemInfos.size(); i++) {
            rankItemInfos.get(i).setCheck(position==i);
        }
	}
	
	public boolean isHasSort() {
		return sortRankInfos != null && !sortRankInfos.isEmpty();
	}

    @Override
    public void ResultFailed(int code, String msg, Object... args) {

    }
    
	@Override
	public void ResultFinal(int type, Object... args) {
		// Both this method and resultFirst report the request type to the view through
		// afterRequestFinished.
		if (getModelView() != null) {
			getModelView().afterRequestFinished(type);
		}
	}
	
	@Override
	public void resultFirst(int type, Object... args) {
		if (getModelView() != null) {
			getModelView().afterRequestFinished(type);
		}
	}
	
	@Override
	public void onHttpLoading(int type, long total, long current, boolean isUploading, Object... args) {

	}
	
	@Override
	public void resultOtherMode(JSONObject jsonObject, int code, Object... args) {

	}
	
	private void mergeGoodsList(JSONObject jsonObject){
		// Merging needs the items from a type 1 reply, so dynamic data arriving for an empty list
		// is dropped.
		if(infos.isEmpty()){
			return;
		}
		// goodsList is scratch storage for one merge and is set back to null at the end.
		if(null == this.goodsList){
			this.goodsList = new ArrayList<>();
		}else {
			this.goodsList.clear();
		}
		JSONArray jsonArray = jsonObject.optJSONArray("list");
		if(null != jsonArray && jsonArray.length() > 0){
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject temp = jsonArray.optJSONObject(i);
				GoodsInfo goodsInfo = new GoodsInfo(temp);
				goodsInfo.setTip(i==0?temp.optString("tip"):"");
				goodsList.add(goodsInfo);
			}
		}
		// Each dynamic item is matched by gid against every GoodsInfo in infos. A matching entry
		// gets the dynamic item's non-empty getter values copied over it. For example, a reply
		// with gids 101 and 102 updates the two list items with those gids and leaves a search tip
		// untouched.
		if(!goodsList.isEmpty()){
            for (int i = 0; i < goodsList.size(); i++) {
                for (int j = 0; j < infos.size(); j++) {
                    if (infos.get(j) instanceof GoodsInfo) {
                        GoodsInfo goodsInfo = (GoodsInfo) infos.get(j);
                        if (goodsList.get(i).getGid().equals(goodsInfo.getGid())) {
                            Log.d("common", goodsList.get(i).toString());
                            try {
                                copyFieldsFromGetters(goodsList.get(i), infos.get(j));
                            } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
			
		}
		goodsList.clear();
		goodsList = null;
	}
	
	public void requestDynamicGoods(JSONArray list){
		// length() is never negative, so an empty list passes this check; it then yields an empty
		// gid string and no request is sent.
		if(null == list || list.length() < 0){
			return;
		}
        StringBuilder gids = new StringBuilder();
        // Builds a comma-separated id list; for instance, gids 101, 102 and 103 give
        // "101,102,103".
        for (int i = 0; i < list.length(); i++) {
            JSONObject jsonObject = list.optJSONObject(i);
            if (i == list.length() - 1) {
                gids.append(jsonObject.optString("gid"));
            } else {
                gids.append(jsonObject.optString("gid") + ",");
            }
        }
		if(!TextUtils.isEmpty(gids)){
			if(null != goodsListRequest){
				// Type 11 routes the reply to mergeGoodsList in ResultSucceed.
				goodsListRequest.requestGoodsListByGids(11,getGoodsListParams().getEpetSite(),gids.toString(),this);
			}
		}
	}
	
	/**
	 * Becomes true whenever filters are reparsed; callers can clear it with
	 * setChangedSelectorInfos.
	 */
	public boolean isChangedSelectorInfos() {
		return changedSelectorInfos;
	}
	
	public void setChangedSelectorInfos(boolean changedSelectorInfos) {
		this.changedSelectorInfos = changedSelectorInfos;
	}
	
	public void reSetStatus(){
		if(isEmptySelectors()){
			return;
		}
        for (EntityGoodsListSelector entity : selectInfos) {
            entity.setCheckByService();
        }
	}

	private void parserFilterDatas(@Nullable JSONArray array){
		// Every parse starts from a clean state: the selectors, the four quick slots and the brand
		// index are reset before the array is read.
		this.selectInfos.clear();
		this.changedSelectorInfos = true;
		this.quickSelectorIndexes[0] = -1;
		this.quickSelectorIndexes[1] = -1;
		this.quickSelectorIndexes[2] = -1;
		this.quickSelectorIndexes[3] = -1;
		this.brandSelectorIndex = -1;
		if(array != null && array.length() > 0){
			int size = array.length();
			JSONObject json;
			int quickTotal = 0;
	        for(int i = 0; i < size; i++){
	            json = array.optJSONObject(i);
				// If several entries use varname brandid, the last one's index is kept.
				if("brandid".equals(json.optString("varname"))){
					this.brandSelectorIndex = i;
				}
	            this.selectInfos.add(i,new EntityGoodsListSelector(json));
	            // The first four entries flagged is_quick fill the quick slots in order; further
	            // ones are counted but not recorded. For example, flags at positions 1, 3, 4, 6
	            // and 7 give slots [1, 3, 4, 6].
	            if(json.optInt("is_quick") == 1){
	            	quickTotal ++;
	            	if(quickTotal <= this.quickSelectorIndexes.length){
	            		quickSelectorIndexes[quickTotal - 1] = i;
					}
				}
	        }
		}
        // The view is notified even when the array was null or empty.
        if(this.getModelView() != null){
        	this.getModelView().analysisFilterComplete();
        }
	}
	
	/**
	 * True when at least one slot holds a selector index.
	 */
	public boolean isHasQuickSelector(){
		for (int quickSelectorIndex : this.quickSelectorIndexes) {
			if(quickSelectorIndex >= 0){
				return true;
			}
		}
		return false;
	}
	
	public boolean isEmptySelectors(){
		return this.selectInfos == null || this.selectInfos.isEmpty();
	}
	
	public void reSetAllFilter(){
		if(isEmptySelectors()){
			return;
		}
		// choosedFilterParams keeps its values until saveChoosedFilterParams runs again.
		for (EntityGoodsListSelector entityGoodsListSelector : selectInfos) {
			entityGoodsListSelector.setReset();
		}
	}
	public void reSetPrice(){
		getGoodsListParams().setPriceOne(0.0);
		getGoodsListParams().setPriceTwo(0.0);
	}
	
	public boolean isHasInfos(){
		return this.infos != null && !this.infos.isEmpty();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The lists and parameter maps are emptied after the base class has run its own onDestroy.
		if(this.sortRankInfos != null){
			this.sortRankInfos.clear();
		}
		if(null != this.infos){
			this.infos.clear();
		}
		if(this.selectInfos != null){
			this.selectInfos.clear();
		}
		if(this.httpParams != null){
			this.httpParams.clear();
		}
		if(this.defaultParams != null){
			this.defaultParams.clear();
		}
		if(this.searchBarParams != null){
			this.searchBarParams.clear();
		}
		if(this.noDataParams != null){
			this.noDataParams.clear();
		}
		if(this.externalParams != null){
			this.externalParams.clear();
		}
	}

	/**
	 * @Note 保存已经选择的筛选参数
	 */
	public void saveChoosedFilterParams(){
		//清除所有已选的filter
		choosedFilterParams.clear();
		// The map was cleared first so that filters unchecked since the last save drop out;
		// formatParamsForHttp merges the result into the next request.
		if (selectInfos == null || selectInfos.isEmpty()){
			return;
		}
        for (EntityGoodsListSelector entity : selectInfos) {
            putCheckedSelectorValues(entity, choosedFilterParams);
        }
	}

	/**
	 * 将选项中所有复选框中选中的数据放到map中
	 */
	private void putCheckedSelectorValues(EntityGoodsListSelector info,@NonNull HashMap<String,String> params){
		if(null == info){
			return;
		}
		List<String> sendValues = new ArrayList<>();
        // Brand selectors take the values of their checked getRows_brand_letter labels, and other
        // selectors take the ids of their checked rows.
        if(info.isBrand()){

            List<EntityValuelabel> labelList = info.getRows_brand_letter();
            if(null != labelList && !labelList.isEmpty()){
                for (EntityValuelabel valuelabel : labelList) {
                    if (valuelabel.isCheck()) {
                        sendValues.add(valuelabel.getValue());
                    }
                }
            }
        } else {
            List<EntityGoodsListSelectorRow> selectorRows = info.getRows();
            if(null != selectorRows && !selectorRows.isEmpty()){
                for (EntityGoodsListSelectorRow row : selectorRows) {
                    if (row.isCheck()) {
                        sendValues.add(row.getId());
                    }
                }
            }
        }
        String value = StringUtils.joinList(sendValues, ',');
		// A selector with nothing checked adds no key, so it is left out of the request instead of
		// being sent empty; otherwise varname maps to the values joined with ','.
		if(TextUtils.isEmpty(value)){
			return;
		}
		params.put(info.getVarname(),value);
	}

	public void setClickSortIndex(int index) {
		this.clickSortIndex = index;
	}

    /**
     * 使用反射，将一个对象中所有getter方法获取到的值赋给另一个对象。（必须是同一个类的两个实例）
     * @param orgObj    被复制的对象
     * @param tagObj    复制到的对象
     * @throws NoSuchMethodException
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws InvocationTargetException
     */
    private void copyFieldsFromGetters(Object orgObj, Object tagObj)
            throws NoSuchMethodException, IllegalAccessException,
            IllegalArgumentException, InvocationTargetException {
 
        // org
        Field[] orgFields = orgObj.getClass().getDeclaredFields();
        // tag
        Field[] tagFields = tagObj.getClass().getDeclaredFields();
        // Fields are paired by position in getDeclaredFields, so both objects must be of the same
        // class. Each source value comes from a public getter found by name and is written
        // straight into the target field.
        for (int i = 0; i < orgFields.length; i++) {
            String fieldName = orgFields[i].getName();
            // The getter name comes from the capitalized field name: gid becomes Gid and getGid, a
            // boolean field check gives isCheck, and a field already named isX is called as isX().
            fieldName = fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
            if (TextUtils.isEmpty(fieldName))
                break;
            Method orgGetMethod = null;
            //字段以is开头时，直接以字段名作为方法名
            if (fieldName.startsWith("Is")) {
                fieldName = Character.toLowerCase(fieldName.charAt(0)) + fieldName.substring(1);
                orgGetMethod = orgObj.getClass().getMethod(fieldName);
            } else if (orgFields[i].getGenericType().toString().equalsIgnoreCase("boolean")) {
                orgGetMethod = orgObj.getClass().getMethod("is" + fieldName);
            } else if (fieldName.contains("change") || fieldName.contains("serialVersionUID")) {
                fieldName = orgFields[i].getName();
            } else {
                orgGetMethod = orgObj.getClass().getMethod("get" + fieldName);
            }
 
            if (orgGetMethod != null) {
                Object value = orgGetMethod.invoke(orgObj);
                // Null and empty-string values are skipped, so the target keeps what it already
                // had for those fields.
                if (value == null || value.equals("")) {
                    continue;
                }
                // 获取字段访问权限
                tagFields[i].setAccessible(true);
                tagFields[i].set(tagObj, value);
            }
        }
    }
}
