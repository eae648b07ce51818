/*
 * Retrofit service interface for the app's server calls, each an HTTP POST under /yk/api/v1. Each
 * method returns an RxJava Observable of BaseResponse wrapping the typed payload, so a request is
 * only sent once the Observable is subscribed. Methods marked @FormUrlEncoded send their arguments
 * as form fields named by @Field. The others take no arguments and send no fields.
 */
package com.fenvelia.tuwen.http;

import com.fenvelia.tuwen.data.Appconfig;
import com.fenvelia.tuwen.data.CoinTaskBean;
import com.fenvelia.tuwen.data.ImagesBean;
import com.fenvelia.tuwen.data.Menu;
import com.fenvelia.tuwen.data.MoneyBean;
import com.fenvelia.tuwen.data.MoneyRecord;
import com.fenvelia.tuwen.data.PointTaskBean;
import com.fenvelia.tuwen.data.ResultBean;
import com.fenvelia.tuwen.data.SubmitPointBean;
import com.fenvelia.tuwen.data.TaskkeyBean;
import com.fenvelia.tuwen.data.UserEntity;
import com.fenvelia.tuwen.data.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * API服务类
 */

public interface ApiService {

    //登录请求
    @FormUrlEncoded
    @POST("/yk/api/v1/login/deviceIdLogin")
    Observable<BaseResponse<UserEntity>> userLogin(@Field("sign") String sign, @Field("inviterId") long inviterId);

    /**
     * Takes no arguments, so this is a POST with no form fields.
     */
    @POST("/yk/api/v1/login/delUser")
    Observable<BaseResponse<UserEntity>> delUser();

    //绑定微信
    @FormUrlEncoded
    @POST("/yk/api/v1/user/bindWechat")
    Observable<BaseResponse<ResultBean>> bindWechat(@Field("openId") String openId,@Field("nickName") String nickName,@Field("avatar") String avatar);

    /**
     * Unlike the other paths, this one has no leading slash. Retrofit therefore resolves it
     * against the base URL's path instead of the host root, and the two match only when the base
     * URL has no path segments of its own.
     */
    @POST("yk/api/v1/config/appConfig")
    Observable<BaseResponse<Appconfig>> getAppconfig();

    @POST("/yk/api/v1/news/menu")
    Observable<BaseResponse<List<Menu>>> newsMenu();

    //提交完成地某金币任务
    @FormUrlEncoded
    @POST("/yk/api/v1/task/submitTaskKey")
    Observable<BaseResponse<ResultBean>> submitTaskKey(@Field("key") String key, @Field("code") String code);

    @POST("/yk/api/v1/task/getTaskKey")
    Observable<BaseResponse<TaskkeyBean>> loadTaskKey();

    @POST("/yk/api/v1/task/pay")
    Observable<BaseResponse<ResultBean>> payjinbi();

    @POST("/yk/api/v1/task/pointTask")
    Observable<BaseResponse<List<PointTaskBean>>> pointTask();

    @FormUrlEncoded
    @POST("/yk/api/v1/task/submitPoint")
    Observable<BaseResponse<SubmitPointBean>> submitPoint(@Field("code") String code);

    @POST("/yk/api/v1/user/userInfo")
    Observable<BaseResponse<UserInfoBean>> userInfo();

    @POST("/yk/api/v1/task/coinTask")
    Observable<BaseResponse<List<CoinTaskBean>>> coinTask();

    @POST("/yk/api/v1/home/bottomMenu")
    Observable<BaseResponse<List<Menu>>> homeMenu();

    @POST("/yk/api/v1/image/menu")
    Observable<BaseResponse<List<Menu>>> imageMenu();

    @FormUrlEncoded
    @POST("/yk/api/v1/image/list")
    Observable<BaseResponse<List<ImagesBean>>> imageList(@Field("menuId") String menuId);

    @POST("/yk/api/v1/withdraw/notice")
    Observable<BaseResponse<List<String>>> notice();

    @POST("/yk/api/v1/withdraw/tab")
    Observable<BaseResponse<List<MoneyBean>>> listMoney();

    @POST("/yk/api/v1/video/menu")
    Observable<BaseResponse<List<Menu>>> videoMenu();

    /**
     * The Java parameter is named withdraw, but it is sent as the form field withdrawTabId.
     */
    @FormUrlEncoded
    @POST("/yk/api/v1/withdraw/submit")
    Observable<BaseResponse<ResultBean>> submitMoney(@Field("withdrawTabId") int withdraw);

    /**
     * pageNum and pageSize are sent as form fields and the server does the paging; this interface
     * sets no start page or default size.
     */
    @FormUrlEncoded
    @POST("/yk/api/v1/withdraw/record")
    Observable<BaseResponse<List<MoneyRecord>>> record(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);
}
