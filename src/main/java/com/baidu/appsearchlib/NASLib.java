/*
 * Parses an app-launch URI, keeps selected query parameters in a shared static fragment, and
 * reports client start and exit as HTTP GET requests on background threads. onclient(Uri,
 * Activity) requires every required key, then appends the optional keys and packs the remaining
 * parameters into c_params. It records the launch timestamp and boots the singleton, and the boot
 * reports appstart and starts a thread that polls the foreground state once a second. When the app
 * leaves the foreground, that thread reports exit and clears context, instance and checkThread
 * under the class lock, so the next launch builds a fresh instance.
 */
package com.baidu.appsearchlib;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Function: 统计上报的lib
 */
public final class NASLib {
	/**
	 * Holds the launch timestamp taken from ts_appsearch, or 0 when that value is absent or
	 * unparsable. It is static, so it is shared across instances.
	 */
	private static long ts_time;
	private ActivityManager activityManager;
	private String packageName;
	private Thread checkThread = null;
	/**
	 * A value of 0 means no session is active. It is set at boot and reset on exit.
	 */
	private long lastCallTime = 0;
	/**
	 * The field is volatile so that the double-checked locking in getInstance sees a fully built
	 * object.
	 */
	private static volatile NASLib instance = null;
	private Context context = null;
	private static final String DEFAULT_ENCODING = "UTF-8";
	/**
	 * Holds the query fragment that is appended after every report. onclient builds it, and the
	 * exit report rewrites its ts_appsearch value.
	 */
	private static String sRelpurl;
	private static final long ONE_SECOND = 1000L;

	/**
	 * 构造方法 Method:
	 * 
	 * @param activity
	 */
	private NASLib(Activity activity) {
		super();
		this.context = activity;
	}

	/**
	 * 把参数拼成查询字符串
	 * 
	 * @param params
	 *            : 参数的键值对
	 */
	private static String buildQueryString(Map<String, String> params) {
		// Returns null for a null or empty map, and callers read null as nothing to add. For
		// example, a missing required key yields a null map, so onclient stops.
		if (params == null || params.size() == 0) {
			return null;
		}
		try {
			Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
			StringBuilder sb = new StringBuilder(params.size() * 8);
			while (it.hasNext()) {
				Map.Entry<String, String> param = it.next();
				String key = param.getKey();
				// A single null key makes the whole result null instead of skipping that entry.
				if (key == null) {
					return null;
				}
				sb.append(URLEncoder.encode(key, DEFAULT_ENCODING));
				sb.append("=");
				Object value = param.getValue();
				// Both key and value are URL-encoded, and a null value gives "key=". For example,
				// {a: "x y"} gives "a=x+y". Pair order follows map iteration, so a HashMap gives
				// no fixed order.
				sb.append((value != null) ? URLEncoder.encode(value.toString(), DEFAULT_ENCODING) : "");
				if (it.hasNext()) {
					sb.append("&");
				}
			}
			return sb.toString();
		} catch (UnsupportedEncodingException e) {
			throw new UnsupportedOperationException(e);
		}
	}

	/**
	 * 启动一个方法去监视app是不是在前台
	 */
	private void checkOnForeground() {
		// These fields are refreshed on every call, even when a monitor thread is already running.
		activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		packageName = context.getPackageName();
		// Only one monitor thread runs per instance, so a repeated boot keeps the existing one.
		if (checkThread != null) {
			return;
		}
		checkThread = new Thread() {
			@Override
			public void run() {
				try {
					for (;;) {
						// An interruption or any other exception lands in the outer catch, which
						// clears the state without reporting exit.
						Thread.sleep(ONE_SECOND);
						if (!isAppOnForeground()) {
							synchronized (NASLib.class) {
								// 上报app退出
								onClientExit();
								context = null;
								instance = null;
								checkThread = null;
							}
							break;
						}
					}
				} catch (Exception e) {
					synchronized (NASLib.class) {
						context = null;
						instance = null;
						checkThread = null;
					}
				}
			}
		};
		checkThread.start();
	}

	/**
	 * 对url参数编码
	 * 
	 * @param value
	 * @return
	 */
	private static String encode(String value) {
		// Returns "" instead of throwing when the encoding is unsupported.
		String result = "";
		try {
			result = URLEncoder.encode(value, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 设置单例
	 * 
	 * @param activity
	 * @return
	 */
	private static final NASLib getInstance(Activity activity) {
		// The activity is used only when the instance is first created. Later calls return the
		// existing instance and ignore the argument.
		if (instance == null) {
			synchronized (NASLib.class) {
				if (instance == null) {
					instance = new NASLib(activity);
				}
			}
		}
		return instance;
	}

	/**
	 * 通过keys数组得到一个对应的值列表 Method:
	 * 
	 * @param url
	 *            one url
	 * @param keys
	 *            ["name","age"]
	 * @return 对应的值列表，找不到的值为null
	 */
	private static final List<String> getListfromUrlbykeys(String url, List<String> keys) {
		List<String> list = new ArrayList<String>();

		for (String key : keys) {
			list.add(getParamfromUrlbykey(url, key));
		}
		return list;
	}

	/**
	 * 通过keys数组得到一个对应的参数map Method:
	 * 
	 * @param url
	 *            one url
	 * @param keys
	 *            ["name","age"]
	 * @return 参数map，找不到的值为空字符串
	 */
	private static final Map<String, String> getOpoParamsfromUrlbykeys(String url, List<String> keys) {
		Map<String, String> map = new HashMap<String, String>();

		for (String key : keys) {
			String value = getParamfromUrlbykey(url, key);
			// Missing optional keys become "", so every optional key still appears as "key=" in
			// the query.
			if (value == null) {
				value = "";
			}
			map.put(key, value);
		}
		return map;
	}

	/**
	 * 通过key值来找一个url中对应的value值 Method:
	 * 
	 * @param url
	 * @param key
	 * @return
	 */
	private static final String getParamfromUrlbykey(String url, String key) {
		String regex = "(^|&|\\?)" + key + "=([^&]*)(&|$)";
		Matcher m = Pattern.compile(regex).matcher(url);
		if (!m.find()) {
			return null;
		}

		return m.group(2);
	}

	/**
	 * 通过url得到除keys以外的参数的map
	 * 
	 * @return
	 */
	private static Map<String, String> getParamsfromUrlWithoutkeys(String url, List<String> keys) {
		Map<String, String> map = new HashMap<String, String>();
		// Only a URL with exactly one '?' is parsed. Without a query, or with more than one '?',
		// the method returns an empty map.
		String[] urlParts = url.split("\\?");

		if (urlParts.length == 2) {
			String[] keyvalues = urlParts[1].split("&");
			for (String item : keyvalues) {
				String[] kv = item.split("=");
				// Listed keys are skipped, and so are items without a value. For example, "b="
				// splits to ["b"], and "c=2=3" keeps only "2".
				if (kv.length < 2 || keys.contains(kv[0])) {
					continue;
				}
				map.put(kv[0], kv[1]);
			}
		}

		return map;
	}

	/**
	 * 通过key值来找到参数的map Method:
	 * 
	 * @param url
	 * @param keys
	 * @return 如果有参数找不到，则返回null
	 */
	private static final Map<String, String> getParamsfromUrlbykeys(String url, List<String> keys) {
		Map<String, String> map = new HashMap<String, String>();
		for (String key : keys) {
			String value = getParamfromUrlbykey(url, key);
			if (value == null) {
				// Missing keys are all-or-nothing: one missing key returns null for the whole map.
				return null;
			}
			map.put(key, value);
		}

		return map;
	}

	/**
	 * 判断app是否在前台
	 */
	private boolean isAppOnForeground() {
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null) {
			// A null process list counts as not foreground, which ends monitoring on the next
			// poll.
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	/**
	 * app存活的时候
	 */
	private void onAlive() {
		// Does nothing unless a session is active, meaning boot has set lastCallTime.
		if (lastCallTime < 1) {
			return;
		}
		long duration = NASHelper.getTime() - lastCallTime;

		recordClientAction(context, NASInfo.KBAIDUCLIENT_ALIVE_ON_CALL, duration);
	}

	/**
	 * 客户启动时被调用
	 */
	private void onClientBoot() {
		lastCallTime = NASHelper.getTime();
		long ts = NASHelper.getTime();
		long duration;
		// Without a launch timestamp the duration is 0. Otherwise the duration is now minus
		// ts_time with no unit conversion; for example, 1005 minus 1000 gives "duration=5".
		if (ts_time == 0l) {
			duration = 0;
		} else {
			duration = ts - ts_time;
		}
		recordClientAction(context, NASInfo.KBAIDUCLIENT_STRAT_ON_CALL, duration);
		// The monitor starts only after the start report has been queued.
		checkOnForeground();
	}

	/**
	 * 客户端退出
	 */
	private void onClientExit() {
		// Before exit is reported, ts_appsearch in the shared fragment is set to the boot time, so
		// the exit report carries the session start.
		sRelpurl = replaceParamfromUrlbykey(sRelpurl, NASInfo.KBAIDUTSKEY, lastCallTime + "");
		recordClientAction(context, NASInfo.KBAIDUCLIENT_EXIT_ON_CALL, NASHelper.getTime() - lastCallTime);
		// Resetting to 0 marks the session as ended for onAlive.
		lastCallTime = 0;
	}

	/**
	 * 从activity的intent中取出url并处理
	 * 
	 * @param activity
	 */
	public static void onclient(Activity activity) {
		// Does nothing when the activity has no intent or no data URI.
		if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
			Uri uri = activity.getIntent().getData();
			onclient(uri, activity);
		}
	}

	/**
	 * 格式化操作内容并上报
	 * 
	 * @param context
	 * @param onStart
	 * @param args
	 */
	private void recordAction(Context context, String onStart, Object... args) {
		String info = String.format(onStart, args);
		reportWithString(info);
	}

	/**
	 * 上报客户端操作
	 * 
	 * @param context
	 * @param onStart
	 * @param args
	 */
	private void recordClientAction(Context context, String onStart, Object... args) {
		if (context != null) {
			// The action is wrapped with the action type. For example,
			// "action_name=appstart&duration=5" becomes
			// "&c_actiontype=c_clientaction&action_name=appstart&duration=5".
			String info = String.format(onStart, args);
			recordAction(context, "&%s=%s&%s", NASInfo.KBAIDUACTIONTYPE, NASInfo.KBAIDUCLIENTACTIONKEY, info);
		}
	}

	/**
	 * 通过key值来替换一串url中对应的value值 Method:
	 * 
	 * @param url
	 * @param key
	 * @return
	 */
	private static final String replaceParamfromUrlbykey(String url, String key, String value) {
		String regex = "(^|&|\\?)" + key + "=([^&]*)(&|$)";
		Matcher m = Pattern.compile(regex).matcher(url);
		if (!m.find()) {
			return null;
		}
		// String.replace changes every literal occurrence of "key=old". For example,
		// "ts_appsearch=1700000000123" becomes "ts_appsearch=1700000000".
		String kvOld = key + "=" + m.group(2);
		String kvNew = key + "=" + value;
		return url.replace(kvOld, kvNew);
	}

	/**
	 * 上报操作内容到服务器
	 */
	private void reportWithString(String parameter) {
		// 时间戳
		String ts = NASHelper.getTime() + "";

		String openudid = encode(NASHelper.getDeviceId(context));

		// Builds the base URL with twelve fixed key=value pairs. Only the values that come from
		// NASHelper are URL-encoded.
		String base = String.format("%s?%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s", NASInfo.KBAIDUREQURL, NASInfo.KBAIDUPIDKEY, NASInfo.KBAIDUPIDVALUE, NASInfo.KBAIDUPJKEY,
				NASInfo.KBAIDUPJVALUE, NASInfo.KBAIDUVERSIONKEY, encode(NASHelper.getCurrentVersion(context)), NASInfo.KBAIDUTIMEKEY, ts, NASInfo.KBAIDUDEVICE, encode(NASHelper.getPlatformCode()),
				NASInfo.KBAIDUOPENUDID, openudid, NASInfo.KBAIDUIOSVERSION, encode(NASHelper.getOSVersion()), NASInfo.KBAIDUMODULEKEY, NASInfo.KBAIDUBASEMODULE, NASInfo.KBAIDUSDKVERSIONKEY,
				NASInfo.SDK_VERSION, NASInfo.KBAIDUOSTYPE, NASInfo.KBAIDUOSANDROID, NASInfo.KBAIDUPACKAGE, encode(NASHelper.getSelfPackageName(context)));
		// The action fragment already starts with "&", so it joins the base directly, and the
		// shared fragment follows after one more "&".
		String baseString = base + parameter + "&" + sRelpurl;
		Log.i("DemoLog", "baseString : " + baseString);

		// 发出上报链接

		reportWithUrl(baseString);
	}

	/**
	 * 用线程发出上报链接 Method:
	 * 
	 * @param url
	 */
	private void reportWithUrl(final String url) {
		// Each report gets its own thread. Failures are only printed, there is no retry, and the
		// caller never learns the outcome.
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					HttpGet request = new HttpGet(url);
					HttpClient client = new DefaultHttpClient();
					try {
						client.execute(request);
					} finally {
						// Connections are released in finally even when execute throws.
						client.getConnectionManager().shutdown();
					}
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
		};
		thread.start();
	}

	/**
	 * 合并String数组 Method:
	 * 
	 * @param arrays
	 * @return
	 */
	private static List<String> stringArrayMerge(String[]... arrays) {
		List<String> list = new ArrayList<String>();
		for (String[] array : arrays) {
			list.addAll(Arrays.asList(array));
		}
		return list;
	}

	/**
	 * 处理拉起应用的url，并上报启动
	 */
	public static void onclient(Uri uri, Activity activity) {
		if (uri == null || activity == null) {
			return;
		}
		// Required values arrive already URL-encoded and are encoded again, so "a%20b" becomes
		// "a%2520b".
		String relpurl = buildQueryString(getParamsfromUrlbykeys(uri.toString(), Arrays.asList(NASInfo.KBAIDUKEYS)));
		// 如果指定参数没有完全，则放弃上报
		if (relpurl == null || relpurl.equals("")) {
			return;
		}
		// This replaces the fragment left by any earlier launch.
		sRelpurl = relpurl;
		try {
			String ts = getParamfromUrlbykey(uri.toString(), NASInfo.KBAIDUTSKEY);
			// A 13-digit stamp keeps its first 10 digits, so "1700000000123" gives 1700000000.
			// Text that is not a number falls back to 0.
			if (ts != null && ts.length() == 13) {
				ts = ts.substring(0, 10);
			}
			ts_time = (ts == null) ? 0l : Long.valueOf(ts);
		} catch (NumberFormatException e) {
			ts_time = 0;
		}
		String o_params = buildQueryString(getOpoParamsfromUrlbykeys(uri.toString(), Arrays.asList(NASInfo.KBAIDUOPOKEYS)));
		if (o_params != null) {
			sRelpurl += ("&" + o_params);
		}

		// Collects every parameter that is neither required nor optional.
		String params = buildQueryString(getParamsfromUrlWithoutkeys(uri.toString(), stringArrayMerge(NASInfo.KBAIDUKEYS, NASInfo.KBAIDUOPOKEYS)));
		if (params != null) {
			try {
				// The parameters are decoded twice and encoded once, so the whole string becomes
				// one c_params value. For example, "a=1&b=x" gives "a%3D1%26b%3Dx".
				String p = URLDecoder.decode(params, "UTF-8");
				String np = URLDecoder.decode(p, "UTF-8");
				String new_params = URLEncoder.encode(np, "UTF-8");
				sRelpurl += "&" + NASInfo.KBAIDUREMAINPARAMS + "=" + new_params;
				String ts_s = getParamfromUrlbykey(uri.toString(), NASInfo.KBAIDUTSKEY);
				if (ts_s != null && ts_s.length() == 13) {
					// Inside this branch, a 13-digit ts_appsearch already copied into the fragment
					// is shortened to 10 digits.
					sRelpurl = replaceParamfromUrlbykey(sRelpurl, NASInfo.KBAIDUTSKEY, ts_s.substring(0, 10));
				}
			} catch (UnsupportedEncodingException e) {
			}

		}

		// Holding the lock means instance creation and boot cannot interleave with the monitor
		// thread's teardown.
		synchronized (NASLib.class) {
			NASLib instance = NASLib.getInstance(activity);
			instance.onClientBoot();
		}
	}
}
