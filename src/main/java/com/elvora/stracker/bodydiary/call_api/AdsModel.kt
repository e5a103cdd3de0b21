/*
 * Holds one ad entry that Gson fills from the ads JSON response.
 */
package com.elvora.stracker.bodydiary.call_api

class AdsModel(
    var id: Int,
    var app_id: String,
    var name: String,
    var ads_id: String,
)
