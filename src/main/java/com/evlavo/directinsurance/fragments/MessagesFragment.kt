/*
 * Shows the user's messages and keeps them in step with the unread count. Loading starts either in
 * taskWhenDrawerCloses, after a network check, or when updateUnreadMessages sees the unread count
 * rise. Both paths reach downloadMsgs, which fills the adapter from the view model after a
 * successful download or shows an error dialog. Adapter callbacks mark messages read and delete
 * them after confirmation, updating the empty-state flag as they go.
 */
package com.evlavo.directinsurance.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.evlavo.directinsurance.App
import com.evlavo.directinsurance.R
import com.evlavo.directinsurance.adapters.MessagesAdapter
import com.evlavo.directinsurance.databinding.FragmentMessagesBinding
import com.evlavo.directinsurance.dialogs.DialogErrorMessage.ErrorType
import com.evlavo.directinsurance.dialogs.DialogMessageDeleteApproval
import com.evlavo.directinsurance.network.models.coremodels.Message
import com.evlavo.directinsurance.viewmodels.ActivityViewModel
import com.evlavo.directinsurance.viewmodels.MessagesViewModel

class MessagesFragment : ParentFragment<FragmentMessagesBinding, MessagesViewModel>(R.layout.fragment_messages) {
    /**
     * Holds the unread count seen on the previous update and is used to detect newly arrived
     * messages.
     */
    private var messageCount: Int = 0
    private lateinit var activityViewModel: ActivityViewModel

    override fun onCreateView() {
        super.onCreateView()

        dataBinding.userCarName = ""
        dataBinding.adapter = MessagesAdapter(object : MessagesAdapter.MessageCallback() {
            override fun onMessageClicked(message: Message) {
                super.onMessageClicked(message)
                // Only unread messages are reported, so reopening a read message sends nothing.
                if (!message.hasRead) {
                    viewModel.notifyMessageRead(message)
                }
            }

            override fun onMessageDeleted(message: Message) {
                super.onMessageDeleted(message)
                val dialogDelete = DialogMessageDeleteApproval()

                dialogDelete.createView(
                    context!!, getString(R.string.message_delete_dialog_body)
                )
                // This must follow createView, since setPositiveBtn writes to the dialog's
                // lateinit binding.
                dialogDelete.setPositiveBtn(getString(R.string.delete)) {
                    viewModel.deleteMessage(message)
                    dataBinding.adapter!!.deleteMessage(message)
                    // Recomputed after removal so that deleting the last message shows the empty
                    // state.
                    dataBinding.isEmpty = dataBinding.adapter!!.messages.isEmpty()
                }
                showGlobalDialog(dialogDelete.dataBinding)
            }
        })

        activityViewModel = ViewModelProviders.of(requireActivity()).get(ActivityViewModel::class.java)
    }

    override fun taskWhenDrawerCloses() {
        super.taskWhenDrawerCloses()
        if (!App.self().isNetworkAvailable()) {
            showErrorDialog(ErrorType.NetworkError, false) {
                subscribeUi()
            }
            // Returning here stops the offline path from loading at once; the dialog's callback
            // retries instead.
            return
        }
        subscribeUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkConnectErrorStatus()
    }

    override fun updateUnreadMessages(unreadMessages: Int) {
        super.updateUnreadMessages(unreadMessages)
        dataBinding.actionBar.setUnreadMessages(unreadMessages)
        dataBinding.messageTitle = (if (unreadMessages == 0) null else messagesCountTxt(unreadMessages))
        // Downloads only when the count grows: going from 2 to 3 reloads, going from 3 to 2 does
        // not, and starting from 0 any positive count loads.
        if (messageCount < unreadMessages) {
            downloadMsgs()
        }
        messageCount = unreadMessages
    }

    private fun downloadMsgs() {
        viewModel.downloadMessages().observe(viewLifecycleOwner) { response ->
            showGlobalLoader(false)
            // The loader shown by subscribeUi is hidden on every response, before the outcome is
            // examined.
            if (response.isResponseOk()) {
                val messagesLiveData = viewModel.messages
                messagesLiveData.observe(viewLifecycleOwner) { messages ->
                    dataBinding.isEmpty = messages.isEmpty()
                    if (!dataBinding.isEmpty) {
                        // The list is copied into a new ArrayList before being handed to the
                        // adapter; when the list is empty, the adapter keeps its previous
                        // contents.
                        val messagesArray = ArrayList<Message>()
                        messagesArray.addAll(messages)
                        dataBinding.adapter!!.messages = messagesArray
                        dataBinding.adapter!!.notifyDataSetChanged()
                    }
                    // Observers are removed after the first emission, so later changes to the
                    // stored messages do not overwrite the adapter.
                    messagesLiveData.removeObservers(viewLifecycleOwner)
                }
            } else if (!App.self().isNetworkAvailable()) {
                // show dialog
                showErrorDialog(ErrorType.NetworkError, false) {
                    subscribeUi()
                }
                dataBinding.isEmpty = true
            } else if (getString(R.string.error_desc_bad_user) == response.errorMsg) {
                // A blocked-user error message leads to a block dialog, which then observes the
                // active account and removes the current user.
                showErrorDialog(ErrorType.BlockError, false) {
                    viewModel.activeAccount.observe(viewLifecycleOwner) { activeAccount ->
                        removeCurrentUserIfNeeded(activeAccount, response.errorMsg)
                    }
                }
            } else {
                // Any other failure just shows the empty state.
                dataBinding.isEmpty = true
            }
        }
    }

    private fun subscribeUi() {
        showGlobalLoader(true)
        viewModel.selectedAccountData.observe(viewLifecycleOwner) { accountData ->
            dataBinding.userCarName = accountData.vehicle?.friendlyName
        }
        downloadMsgs()
    }

    private fun messagesCountTxt(messagesCount: Int): String {
        return when {
            // Counts at or below zero use the zero string, exactly one uses its own string, and
            // larger counts are formatted with messages_count_format.
            messagesCount <= 0 -> getString(R.string.messages_count_0)
            messagesCount == 1 -> getString(R.string.messages_count_1)
            else -> getString(R.string.messages_count_format, messagesCount)
        }
    }
}
