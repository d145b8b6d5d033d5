/*
 * Standalone helpers: MD5 to lowercase hex, flattening org.json text into string maps, phone and
 * password checks and masking, two-decimal truncation, the dialer, clipboard copying, and a
 * 60-second countdown whose start time readCountTime and saveCountTime keep under one preference
 * key through SharedPrefsUtils.
 */
package com.zebra.app.thirdparty.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings({"ResultOfMethodCallIgnored", "TryFinallyCanBeTryWithResources"})
public class Utils {

    private static final String TAG = Utils.class.getSimpleName();


    // Returns null when no MD5 provider exists; getMD5 then returns the empty string.
    public static byte[] MD5(byte[] bytes) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] digest = null;
        if (messageDigest != null) {
            messageDigest.update(bytes);
            digest = messageDigest.digest();
        }
        return digest;
    }

    public static String byteToHex(byte btByte, int iLen) {
        // Masking with 0xFF maps a signed byte to 0 to 255, so -1 gives "ff"; with iLen 2, 10
        // gives "a", padded to "0a".
        String strTmp = Integer.toHexString(btByte & 0xFF);
        if (strTmp.length() < iLen) {
            for (int i = 0; i < (iLen - strTmp.length()); i++) {
                strTmp = "0" + strTmp;
            }
        }
        return strTmp;
    }

    public static String getMD5(String psdKey) {
        // getBytes() uses the platform default charset; a 16-byte digest gives 32 hex characters.
        byte[] digest = MD5(psdKey.getBytes());
        String strDes = "";
        String strMD5 = "";
        if (digest == null) {
            digest = new byte[]{};
        }
        for (byte aDigest : digest) {
            strDes += byteToHex(aDigest, 2);
        }
        strMD5 = strDes.toLowerCase();
        return strMD5;
    }


    /**
     * 解析json串，只能解析单个json串
     *
     * @param jsonStr  json字符串
     * @return 成功：Map<String,String>,失败：null
     */
    public static Map<String, String> getMapForJson(String jsonStr) {
        JSONObject jsonObject;
        Map<String, String> jsonMap = null;
        // Text containing "[]" anywhere, even inside a value, returns null unparsed; jsonStr must
        // not be null.
        if (jsonStr.contains("[]")) {
            return null;
        } else {
            try {
                jsonObject = new JSONObject(jsonStr);
                // 得到key
                @SuppressWarnings("unchecked")
                Iterator<String> it = jsonObject.keys();
                // 新建Map，用来接收key-value
                jsonMap = new HashMap<String, String>();
                // 定义字符串，用来接收key
                String strKey;
                // 定义字符串，用来接收value
                String strVal;
                // Values go through toString(), so nested objects and arrays become their JSON
                // text.
                while (it.hasNext()) {
                    // 装载每次得到的key
                    strKey = it.next();
                    // 装载根据key得到的value
                    strVal = jsonObject.get(strKey).toString();
                    // 将得到的结果装入jsonMap中
                    jsonMap.put(strKey, strVal);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(TAG, e.toString());
                return null;
            }
        }

        return jsonMap;
    }

    /**
     * 解析json数组，即多个json串组成数组
     * @param jsonStr  json字符串
     * @return 成功：List<Map<String,String>,失败：null
     */
    public static List<Map<String, String>> getListForJson(String jsonStr) {
        JSONArray jsonArray;
        List<Map<String, String>> list = null;
        try {
            jsonArray = new JSONArray(jsonStr);
            // The list exists before the loop, so a failure midway returns the entries so far;
            // unparsable text returns null.
            list = new ArrayList<Map<String, String>>();
            for (int index = 0; index < jsonArray.length(); index++) {
                // A non-object element throws ClassCastException and ends the loop; an element
                // whose text contains "[]" adds null.
                JSONObject jsonObj = (JSONObject) jsonArray.get(index);
                list.add(Utils.getMapForJson(jsonObj.toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 验证手机号
     */
    public static boolean isMobileNumber(@NonNull String mobiles) {
        // Only the length and the leading "1" are checked; other characters pass.
        return (mobiles.length() == 11) && mobiles.startsWith("1");
    }

    /**
     * 将数字手机号转换为xxx xxxx xxxx格式
     * */
    public static String formatMobileNumber(@NonNull String mobile) {
        String mobileStr = "";
        if (mobile.equals("")) {
            mobileStr = "";
        } else {
            StringBuilder sb = new StringBuilder(mobile);
            // Index 8 counts the space already inserted: "13800138000" becomes "138 0013 8000";
            // inputs under seven characters throw.
            sb.insert(3, " ");
            sb.insert(8, " ");
            mobileStr = sb.toString();
        }
        return mobileStr;
    }

    /**
     * 手机号替换
     * 将数字手机号转换为xx*******xx格式
     * */
    public static String formatMobileNumber2(String mobile) {
        String mobileStr = "";
        if (mobile == null || mobile.equals("")) {
            mobileStr = "";
        } else {
            StringBuilder sb = new StringBuilder(mobile);
            // Replaces indices 2 to 8: "13800138000" becomes "13*******00", "12345" becomes
            // "12*******"; a one-character input throws.
            sb.replace(2,9,"*******");
            mobileStr = sb.toString();
        }
        return mobileStr;
    }

    /**
     * 将数字手机号转换为xxx****xxxx格式
     * */
    public static String formatMobileNumber1(String mobile) {
        String mobileStr = "";
        if (mobile == null || mobile.equals("")) {
            mobileStr = "";
        } else {
            StringBuilder sb = new StringBuilder(mobile);
            // "13800138000" becomes "138****8000"; inputs under three characters throw.
            sb.replace(3,7,"****");
            mobileStr = sb.toString();
        }
        return mobileStr;
    }

    /**
     * 验证密码
     */
    public static boolean isPassword(@NonNull CharSequence password) {
        // \x21-\x7e is every printable ASCII character but space, so it already holds the letters
        // and digits; length must be 6 to 20.
        String strPattern = "^[\\x21-\\x7ea-zA-Z0-9]{6,20}$";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(password);
        return m.matches();
    }

    /**
     * 验证登录密码
     */
    public static boolean loginPasswordCheck(@NonNull String password) {
        // matches() means digits only; the empty string also passes.
        String strPattern = "[0-9]*";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(password);
        return m.matches();
    }

    /**
     * 保留两位小数，不四舍五入
     */
    public static float keep2BigDecimal(@NonNull float v) {
        // Truncates the float's shortest decimal form, so 0.29f gives 0.29 (not its exact binary
        // value 0.28999999...).
        BigDecimal b = new BigDecimal(String.valueOf(v));
        // ROUND_DOWN truncates toward zero, so -1.239 gives -1.23.
        return b.setScale(2, BigDecimal.ROUND_DOWN).floatValue();
    }

    public static String keep2BigDecimal(double num){
        // Scale 2 always prints two decimals: 3.0 gives "3.00", 1.999 gives "1.99".
        BigDecimal b = BigDecimal.valueOf(num);
        return b.setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 是否数字
     */
    public static boolean isNumeric(String str){

        // Every '.' is skipped, so "", "." and "1.2.3" return true; a minus sign returns false.
        for(int i=str.length();--i>=0;){

            if(str.charAt(i) == '.'){

                continue;

            }

            if(!Character.isDigit(str.charAt(i))){

                return false;

            }

        }
        return true;
    }

    public static void callService(Context context) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed; the
        // resolveActivity check avoids ActivityNotFoundException when no dialer exists.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:5550100");
        intent.setData(data);
        if (intent.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(intent);
    }

    /**
     * 读取时间
     * */
    public static int readCountTime(String key) {
        // The key holds a start time in milliseconds; an unset value of 0 gives a huge gap.
        long oldTime = SharedPrefsUtils.getLongPreference(key, 0);
        int leftTime = (int)(System.currentTimeMillis() / 1000l - oldTime / 1000l);
        // A gap of 1 to 59 seconds keeps the old start; any other gap, including zero or negative,
        // restarts the countdown from now.
        if (leftTime < 60 && leftTime > 0)
            saveCountTime(key,oldTime);
        else
            saveCountTime(key,System.currentTimeMillis());
        // A start stored 20 seconds ago returns 40; gaps of 1 to 3 seconds return a full 60 though
        // the old start stays.
        if (leftTime < 60 && leftTime > 3)
            return 60-leftTime;
        return 60;
    }

    /**
     * 保存时间
     * */
    public static void saveCountTime(String key, long time) {
        SharedPrefsUtils.setLongPreference(key, time);
    }

    public static void copyClipBoard(Context context,CharSequence label, CharSequence text) {
        // Null or empty text leaves the clipboard unchanged.
        if (text != null && text.length() > 0) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }
}
