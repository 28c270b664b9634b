/*
 * Models one stored inbox message, parsed by Gson from server JSON or built from an engine entry,
 * and gives its date, time, read state and attachment file name. After parsing, initExpires and
 * initSendTime turn server seconds into milliseconds, and initBody may split a JSON body into top
 * and bottom text. Date and time are computed once, on first read, from whatever sendTime holds at
 * that moment.
 */
package com.evlavo.directinsurance.network.models.coremodels

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class Message {
    companion object {
        const val TEXT_MESSAGE = 0
        const val VIDEO_MESSAGE = 1
        const val PIC_MESSAGE = 2

        const val REPLY_TYPE_READ = 0
        const val REPLY_TYPE_UNREAD = 1
    }

    @SerializedName("Type")
    var type = 0

    @SerializedName("Id")
    var id = ""

    @SerializedName("send_time")
    var sendTime: Long = 0

    @SerializedName("Expires")
    var expires: Long = 0

    @SerializedName("Title")
    var title = ""

    @SerializedName("Body")
    var body = ""

    @SerializedName("ReplyType")
    var replyType = REPLY_TYPE_UNREAD

    @SerializedName("Plate")
    var plate = ""

    @SerializedName("AutoPlay")
    var autoPlay = false

    @SerializedName("ContentUrl")
    var contentUrl = ""

    @SerializedName("FullScreen")
    var fullScreen = false

    @SerializedName("MD5")
    var md5 = ""

    var bottomText = ""

    var hasDownloaded = false

    var isEngineMessage: Boolean = false

    val date: String by lazy {
        SimpleDateFormat("dd.MM.yy", Locale.US).format(sendTime)
    }

    val time: String by lazy {
        SimpleDateFormat("HH:mm", Locale.US).format(sendTime)
    }

    /**
     * Any replyType other than REPLY_TYPE_UNREAD counts as read, and setting false always stores
     * REPLY_TYPE_UNREAD.
     */
    var hasRead: Boolean
        get() {
            return replyType != REPLY_TYPE_UNREAD
        }
        set(value) {
            replyType = if (value)
                REPLY_TYPE_READ
            else
                REPLY_TYPE_UNREAD
        }

    fun initBody() {
        //A workaround to support json body to be placed inside the "Body" section of the message
        try {
            // A body that is not a JSON object throws JsonSyntaxException and is left as it is,
            // while a null parse result returns early.
            val body = Gson().fromJson(this.body, Body::class.java) ?: return
            this.body = body.TopText
            bottomText = body.BottomText
        } catch (e: JsonSyntaxException) {
            //Do nothing
        }
    }

    fun initExpires() {
        // A zero Expires gives now plus 14 days; any other value is scaled from seconds, so 1000
        // becomes 1000000.
        expires = if (expires == 0L) {
            //Set 2 weeks as default TTL if none is sent from server
            System.currentTimeMillis() + TimeUnit.DAYS.toMillis(14)
        } else {
            //The expiration time is sent from the server as second epoch time
            TimeUnit.SECONDS.toMillis(expires)
        }
    }

    fun initSendTime() {
        // A zero send_time is replaced by the current time in milliseconds; any other value is
        // scaled from seconds, as expires is.
        sendTime = if (sendTime == 0L) {
            System.currentTimeMillis()
        } else {
            TimeUnit.SECONDS.toMillis(sendTime)
        }
    }

    class Body {
        // Field names match the JSON keys parsed by Gson
        var TopText = ""
        var BottomText = ""
    }

    var opened: Boolean = false

    fun fileName(): String? {
        if (type == TEXT_MESSAGE) {
            return null
        }
        // lastIndexOf returns -1 when there is no slash, so beg is 0 and the whole URL is
        // returned; "media/clip.mp4" gives "clip.mp4".
        val beg = contentUrl.lastIndexOf("/") + 1
        return contentUrl.substring(beg)
    }
}
