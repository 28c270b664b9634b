/*
 * Holds the engine's message list as Gson parses it and converts each entry into a Message that
 * can be stored with portal messages. The conversion runs once, on the first read of
 * regularMessages, so engineMessages must be filled before then.
 */
package com.evlavo.directinsurance.network.models

import com.google.gson.annotations.SerializedName
import com.evlavo.directinsurance.network.models.coremodels.Message

class EngineMessagesResponse {
    @SerializedName("Messages")
    var engineMessages: ArrayList<EngineMessage> = ArrayList()

    val regularMessages: ArrayList<Message> by lazy {
        val messages = ArrayList<Message>()
        for (message in engineMessages) {
            val messageItem = Message()
            // An engine Number of 42 becomes the id "engine_42".
            messageItem.id = "engine_${message.id}"
            messageItem.title = message.title
            messageItem.body = message.body
            messageItem.sendTime = message.sendTime
            messageItem.plate = message.plate

            // A new Message always has expires 0, so initExpires sets now plus 14 days, and
            // send_time seconds become milliseconds.
            messageItem.initExpires()
            messageItem.initSendTime()
            messageItem.isEngineMessage = true
            messages.add(messageItem)
        }
        messages
    }

    class EngineMessage {
        @SerializedName("Number")
        var id: Long = 0

        @SerializedName("send_time")
        var sendTime: Long = 0

        @SerializedName("Title")
        var title: String = ""
        @SerializedName("Body")
        var body: String = ""

        @SerializedName("Plate")
        var plate: String = ""
    }
}
