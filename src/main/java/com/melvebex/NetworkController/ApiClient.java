/*
 * Builds the Retrofit client for the SDK's base URL and runs calls made with it. getClient sets
 * one-minute connect and read timeouts and pins three certificate hashes to the base URL's host.
 * hitServer checks connectivity first, then enqueues the call and sends the outcome to one
 * ServiceCallBack method: onResponse for a 200 whose body serializes to a JSON object, onError for
 * other status codes or no network, and onFailure for transport errors or an unparsable 200 body.
 */
package com.melvebex.NetworkController;

import android.content.Context;

import com.google.gson.Gson;
import com.melvebex.R;
import com.melvebex.ServiceCallBack;
import com.melvebex.Utils.ConstantMethods;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static Retrofit getClient(Context mContext) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(1, TimeUnit.MINUTES);
        httpClient.connectTimeout(1, TimeUnit.MINUTES);
        new OkHttpClient.Builder();
        CertificatePinner certificatePinner = null;
        try {
            // All three pins use the same host, and OkHttp accepts a chain that matches any one of
            // them.
            certificatePinner = new CertificatePinner.Builder()
                    .add(new URI(mContext.getResources().getString(R.string.bs_sdk_yes_bank_baseurl)).getHost(),
                            mContext.getResources().getString(R.string.sslpinningKey1))
                    .add(new URI(mContext.getResources().getString(R.string.bs_sdk_yes_bank_baseurl)).getHost(),
                            mContext.getResources().getString(R.string.sslpinningKey2))
                    .add(new URI(mContext.getResources().getString(R.string.bs_sdk_yes_bank_baseurl)).getHost(),
                            mContext.getResources().getString(R.string.sslpinningKey3))
                    .build();
        }catch (URISyntaxException e){
            e.getMessage();
        }
        OkHttpClient client= httpClient.certificatePinner(certificatePinner).build();


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mContext.getResources().getString(R.string.bs_sdk_yes_bank_baseurl))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        return retrofit;
    }

    public static <T> void hitServer(final Context context, Call<T> MainCall, final ServiceCallBack<T> callback) {

        // When offline, the call is never enqueued, and the callback hears only through onError.
        if(ConstantMethods.isNetworkConnected(context)){

            MainCall.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    try {

                        switch (response.code()) {
                            // A 401 and any other status except 200 are reported the same way,
                            // with the HTTP status message.
                            case 401:
                                callback.onError("error",response.message()) ;
                                break;

                            case 200:

                                try {
                                    // Re-serializes the body and parses it as a JSON object as a
                                    // check. A null body becomes the text "null", so JSONObject
                                    // throws and onFailure is called instead of onResponse.
                                    String data = new Gson().toJson(response.body() );
                                    JSONObject jsonObject = new JSONObject(data);
                                    callback.onResponse(call, response);


                                } catch (Exception e) {
                                    try {
                                        callback.onFailure(call, e);
                                    }catch (Exception ex){
                                        ex.getMessage();
                                    }
                                }
                                break;

                            default:
                                callback.onError("error",response.message()) ;
                                break;
                        }
                    } catch (Exception e) {
                        // Exceptions thrown inside the callback's own handlers end here and are
                        // not passed on.
                        e.getMessage();
                    }

                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    // Network or conversion failures reported by Retrofit go straight to the
                    // caller.
                    callback.onFailure(call, t);
                }
            });


        }else {
            callback.onError("error", "No internet connection");
        }

    }
}
