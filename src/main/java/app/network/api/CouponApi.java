/*
 * Declares one form-encoded POST that submits a coupon code for a user id, with the API key as a
 * header, and parses the reply into a Coupon.
 */
package app.network.api;

import com.es.trailersvcine.network.model.Coupon;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CouponApi {
    @FormUrlEncoded
    @POST("active_coupon")
    Call<Coupon> activateCoupon(
            @Header("API-KEY") String apiKey,
            @Field("user_id") String userId,
            @Field("coupon_code") String couponCode
    );
}
