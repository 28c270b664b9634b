/*
 * Keeps the local message store and refreshes it from two server sources in order: the portal
 * first, then the engine. downloadMessages chains the two calls through callbacks and passes the
 * gathered portal messages and response along, so that EngineMessagesCallback can store them and
 * post them to the returned LiveData. Reads come straight from the DAO as LiveData, while deletes
 * and updates run on the worker executor.
 */
package com.evlavo.directinsurance.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evlavo.directinsurance.App
import com.evlavo.directinsurance.database.AppDataBase
import com.evlavo.directinsurance.network.Api
import com.evlavo.directinsurance.network.FailureCode
import com.evlavo.directinsurance.network.callbacks.EvlavoCallback
import com.evlavo.directinsurance.network.helpers.ParserHelper
import com.evlavo.directinsurance.network.models.MessagesResponse
import com.evlavo.directinsurance.network.models.coremodels.Message
import com.evlavo.directinsurance.utils.PrefsUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

class MessagesRepo(private val api: Api) {
    /**
     * Sent as the last message number on every portal and engine request.
     */
    private val lastMessageNumber = "-1"
    private val lastEngineDateKey = "lastEngineDate"
    val messagesData: LiveData<List<Message>>

    init {
        App.self().excuteActionOnThread(App.ExecutorType.WORKER) {
            // Expired messages are purged once, when the repository is created, using the time at
            // that moment.
            AppDataBase.get().messagesDao().deleteExpiredMessages(System.currentTimeMillis())
        }

        messagesData = AppDataBase.get().messagesDao().getAllMessages()
    }

    fun getAllMessages(plate: String): LiveData<List<Message>> {
        return AppDataBase.get().messagesDao().getMessagesForPlate(plate)
    }

    fun getUnreadMessages(plate: String): LiveData<Int> {
        // The current time is taken once, when this LiveData is requested, and is passed along
        // with the unread reply type.
        return AppDataBase.get().messagesDao().getMessagesCountForReplyType(plate,
                Message.REPLY_TYPE_UNREAD, System.currentTimeMillis())
    }

    fun deleteMessage(messageId: String) {
        App.self().excuteActionOnThread(App.ExecutorType.WORKER) {
            AppDataBase.get().messagesDao().deleteMessage(messageId)
        }
    }

    fun updateMessages(vararg message: Message) {
        App.self().excuteActionOnThread(App.ExecutorType.WORKER) {
            AppDataBase.get().messagesDao().updateMessage(*message)
        }
    }

    fun downloadMessages(plate: String): LiveData<MessagesResponse> {
        val responseData = MutableLiveData<MessagesResponse>()
        api.getMessages(plate, lastMessageNumber, object : EvlavoCallback<MessagesResponse>(ParserHelper.ParserType.JSON) {
            override fun onFailure(failureCode: FailureCode) {
                // A portal failure still goes on to the engine request, with an empty list and a
                // new response that holds the failure code.
                downloadEngineMessages(plate, ArrayList(), responseData, MessagesResponse(failureCode))
            }

            override fun onResponse(response: MessagesResponse) {
                downloadEngineMessages(plate, initPortalMessages(response), responseData, response)
            }
        })

        return responseData
    }

    private fun initPortalMessages(response: MessagesResponse): ArrayList<Message> {
        // The list returned is the response's own list, so engine messages that
        // EngineMessagesCallback appends later also appear in response.messages.
        response.messages.let { messages ->
            if (messages.isNullOrEmpty()) {
                return ArrayList()
            }

            for (message in messages) {
                // Times are converted first, and then every message, text ones included, is passed
                // to downloadAttachment.
                message.initExpires()
                message.initSendTime()
                message.initBody()
                api.downloadAttachment(message)
            }

            return messages
        }
    }

    private fun downloadEngineMessages(plate: String,
                                       messages: ArrayList<Message>,
                                       responseData: MutableLiveData<MessagesResponse>,
                                       messagesResponse: MessagesResponse) {
        // Keeps one stored date per plate, for example "lastEngineDate|ABC123".
        val prefsKey = "${lastEngineDateKey}|$plate"
        //Check when we last downloaded messages from the engine
        val date = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                .run {
                    val year = get(Calendar.YEAR)
                    val month = get(Calendar.MONTH) + 1
                    val day = get(Calendar.DAY_OF_MONTH)
                    val hour = get(Calendar.HOUR_OF_DAY)
                    val minute = get(Calendar.MINUTE)
                    // Formats the current UTC time to the minute, zero-padded as year-month-day
                    // hour:minute; Calendar.MONTH starts at zero, hence the +1.
                    String.format("%04d-%02d-%02d %02d:%02d", year, month, day, hour, minute)
                }
        // The current time is the fallback when no date is stored for this plate, and it is also
        // the value EngineMessagesCallback saves on success.
        val lastDate = PrefsUtils.getinstance().getString(prefsKey, date)
        api.getEngineMessages(plate, lastMessageNumber, lastDate,
                EngineMessagesCallback(prefsKey, date, messages, responseData,
                        messagesResponse, ParserHelper.ParserType.JSON))
    }

    fun sendMessageRead(plate: String?, message: Message) {
        // A null plate is sent as an empty string, and the message is marked read locally only
        // after the server answers.
        api.sendMessageReplyToServer(plate
                ?: "", message, SendMessageReadCallback(message, this))
    }
}
