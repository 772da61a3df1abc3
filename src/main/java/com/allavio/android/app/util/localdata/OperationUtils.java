package com.allavio.android.app.util.localdata;

/**
 * Description:运算工具类
 * 
 */
public class OperationUtils {
	
	/**
	 * Description :! ! !格式化所需要的百分比数! ! !
	 * 
	 * @param currentBrfore
	 * @param totalBefore
	 * @return
	 */
	public static String formatPercentByLong(long currentBrfore, long totalBefore) {
		return String.valueOf(formatPercentByLong(currentBrfore, totalBefore, 100));
	}
	
	/**
	 * Description :! *&*&*&*&格式化返回 最终的目标*&*&*&*&
	 * 
	 * @param currentBrfore
	 * @param totalBefore
	 * @param totalFinal
	 * @return
	 */
	public static int formatPercentByLong(long currentBrfore, long totalBefore, int totalFinal) {
		if(totalBefore<=0) {
			return Integer.valueOf(String.valueOf(currentBrfore));
		}
		int currentFinal = Integer.parseInt(String.valueOf(currentBrfore * totalFinal / totalBefore));
		return currentFinal;
	}

}
