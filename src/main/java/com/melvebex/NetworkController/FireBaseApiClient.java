package com.melvebex.NetworkController;

import android.content.Context;

import com.google.gson.JsonObject;
import com.melvebex.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The SDK's client for its Firebase project, where error events are uploaded. The base URL is the
 * string resource firebase_base_url. Making one readies the client that
 * ConstantMethods.logErrorEvent uploads through.
 */
public class FireBaseApiClient {

    public static FireBaseApiServices services;

    public FireBaseApiClient(Context context) {
        services = create(context.getString(R.string.firebase_base_url));
    }

    public static FireBaseApiServices create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(FireBaseApiServices.class);
    }

    /**
     * What a token needs: the project's URL and the app that asks. It travels as the firebaseParam
     * extra of FireBaseJobService, which may run in a new process after a crash.
     */
    public static String[] firebaseParam(Context context) {
        return new String[]{context.getString(R.string.firebase_base_url), context.getPackageName()};
    }

    public interface FireBaseApiServices {
        @POST("token")
        Call<JsonObject> createToken(@Body JsonObject request);

        @POST("events")
        Call<JsonObject> logEvent(@Header("Authorization") String bearer, @Body JsonObject event);
    }

    public interface TokenCallBack {
        void onToken(boolean success);
    }

    public interface EventCallBack {
        void onLogged(boolean uploaded);
    }
}
