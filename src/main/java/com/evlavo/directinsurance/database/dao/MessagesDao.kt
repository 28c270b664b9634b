/*
 * Declares message storage operations: bulk insert, per-plate and per-id deletion, update, and
 * reads returned as LiveData for observers; expiry and reply-type counts take the current time as
 * a now argument.
 */
package com.evlavo.directinsurance.database.dao

import androidx.lifecycle.LiveData
import com.evlavo.directinsurance.network.models.coremodels.Message

interface MessagesDao {

    fun insert(messages: List<Message>)

    fun getMessagesForPlate(plate: String): LiveData<List<Message>>

    fun getMessagesCountForReplyType(plate: String, replyType: Int, now: Long): LiveData<Int>

    fun getAllMessages(): LiveData<List<Message>>

    fun deleteExpiredMessages(now: Long)

    fun deleteMessagesForPlate(plate: String)

    fun deleteMessage(messageId: String)

    fun updateMessage(vararg message: Message)

}
