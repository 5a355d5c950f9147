/*
 * Fetches play URLs for a list of videos through RequestBilibili, caches them in a static map
 * keyed by video id, and gives the URL of the most recently requested video to the caller. getLink
 * either serves from the cache or, when the cache is empty, missing the id or older than two
 * hours, requests every listed video. The callbacks in getUrl fill the cache and report only the
 * result matching currVideoId. update fetches a single URL without caching. All state is static
 * and shared by every caller.
 */
package com.evdatix.yinjian.comm.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.bilibili.BilibiliCallBackListener;
import com.zsxf.framework.request.bilibili.RequestBilibili;

import java.util.HashMap;
import java.util.Map;

public class BiliUtil {
    private static final  String TAG="BiliUtil";
    //真实播放视频时间戳记录
    private static long clickTime;
    //过期时间默认2小时
    private static final long pastTime=7200000;
    /**
     * Filled by getUrl callbacks and emptied only by clearMap. After expiry, old entries stay
     * until a new fetch overwrites them.
     */
    private static Map<String ,String> map=new HashMap<>();


    /**
     * Set by getLink before any request goes out, so only the response for the latest requested id
     * reaches listener.success.
     */
    private static String currVideoId="";


    public static  void clearMap(){
        if (map!=null && map.size()>0){
            map.clear();
            Log.d(TAG,"已清除");
        }
    }



    public static void getLink(String videoId, Map<String, String> links,BiliListener listener) {

        //视频列表作为判定标准
        if (links==null || links.size()==0){
            listener.error("视频列表不存在");
            return;
        }

        long millis = System.currentTimeMillis();
        // A clickTime of 0 means no fetch has happened yet, which counts as not expired. Example:
        // clickTime 1,000 and now 7,201,000 gives a difference of 7,200,000, which is ≥ pastTime,
        // so the cache is treated as expired and everything is fetched again.
        boolean expired=millis-clickTime >= pastTime && clickTime != 0;
        //更新我当前的videoId
        currVideoId=videoId;
        //如果集合中已存在并且没有过期,直接取出
        if (map.size()>0 && !expired && map.containsKey(videoId)){
            listener.success(map.get(videoId));
            Log.d(TAG,"已存在---集合取");
        }else {
            //初始化数据
            clickTime=System.currentTimeMillis();
            //请求列表中所有视频的播放地址
            for (String vid : links.keySet()) {
                // Keys are video ids and values are the request URLs. The same listener is shared
                // by every request, so it may get error once for each request that fails.
                getUrl(vid, links.get(vid), listener);
            }
            Log.d(TAG,"第一次加载---");
        }
    }

    private static void getUrl(String videoId,String url,BiliListener listener){
        try {
            RequestBilibili.getPlayUrl(url, new BilibiliCallBackListener() {
                @Override
                public void success(String response) {
                    Gson gson = new Gson();
                    RespLoginBean bean = gson.fromJson(response, RespLoginBean.class);

                    // Responses with any other code are dropped without calling the listener.
                    if ("0".equals(bean.getCode())) {
                        map.put(videoId, bean.getData());
                        // Responses for other videos only fill the cache.
                        if (currVideoId.equals(videoId)){
                            listener.success(bean.getData());
                        }
                    }
                }

                @Override
                public void fail(String message) {
                    listener.error(message);
                }
            });
        }catch (Exception e){
            listener.error("数据异常、请联系客服");
        }
    }


    public static interface BiliListener {
        void success(String url);
        void error(String msg);
    }


    /**
     * Unlike getUrl, the result is neither cached nor checked against currVideoId.
     */
    public static void update(String url,BiliListener listener){
        try {
            RequestBilibili.getPlayUrl(url, new BilibiliCallBackListener() {
                @Override
                public void success(String response) {
                    Gson gson = new Gson();
                    RespLoginBean bean = gson.fromJson(response, RespLoginBean.class);

                    if ("0".equals(bean.getCode())) {
                        listener.success(bean.getData());

                    }
                }

                @Override
                public void fail(String message) {
                    listener.error(message);
                }
            });
        }catch (Exception e){
            listener.error("数据异常、请联系客服");
        }
    }

}
