/*
 * Holds app-wide feature switches in one lazily created singleton. initSwitchOnFirst reads the
 * first home-page data and sets the web-payment, https and epethk flags from it. Callers set the
 * test-address, gray-server and log switches, but their getters return true only while the "admin"
 * boolean stored in shared preferences is also true. The chat test mode is not a field here; it is
 * read from and written to AppConfig.chatLoginMode.
 */
package com.allavio.android.app.api;

import com.allavio.android.app.base.utils.ShareperferencesUitl;
import app.config.AppConfig;

import org.json.JSONObject;

/**
 * 开关控制类，测试使用
 */
public class MySwitch {
	
	/** 本例 */
	public static MySwitch instance=null;
	
	/** 判断用户是不是用的测试所有环境 */
	public boolean isAdministratorUseTestAddress=false;
	
	/** 判断用户是不是用的预发布所有环境 */
	public boolean isAdministratorUseGrayServerAddress=false;
	
	/** 是否显示log */
	private boolean isShowlogs=false;
	
	/**
	 * 是否使用h5支付
	 */
	private boolean useWebviewPay=false;
	
	/**
	 * 是否全部允许https访问
	 */
	private boolean enableHttps = false;
	
	/** 是否用社区*/
	private boolean enableEpetHk = false;
	
	//注意：单例模式
	public static synchronized MySwitch getInstance(){
		// The method is synchronized, so callers on different threads share a single instance.
		if(instance==null){
			instance=new MySwitch();
		}
		return instance;
	}
	
	private MySwitch(){
		
	}
	
	/**
	 * 在第一次加载首页数据 的时候，应该取到以下数据
	 * @param data
	 */
	public void initSwitchOnFirst(JSONObject data){
		// A null object or a missing key leaves the current value unchanged.
		if(data != null){
			// 是否使用h5支付
			if(data.has("pay")){
				setPayway(data.optString("pay"));
			}
			// 是否允许全部链接进行https
			if(data.has("https")){
				isEnableHttps(data.optInt("https"));
			}
			// 是否允许全部跳转epethk
			if(data.has("epethk")){
				isEnableEpetHk(data.optInt("epethk"));
			}
		}
	}
	
	/**
	 * 设置是不是有管理员使用测试地址的权利
	 * @param use
	 */
	public void setIsAdministratorUseTestAddress(boolean use){
		isAdministratorUseTestAddress=use;
	}
	
	/**
	 * 设置是不是有管理员使用预发布地址的权利 
	 * @param use
	 */
	public void setIsAdministratorUseGrayServerAddress(boolean use) {
		isAdministratorUseGrayServerAddress=use;
	}
	
	/**
	 * 是不是使用管理员权限，使用测试地址
	 * @return
	 */
	public boolean isEnableUseTestAddress(){
		// For example, if the flag is true but the stored admin value is false, the result is
		// false.
		return isAdministrator()&&isAdministratorUseTestAddress;
	}
	
	/**
	 * 是不是使用管理员权限，使用预发布地址
	 * @return
	 */
	public boolean isEnableUseGrayServerAddress() {
		return isAdministrator()&&isAdministratorUseGrayServerAddress;
	}
	
	/**
	 * 设置是不是显示Log
	 * @param isshow
	 */
	public void setShowlogsOnDebug(boolean isshow){
		isShowlogs=isshow;
	}
	
	/******************************************************************************************************************/
	/**
	 * 是不是显示日志
	 * @return
	 */
	public boolean isShowlogs(){
		return isAdministrator()&&isShowlogs;
	}
	
	/**
	 * 是否使用webview的支付方式
	 * 
	 * 一开始需要的参数换成次开关即可
	 * @return
	 */
	public boolean isUseWebviewPay(){
		return useWebviewPay;
	}
	
	/**
	 * 是否使用webview的支付方式
	 * 
	 * 一开始需要的参数换成次开关即可
	 */
	public void setUseWebviewPay(boolean useWebviewPay){
		this.useWebviewPay=useWebviewPay;
	}
	
	/**
	 * 是否使用webview的支付方式
	 * 
	 * 一开始需要的参数换成次开关即可
	 */
	public void setPayway(String payway){
		// Only the exact string "web" turns on webview payment; any other value, including null,
		// turns it off.
		setUseWebviewPay("web".equals(payway));
	}
	/******************************************************************************************************************/
	
	/**
	 * 取到当前登录用户列别
	 * @return
	 */
	public boolean isAdministrator(){
		// The preference is read on every call, so a change made through setAdministrator takes
		// effect at once in every admin-gated getter.
		return ShareperferencesUitl.getInstance().getBoolearnDate("admin", false);
	}
	
	/**
	 * 设置当前用户的权限
	 * @param isAdministrator
	 */
	public boolean setAdministrator(boolean isAdministrator){
		// Returns the result of the preference write.
		return ShareperferencesUitl.getInstance().putBoolearnDate("admin", isAdministrator);
	}
	
	/**
	 * 是否使用小能测试环境
	 * @param isxiaonengTest
	 */
	public void setUseXiaoNengTest(boolean isxiaonengTest){
		// Passing true writes the test value. Passing false leaves chatLoginMode unchanged and
		// does not restore an earlier mode.
		AppConfig.chatLoginMode=isxiaonengTest?912259:AppConfig.chatLoginMode;
	}
	
	/**
	 * 是否使用小能测试环境
	 * @return
	 */
	public boolean isXiaoNengTest(){
		return AppConfig.chatLoginMode==912259;
	}
	
	/**
	 * 是否用https
	 * @param https
	 */
	private void isEnableHttps(int https){
		// Only the value 1 sets the flag. Nothing here clears it, so once it is true it stays true
		// for the life of the instance.
		if( https==1 ){
			this.enableHttps = true;
		}
	}
	
	/**
	 * 是否用社区
	 * @param epethk
	 */
	private void isEnableEpetHk(int epethk){
		// As with https, only 1 turns the flag on and no other value turns it off.
		if( epethk==1 ){
			this.enableEpetHk = true;
		}
	}
	
	/**
	 * 是否用https
	 * @return
	 */
	public boolean getIsEnableHttps(){
		return this.enableHttps;
	}
	
	/**
	 * 是否用社区
	 * @return
	 */
	public boolean getIsEnableEpetHk(){
		return this.enableEpetHk;
	}
}
