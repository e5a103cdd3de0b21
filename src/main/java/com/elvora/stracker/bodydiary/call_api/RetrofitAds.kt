/*
 * Builds Retrofit clients for a fixed base URL, with JSON parsed by one shared Gson that reads
 * dates as yyyy-MM-dd HH:mm:ss.
 */
package com.elvora.stracker.bodydiary.call_api

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitAds {
     val baseUrl:String="http://203.0.113.10/api/"
    var gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * Builds a new Retrofit on every call; nothing here is cached.
     */
    fun getInstance():Retrofit{
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
