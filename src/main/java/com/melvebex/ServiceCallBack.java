package com.melvebex;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds two paths beyond Retrofit's onResponse and onFailure: an expired token and a coded error.
 */
public interface ServiceCallBack<T> extends Callback<T> {

    /**
     * Call to initiate token expire call back
     * @param response: response from server
     * @param errorMessage: error message
     */
    void ontokenexpired(Response<T> response, String errorMessage);

    /**
     * Call to give error in api call back.
     * @param errorcode: error code by server
     * @param errorMessage: error message
     */
    void onError(String errorcode, String errorMessage);
}
