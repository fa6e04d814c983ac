/*
 * Declares every server call as a Retrofit interface, with paths resolved against the base URL in
 * RetrofitClient. Each method returns a cold RxJava Observable, so nothing is sent until
 * BaseActivity.request subscribes. Most replies are wrapped in BaseResult with a typed payload;
 * exchangeProcess is the exception.
 */
package app.network;

import com.talnodex.benefitexchange.entity.BizProductListResult;
import com.talnodex.benefitexchange.entity.GeneralRulesResult;
import com.talnodex.benefitexchange.entity.LoginResult;
import com.talnodex.benefitexchange.entity.PersonalDataResult;
import com.talnodex.benefitexchange.entity.PointsListResult;
import com.talnodex.benefitexchange.entity.ProductExchangeRules;
import com.talnodex.benefitexchange.entity.ProductExchangeRulesTemp;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * The server's calls. Those of a member carry the token header (RetrofitClient).
 */
public interface BenefitApi {

    @FormUrlEncoded
    @POST("sms/send")
    Observable<BaseResult> sendCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("sms/verify")
    Observable<BaseResult> verifyCode(@Field("phone") String phone, @Field("code") String code);

    /**
     * Both login calls and resetPassword return a LoginResult payload in the same envelope.
     */
    @FormUrlEncoded
    @POST("user/loginByCode")
    Observable<BaseResult<LoginResult>> loginByCode(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/loginByPassword")
    Observable<BaseResult<LoginResult>> loginByPassword(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<BaseResult<LoginResult>> resetPassword(@Field("phone") String phone, @Field("code") String code,
                                                      @Field("password") String password);

    /**
     * No body and no parameters are sent; the session is identified only by the token header.
     */
    @POST("user/logout")
    Observable<BaseResult> logout();

    @GET("user/info")
    Observable<BaseResult<PersonalDataResult>> personalData();

    @FormUrlEncoded
    @POST("user/editName")
    Observable<BaseResult> editUserName(@Field("userName") String userName);

    /**
     * The payload is a bare Integer rather than an entity.
     */
    @POST("points/signIn")
    Observable<BaseResult<Integer>> signIn();

    @GET("points/details")
    Observable<BaseResult<PointsListResult>> pointsDetails();

    @GET("product/list")
    Observable<BaseResult<List<BizProductListResult>>> productList();

    /**
     * The payload is parsed as PersonalDataResult, the same type as user/info.
     */
    @GET("product/checkExchange")
    Observable<BaseResult<PersonalDataResult>> checkExchange();

    /**
     * Multipart: each map key becomes a part name and its RequestBody the part's content.
     */
    @Multipart
    @POST("product/exchange")
    Observable<BaseResult> exchangeProduct(@PartMap Map<String, RequestBody> parts);

    @GET("exchange/records")
    Observable<BaseResult<List<BizProductListResult>>> exchangeRecords();

    /**
     * Both ints become query parameters. For example, id 3 and exchangeId 7 request
     * exchange/center?id=3&exchangeId=7.
     */
    @GET("exchange/center")
    Observable<BaseResult<ProductExchangeRules>> exchangeCenter(@Query("id") int id, @Query("exchangeId") int exchangeId);

    /**
     * This reply is not wrapped in BaseResult, so its JSON is parsed straight into
     * ProductExchangeRulesTemp.
     */
    @GET("exchange/process")
    Observable<ProductExchangeRulesTemp> exchangeProcess(@Query("id") int id, @Query("exchangeId") int exchangeId);

    @GET("rules/general")
    Observable<BaseResult<GeneralRulesResult>> generalRules();
}
