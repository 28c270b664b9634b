package com.evlavo.directinsurance.network.models

import com.google.gson.annotations.SerializedName
import com.evlavo.directinsurance.network.FailureCode
import com.evlavo.directinsurance.network.models.coremodels.Message

class MessagesResponse(failureCode: FailureCode) : EvlavoResponseModel(failureCode) {
    @SerializedName("LastMessageNumber")
    var lastMessageNumber: Int = 0
        private set

    @SerializedName("Result")
    private val result = ""

    @SerializedName("Messages")
    var messages: ArrayList<Message>? = null
        private set

    /**
     * The server's "Result" text doubles as the error message. A model built with the server failure
     * gives that failure's description.
     */
    override fun getErrorMsg(): String? =
        if (getFailureCode() == FailureCode.SERVER_FAILURE) super.getErrorMsg() else result
}
