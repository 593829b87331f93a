/*
 * One form-encoded POST that files a report with type, video id, user id, report text and message,
 * with the API key header, parsed into ReportModel.
 */
package app.network.api;

import com.es.trailersvcine.network.model.ReportModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ReportApi {
    @FormUrlEncoded
    @POST("report")
    Call<ReportModel> report(
            @Header("API-KEY") String apiKey,
            @Field("type") String type,
            @Field("video_id") String videoId,
            @Field("user_id") String userId,
            @Field("report") String report,
            @Field("message") String message
    );
}
