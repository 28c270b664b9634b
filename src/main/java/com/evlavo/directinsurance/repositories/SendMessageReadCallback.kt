/*
 * Marks a message read once the server accepts the read reply, then saves it on the worker thread
 * through the repository. A failure changes nothing, so the message stays unread.
 */
package com.evlavo.directinsurance.repositories

import com.evlavo.directinsurance.network.CmsCallback
import com.evlavo.directinsurance.network.FailureCode
import com.evlavo.directinsurance.network.models.CmsResponseModel
import com.evlavo.directinsurance.network.models.coremodels.Message

class SendMessageReadCallback(private val message: Message, private val repo: MessagesRepo) : CmsCallback<CmsResponseModel>() {
    override fun onFailure(failureCode: FailureCode) {

    }

    override fun onResponse(response: CmsResponseModel) {
        message.hasRead = true
        repo.updateMessages(message)
    }
}
