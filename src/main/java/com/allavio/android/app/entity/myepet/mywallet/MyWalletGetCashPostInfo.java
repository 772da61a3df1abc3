/*
 * Collects the fields of a cash-withdrawal request and checks them before it is sent. isComplete
 * checks the shared fields in a fixed order and reports only the first missing one. When type is 1
 * it then adds the bank-card checks, showing a toast for each failure. toString renders every
 * field on lines split by HTML breaks.
 */
package com.allavio.android.app.entity.myepet.mywallet;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import app.util.ToastUtils;

public class MyWalletGetCashPostInfo extends BasicEntity {
    /**
     * type:1    //支付方式（1：银行卡；2：支付宝）
     * number:100  //提现金额
     * bankname:'bankname' //银行名称 //如果是银行卡则必填
     * code:'yghhbch' //如果是银行卡，则表示账号，如果是支付宝，则表示账户名
     * realname:'realname'  //真实姓名
     * bankcity:'bankcity'  //开户行，如果是银行卡则必填
     * password:'password'	               //支付密码
     * phone:'phone'    //联系人手机号码
     */
    private int type=1;
    /**
     * Withdrawal amount. Only setNumber writes it, by parsing text, and isComplete rejects zero or
     * negative values.
     */
    private float number=0;
    private String bankname="";
    private String code="";
    private String realname="";
    private String bankCity ="";
    private String password ="";
    private String phone="";
    
    
    
    public String getBankCity() {
        return bankCity;
    }
    public String getBankname() {
        return bankname;
    }
    public String getCode() {
        return code;
    }
    public float getNumber() {
        return number;
    }
    public String getPassword() {
        return password;
    }
    public String getPhone() {
        return phone;
    }
    public String getRealname() {
        return realname;
    }
    public int getType() {
        return type;
    }
    
    public boolean isComplete(){
        boolean isTrue= true;
        // These checks form one else-if chain, so at most one of them fails per call and the
        // earliest missing field is the one reported.
        if(number<=0){
            isTrue=false;
            ToastUtils.showShort("请输入提现金额！");
        }else if(TextUtils.isEmpty(code)){
            isTrue=false;
            ToastUtils.showShort("请输入提现账号！");
        }else if(TextUtils.isEmpty(realname)){
            isTrue=false;
            ToastUtils.showShort("请输入您的姓名！");
        }else if(TextUtils.isEmpty(password)){
            isTrue=false;
            ToastUtils.showShort("请输入支付密码！");
        }else if(TextUtils.isEmpty(phone)){
            isTrue=false;
            ToastUtils.showShort("请输入联系电话！");
        }
        // The bank checks run whatever the chain above found, so a bank-card request with no
        // amount and no branch gets two toasts. Any type other than 1 skips them.
        if(type==1){
            // The placeholder "请选择" counts as no bank chosen.
            if(TextUtils.isEmpty(bankname)||"请选择".equals(bankname)){
                isTrue=false;
                ToastUtils.showShort("请选择银行！");
            }
            if(TextUtils.isEmpty(bankCity)){
                isTrue=false;
                ToastUtils.showShort("请输入开户行！");
            }
        }
        return isTrue;
    }
    
    
    
    
    
    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }
    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public void setNumber(String number) {
        // Empty text keeps the previous amount. Non-empty text must parse as a float, since
        // Float.parseFloat throws otherwise and nothing here catches it.
        if(!TextUtils.isEmpty(number)){
            this.number = Float.parseFloat(number);
        }
        
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setRealname(String realname) {
        this.realname = realname;
    }
    public void setType(int type) {
        this.type = type;
    }
    
    @Override
    public String toString() {
        // Any type other than 1 is labelled as the second method.
        return "当前类型="+(type==1?"银行卡(1)":"支付宝(2)")+"<br/>提现金额："+number+"<br/>银行名称="+bankname+",<br/>提现账号="
                +code+",<br/>申请人姓名="+realname+",<br/>银行开户行="+bankCity+",<br/>支付密码="+password+",<br/>联系人电话="+phone;
    }
}
