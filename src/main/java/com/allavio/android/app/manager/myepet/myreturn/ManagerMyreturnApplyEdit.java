/*
 * Holds the state of a return or refund application form: the goods being returned, the service
 * types and reasons to choose from, tip texts and the recipient address, on top of the photo
 * handling inherited from BasicUploadManager. The constructor takes the goods from the launching
 * Intent, then posts the order id and a gid string built from those goods. The response fills the
 * types, reasons, tips and address, may replace the goods, and then fires the callback. Types and
 * reasons are single-choice lists whose first entry is checked on parse, and a non-empty remark on
 * an entry acts as a flag that the getters test.
 */
package com.allavio.android.app.manager.myepet.myreturn;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.allavio.android.app.R;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.api.util.BasicUploadManager;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.EntityGoodsInfo;
import com.allavio.android.app.entity.myepet.myreturn.EntityMyReturnGoods;
import com.allavio.android.app.entity.upload.EntityChooseImage;
import com.allavio.android.app.listenner.ReturnApplyInfoCallBack;
import com.allavio.android.app.manager.PublicJxtor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * 退款申请的管理类
 */
public class ManagerMyreturnApplyEdit extends BasicUploadManager {
    /**
     * 订单编号
     */
    private  String  oid="";
    /**
     * 商务编号  没有传递空
     */
    private  String swid="";
    /**
     * 复选按钮的布局标题
     */
    private List<EntityLabelKeyInfo> cbResonInfos       =new ArrayList<>();
    /**
     * Service-type options from the response "type" array. An entry's remark is non-empty only
     * when its "set" field was "1", and isNeedSetaddress reads that remark as the flag.
     */
    private List<EntityLabelKeyInfo> ServiceTypes       =new ArrayList<>();
    /**
     * 退货商品列表
     */
    private List<EntityMyReturnGoods> returnGoodses=new ArrayList<>();
    /**
     * Runs parallel to returnGoodses: both lists are cleared and filled in the same loop, so index
     * i in each refers to the same JSON item.
     */
    private List<EntityGoodsInfo> goodsInfos=new ArrayList<>();
    /**
     * 退款金额提示语
     */
    private String  petvalue_tips;
    /**
     * 寄出地址
     */
    private String sale_address;
    /**
     * Raw "tips_more" text from the response; optString leaves it as "" when the key is missing.
     */
    private String  tips_more;
    /**
     * 运送商品名称
     */
    private String target;
    /**
     * Called only after a successful response has been parsed; a failed request never reaches it.
     */
    private ReturnApplyInfoCallBack callBack;


    /**
     * Reads the "goods" and "result" string extras, and the request is sent only if both parse as
     * JSON.
     */
    public ManagerMyreturnApplyEdit(Intent  intent, Context context, final ReturnApplyInfoCallBack callBack){
        this.callBack = callBack;
        // Adds the add-photo placeholder as the first image and marks the last slot as not a
        // photo. isComplete depends on this and treats a size of one or less as "no photo yet".
        addImage(new EntityChooseImage(R.drawable.bg_add_photo));
        setLastIsPhoto(false);
        setImgSize(7);
        if(intent!=null){
            try {
                // A malformed extra throws JSONException here. Because requestData sits inside the
                // same try, the request is then never sent and the lists stay empty.
                JSONArray jsonArray=new JSONArray(intent.getStringExtra("goods"));
                // This object is only logged; none of its fields are used.
                JSONObject jsonObject=new JSONObject(intent.getStringExtra("result"));
                Log.d(ManagerMyreturnApplyEdit.class.getSimpleName(),"intent-------result:"+jsonObject.toString());
                // Has to run before requestData, because the "rnum" parameter is built from the
                // returnGoodses filled here.
                formatGoodsInfosByJsonArray(jsonArray);
                requestData(context , intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    private void requestData(Context context , Intent intent){
        XHttpUtils httpUtils  = new XHttpUtils(0, context, HttpRequest.HttpMethod.POST, new OnPostResultListener() {
            @Override
            public void ResultSucceed(JSONObject result, int cmd, Object... obj) {
                Log.d(ManagerMyreturnApplyEdit.class.getSimpleName(),"request-------result:"+result.toString());
                formatInfosByJson(result);
                if(callBack != null){
                    callBack.callBack();
                }
            }

            // Failure and the other outcomes are ignored. The goods from the Intent stay in place
            // and the callback is not called.
            @Override
            public void ResultFailed(int cmd, String error, Object... obj) {

            }

            @Override
            public void ResultFinal(int cmd, Object... obj) {

            }

            @Override
            public void resultOtherMode(JSONObject result, int cmd, Object... obj) {

            }

            @Override
            public void onHttpLoading(int cmd, long total, long current, boolean isUploading, Object... obj) {

            }

            @Override
            public void resultFirst(int cmd, Object... obj) {

            }
        });

        // The oid sent here comes straight from the Intent, not from the oid field, which is set
        // only from the response.
        httpUtils.addPara("oid",intent.getStringExtra("oid"));
        httpUtils.addPara("rnum",getGoodsGids());
        httpUtils.send("/user/rgoods.html?do=rgoodsInfo");

    }

    /**
     * Rebuilds both goods lists from one JSON array. An empty array, or lists nulled by onDestory,
     * returns early and keeps the previous contents.
     */
    public void formatGoodsInfosByJsonArray(JSONArray jsonArray){
        if(StringUtils.isEmptyArray(jsonArray) || returnGoodses == null || goodsInfos == null){
            return;
        }
        goodsInfos.clear();
        returnGoodses.clear();
        for(int i = 0 ; i <jsonArray.length() ; i++){
            EntityMyReturnGoods entityMyReturnGoods = new EntityMyReturnGoods(1 ,jsonArray.optJSONObject(i));
            // The tip is read once here and then copied to the matching EntityGoodsInfo, so both
            // lists carry the same text.
            entityMyReturnGoods.setTip(jsonArray.optJSONObject(i).optString("tip"));
            returnGoodses.add(entityMyReturnGoods);
            EntityGoodsInfo  goodsInfo = new EntityGoodsInfo();
            goodsInfo.formatGoodsInfo(jsonArray.optJSONObject(i),"gid","subject","photo","price");
            goodsInfo.setNum(jsonArray.optJSONObject(i).optInt("num"));
            goodsInfo.setTip(entityMyReturnGoods.getTip());
            goodsInfos.add(goodsInfo);
        }
    }

    /**
     * Applies the server response in order: types, reasons, tip strings, the optional address,
     * then goods. Missing string keys become "" through optString.
     */
    public void formatInfosByJson(JSONObject  jsonObject){
        formatServiceTypesByJsonArray(jsonObject.optJSONArray("type"));
        formatReasons(jsonObject.optJSONArray("r_reason"));
        this.petvalue_tips=jsonObject.optString("petvalue_tips");
        this.sale_address=jsonObject.optString("sale_address");
        this.tips_more=jsonObject.optString("tips_more");
        this.target=jsonObject.optString("express_target");

        // The oid and all address fields change only when the response has an "address" key;
        // otherwise their earlier values stay.
        if(jsonObject.has("address")){
            // The oid is read from the top-level object, not from the address object.
            setOid(jsonObject.optString("oid"));
            JSONObject  addressObject=jsonObject.optJSONObject("address");
            setSwid(addressObject.optString("swid"));
            setUsername(addressObject.optString("realname"));
            setMobilephone(addressObject.optString("mobilphone"));
            setAddressDetial(addressObject.optString("areas"));
            setAddressEdit(addressObject.optString("address"));
            setPlaceids(addressObject.optString("placeids"));
        }
        // The response goods replace the ones from the Intent, but a missing or empty "goods"
        // array keeps the Intent goods because of the early return.
        formatGoodsInfosByJsonArray(jsonObject.optJSONArray("goods"));
    }
    /**
     * 解析退货原因的关键字与名称
     */
    protected EntityLabelKeyInfo formatReasonLabelKey(JSONObject item){
        EntityLabelKeyInfo  info=new EntityLabelKeyInfo(item , "rid" , "rname");
        // The remark is used as a flag: it is non-empty only when "mustimg" is 1, and isMustImg
        // tests exactly that.
        if(item.optInt("mustimg")==1){
            info.setReamrk("此原因必须上传商品照片");
        }else{
            info.setReamrk("");
        }
        return info;
    }
    /**
     * 从JsonArray创建退款原因的相关原因解析
     */
    public void formatReasons(JSONArray jsonArrayReason) {
        // The list is rebuilt only for a non-empty array. With an empty array the old entries are
        // kept and the first of them is still marked checked below.
        if (!StringUtils.isEmptyArray(jsonArrayReason)) {
            if (cbResonInfos != null) {
                cbResonInfos.clear();
                final int size = jsonArrayReason.length();
                for (int i = 0; i < size; i++) {
                    final JSONObject itemObject = jsonArrayReason.optJSONObject(i);
                    cbResonInfos.add(formatReasonLabelKey(itemObject));
                }
            }
        }
        // Checks the first reason as the default choice, so getReson returns 0 right after
        // parsing.
        if(!PublicJxtor.isEmpty(cbResonInfos)){
            cbResonInfos.get(0).setCheck(true);
        }
    }
    /**
     * 设置退货的类型
     */
    public void formatServiceTypesByJsonArray(JSONArray jsonArray){
        // An empty array keeps the previous types untouched, including their check states.
        if(StringUtils.isEmptyArray(jsonArray)||ServiceTypes==null){
            return;
        }
        ServiceTypes.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            String set=jsonArray.optJSONObject(i).optString("set");
            EntityLabelKeyInfo  info=new EntityLabelKeyInfo(jsonArray.optJSONObject(i), "tid", "tname");
            // For example, "set":"1" gives the remark "需要设置地址", and isNeedSetaddress then returns
            // true for that type.
            info.setReamrk("1".equals(set)?"需要设置地址":"");
            ServiceTypes.add(info);
        }
        if(!PublicJxtor.isEmpty(ServiceTypes)){
            ServiceTypes.get(0).setCheck(true);
        }
    }


    @Override
    public void onDestory() {
        // After this call getGoodsGids returns "", isHasReasons is false, and later parses skip
        // the reasons and goods. ServiceTypes and goodsInfos are not cleared.
        if(returnGoodses != null){
            returnGoodses.clear();
            returnGoodses = null;
        }
        if(cbResonInfos != null){
            cbResonInfos.clear();
            cbResonInfos = null;
        }
    }


    /**
     * 获取收件人地址详细的地址
     */
    private   String  addressDetial="";

    public String getAddressDetial() {
        return addressDetial;
    }

    public void setAddressDetial(String addressDetial) {
        this.addressDetial = addressDetial;
    }

    /**
     * 收件人地址编辑里面的地址
     */
    private String  addressEdit="";

    public String getAddressEdit() {
        return addressEdit;
    }
    public void setAddressEdit(String addressEdit) {
        this.addressEdit = addressEdit;
    }

    /**
     * 得到退货商品的gid的拼接字符串,以"|"分隔
     */
    public String getGoodsGids(){
        // Every entry is followed by "|", so the result ends with a separator. For example, two
        // goods giving "A" and "B" produce "A|B|", and no goods produce "".
        String gids="";
        if(returnGoodses!=null){
            for(EntityMyReturnGoods goods:returnGoodses){
                gids+=goods.getGidsAndNumber()+"|";
            }
        }
        return  gids;
    }
    /**
     * 获取当前选中的原因
     */
    public int  getReson(){
        // Returns the first checked index, or -1 when no reason is checked or the list is empty or
        // null.
        if(isHasReasons()){
            int  size=getRessonSize();
            for(int  i=0;i<size;i++){
                if(cbResonInfos.get(i).isCheck()){
                    return i;
                }
            }
        }
        return -1;
    }
    /**
     * 获取当前选中的原因-KEY
     */
    public String  getReasonKey(){
        final int index=getReson();
        if(index>=0){
            return cbResonInfos.get(index).getKey();
        }
        return  "";
    }
    /**
     * 获取当前选中的原因-LABEL
     */
    public String  getReasonLabel(){
        final int index=getReson();
        if(index>=0){
            return cbResonInfos.get(index).getLabel();
        }
        return  "";
    }
    /**
     * 当前是否是需要设置地址
     */
    public  boolean isNeedSetaddress(){
        final int index=getType();
        if(index>=0){
            // True when the checked type's remark is non-empty, which
            // formatServiceTypesByJsonArray sets only for "set" equal to "1".
            return  (!TextUtils.isEmpty(ServiceTypes.get(index).getReamrk()));
        }
        return false;
    }
    /**
     * 获取此原因是否必须传商品照片
     */
    public  boolean  isMustImg(){
        int index=getReson();
        // isHasReasons is checked again here as a guard against a null list.
        if(index>=0&&isHasReasons()){
            return !TextUtils.isEmpty(cbResonInfos.get(index).getReamrk());
        }
        return false;
    }
    /**
     * 设置当前选中的原因下标
     */
    public void  setCheckedReason(int index){
        // Checks only the given index. An index out of range unchecks every entry, so getReson
        // then returns -1.
        if(isHasReasons()){
            int  size=getRessonSize();
            for(int  i=0;i<size;i++){
                cbResonInfos.get(i).setCheck(index==i);
            }
        }
    }


    /**
     * 获取当前选中的标题下标
     */
    public int  getType(){
        if(isHasTypes()){
            for(int  i=0;i<ServiceTypes.size();i++){
                if(ServiceTypes.get(i).isCheck()){
                    return i;
                }
            }
        }
        return -1;
    }
    /**
     * 获取当前选中的标题-LABEL
     */
    public String  getTypeLabel(){
        final int index=getType();
        if(index>=0){
            return ServiceTypes.get(index).getLabel();
        }
        return  "";
    }
    /**
     * 获取当前选中的标题-KEY
     */
    public String  getTypeKey(){
        final int index=getType();
        if(index>=0){
            return ServiceTypes.get(index).getKey();
        }
        return  "";
    }
    /**
     * 设置当前选中的标题下标
     */
    public void  setTypeChecked(int index){
        if(isHasTypes()){
            int  size=ServiceTypes.size();
            for(int  i=0;i<size;i++){
                ServiceTypes.get(i).setCheck(index==i);
            }
        }
    }
    /**
     * 获取复选按钮的数量
     */
    public int getRessonSize(){
        return isHasReasons() ? cbResonInfos.size() : 0;
    }
    /**
     * 是否有复选按钮
     */
    public boolean isHasReasons(){
        return cbResonInfos != null && !cbResonInfos.isEmpty();
    }
    /**
     * 是否有title按钮
     */
    public boolean isHasTypes(){
        return ServiceTypes != null && !ServiceTypes.isEmpty();
    }



    /**是否填写完整*/
    public  boolean  isComplete(){
        // Checks run in order (type, then reason, then photo), and only the first failure is shown
        // as a toast.
        int index=getType();
        if(index<0){
            ToastUtils.showShort("请选择服务类型");
            return false;
        }
        index=getReson();
        if(index<0){
            ToastUtils.showShort("请选择申请原因");
            return false;
        }
        if(isMustImg()){
            // With lastIsPhoto false, a size of one or less means only the add-photo placeholder
            // from the constructor is present.
            if((lastIsPhoto&&!isHasInfos())||(!lastIsPhoto&&getSize()<=1)){
                ToastUtils.showShort("您选择的原因需要上传商品拍照");
                return false;
            }
        }
        return true;
    }
    /**
     * 原因列表
     */
    public List<EntityLabelKeyInfo> getReasons(){
        return cbResonInfos;
    }
    /**申请的商品列表
     */
    public List<EntityGoodsInfo>  getGoods(){
        return goodsInfos;
    }
    /**
     * 类型列表
     */
    public List<EntityLabelKeyInfo> getTypes(){
        return ServiceTypes;
    }

    /**
     * 收件人名称
     */
    private String  username="";

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * 收货人手机号码
     */
    private String  mobilephone="";

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }
    /**
     * 退款金额提示语
     */
    public String getPetvalue_tips() {
        return petvalue_tips;
    }

    public void setPetvalue_tips(String petvalue_tips) {
        this.petvalue_tips = petvalue_tips;
    }

    public String getSwid() {
        return swid;
    }

    public void setSwid(String swid) {
        this.swid = swid;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }
    /**
     * Filled from the response address "placeids" only when an address object is present;
     * otherwise it stays "".
     */
    private String placeids="";

    public String getPlaceids() {
        return placeids;
    }

    public void setPlaceids(String placeids) {
        this.placeids = placeids;
    }

    public String getSale_address() {
        return sale_address;
    }

    public void setSale_address(String sale_address) {
        this.sale_address = sale_address;
    }

    public String getTips_more() {
        return tips_more;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
