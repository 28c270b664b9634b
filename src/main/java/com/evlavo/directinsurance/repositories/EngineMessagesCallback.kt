/*
 * Finishes a message download after the engine request. It adds any engine messages to the list
 * already gathered from the portal, writes that list to the database and posts messagesResponse to
 * the caller's LiveData. messagesResponse is the portal result, never the engine response.
 */
package com.evlavo.directinsurance.repositories

import androidx.lifecycle.MutableLiveData
import com.evlavo.directinsurance.database.AppDataBase
import com.evlavo.directinsurance.network.Callback
import com.evlavo.directinsurance.network.FailureCode
import com.evlavo.directinsurance.network.helpers.ParserHelper
import com.evlavo.directinsurance.network.models.EngineMessagesResponse
import com.evlavo.directinsurance.network.models.MessagesResponse
import com.evlavo.directinsurance.network.models.coremodels.Message
import com.evlavo.directinsurance.utils.PrefsUtils
import java.util.ArrayList

class EngineMessagesCallback(private val prefsKey: String,
                             private val nowDate: String,
                             private val messages: ArrayList<Message>,
                             private val responseData: MutableLiveData<MessagesResponse>,
                             private val messagesResponse: MessagesResponse,
                             type: ParserHelper.ParserType) : Callback<EngineMessagesResponse>(type) {
    override fun onFailure(failureCode: FailureCode) {
        // On failure the portal messages are still stored, and the saved date stays unchanged for
        // the next request.
        insertMessages()
        responseData.postValue(messagesResponse)
    }

    override fun onResponse(response: EngineMessagesResponse) {
        // The date is saved only on success, so the next engine request for this plate starts from
        // this request's time.
        PrefsUtils.getinstance().putString(prefsKey, nowDate)
        messages.addAll(response.regularMessages)
        insertMessages()
        responseData.postValue(messagesResponse)
    }

    fun insertMessages() {
        if (messages.isNotEmpty()) {
            AppDataBase.get().messagesDao().insert(messages)
        }
    }
}
