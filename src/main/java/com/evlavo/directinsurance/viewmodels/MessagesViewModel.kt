/*
 * Provides the selected car's message list from the messages repository, plus download, delete and
 * mark-as-read actions keyed by that car's plate. On construction the init block subscribes once
 * to the repository LiveData for the plate selected at that moment, then republishes it filtered
 * by plate through messagesData. The selected car must have a plate when the view model is
 * created.
 */
package com.evlavo.directinsurance.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.evlavo.directinsurance.App
import com.evlavo.directinsurance.network.models.MessagesResponse
import com.evlavo.directinsurance.network.models.coremodels.Message
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel
import com.evlavo.directinsurance.repositories.ActivationRepo
import com.evlavo.directinsurance.repositories.MessagesRepo

class MessagesViewModel(application: Application) : AndroidViewModel(application) {
    private val app = application as App
    private val messagesRepo: MessagesRepo = app.repositories().messagesRepo
    private val activationRepo: ActivationRepo = app.repositories().activationRepo

    private val messagesMediatorData: MediatorLiveData<List<Message>> = MediatorLiveData()

    val selectedAccountData: MutableLiveData<UserPlatformModel> = activationRepo.carSelected!!

    init {
        // messages is a getter, so this is the only place its LiveData is fetched, and a later car
        // change does not switch the source.
        messagesMediatorData.addSource(messages) { messageModels ->
            val plate = activeAccount.value?.vehicle?.plate

            val messages: MutableList<Message> = ArrayList()
            for (messageModel in messageModels) {
                // The plate is re-read on each emission and messages for other plates are dropped;
                // a null plate keeps only messages whose plate is null.
                if (messageModel.plate == plate) {
                    messages.add(messageModel)
                }
            }

            messagesMediatorData.setValue(messages)
        }
    }

    val activeAccount: LiveData<UserPlatformModel>
        get() = activationRepo.carSelected

    val messages: LiveData<List<Message>>
        get() {
            val plate = activeAccount.value?.vehicle?.plate
            return messagesRepo.getAllMessages(plate!!)
        }

    val messagesData: LiveData<List<Message>>
        get() = messagesMediatorData // The correct data after we filter only current account's data

    fun downloadMessages(): LiveData<MessagesResponse> {

        val plate = activeAccount.value?.vehicle?.plate

        // Without a plate the download is requested with an empty string.
        return messagesRepo.downloadMessages(plate ?: "")
    }

    fun deleteMessage(message: Message) {
        messagesRepo.deleteMessage(message.id)
    }

    fun notifyMessageRead(message: Message) {
        val plate = activeAccount.value?.vehicle?.plate

        // The flag is set on the caller's object before it is saved or reported.
        message.hasRead = true

        // Engine messages are only updated through updateMessages, while others are reported with
        // the plate through sendMessageRead.
        if (message.isEngineMessage) {
            messagesRepo.updateMessages(message)
        } else {
            messagesRepo.sendMessageRead(plate, message)
        }
    }
}
