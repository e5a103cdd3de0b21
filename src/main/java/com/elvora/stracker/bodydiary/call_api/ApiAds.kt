/*
 * Declares a single Retrofit GET call whose JSON body is parsed into a list of AdsModel.
 */
package com.elvora.stracker.bodydiary.call_api

import retrofit2.http.GET
import retrofit2.Call

interface ApiAds {

    @GET("getid/ca-app-pub-0000000000000000~0000000000/")
    fun callAdsSplash(): Call<List<AdsModel>>

}
