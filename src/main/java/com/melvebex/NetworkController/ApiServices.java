/*
 * Declares the Retrofit endpoints used by the SDK, each a POST whose body is a Gson JsonObject and
 * whose reply Gson converts into a response module. The paths are relative, so they resolve
 * against the base URL of whichever Retrofit instance creates the proxy. Each method only builds a
 * Call, and no request is sent until that Call is executed or enqueued.
 */
package com.melvebex.NetworkController;

import com.google.gson.JsonObject;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.Modules.GetCustomerConsentModule;
import com.melvebex.Modules.GetTokenModule;
import com.melvebex.Modules.WebVIewModule;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiServices {

    /**
     * The only endpoint that sends a request header; if versionheader is null, Retrofit leaves the
     * "version" header out.
     */
    @POST("system/v2/sdk/mobile/get-token")
    Call<GetTokenModule> gettoken(@Body JsonObject requestBody, @Header("version") String versionheader);

    /**
     * Each "-text" endpoint further down takes the same request and response types as the call it
     * follows.
     */
    @POST("system/v2/sdk/mobile/get-aadhaar-customer-consent")
    Call<GetAadhaarConsentModule> aadharconsent(@Body JsonObject requestBody);

    @POST("system/v2/sdk/mobile/get-aadhaar-customer-consent-text")
    Call<GetAadhaarConsentModule> aadharconsentNew(@Body JsonObject requestBody);

    @POST("system/v2/sdk/mobile/get-customer-consent")
    Call<GetCustomerConsentModule> customerconsent(@Body JsonObject requestBody);

    @POST("system/v2/sdk/mobile/get-customer-consent-text")
    Call<GetCustomerConsentModule> customerconsentNew(@Body JsonObject requestBody);

    /**
     * This and most endpoints below share GetAadhaarConsentModule, so which Result fields are
     * populated depends on the endpoint called.
     */
    @POST("system/v2/sdk/mobile/get-hash-key")
    Call<GetAadhaarConsentModule> gethashkey(@Body JsonObject requestBody);

    @POST("system/v2/sdk/mobile/get-aadhaar-pid-mpin-consent")
    Call<GetAadhaarConsentModule> getaadharotppidkey(@Body JsonObject requestBody);

    @POST("system/v2/sdk/mobile/get-aadhaar-uidai-key")
    Call<GetAadhaarConsentModule> getaadhaaruidaikey(@Body JsonObject requestBody);

    @POST("system/v2/sdk/mobile/get-etb-consent-with-symmetric-key")
    Call<GetAadhaarConsentModule> getetbandsymmetrickey(@Body JsonObject requestBody);

    @POST("system/v2/sdk/mobile/get-etb-consent-with-symmetric-key-text")
    Call<GetAadhaarConsentModule> getetbandsymmetrickeyNew(@Body JsonObject requestBody);

    @POST("system/v2/sdk/mobile/get-decipher-info-with-symmetric-key")
    Call<GetAadhaarConsentModule> getdeciphersymmetrickey(@Body JsonObject requestBody);

    @POST("system/v2/sdk/mobile/get-decipher-info-lite-with-symmetric-key")
    Call<GetAadhaarConsentModule> getdecipherinfolite(@Body JsonObject requestBody);

    @POST("system/v2/sdk/mobile/view-card-encrypted-key")
    Call<GetAadhaarConsentModule> viewCard(@Body JsonObject requestBody);

    @POST("system/v2/sdk/mobile/getPublicKey")
    Call<GetAadhaarConsentModule> getPublicKey(@Body JsonObject requestBody);

    @POST("system/v2/sdk/mobile/fetch-account-number")
    Call<GetAadhaarConsentModule> fetchaccountnumber(@Body JsonObject requestBody);

    /**
     * The only endpoint whose reply is parsed into WebVIewModule.
     */
    @POST("system/v2/sdk/mobile/fetch-web-view-link")
    Call<WebVIewModule> fetchWebViewLink(@Body JsonObject requestBody);
}
