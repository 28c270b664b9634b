/*
 * Backs activity-level screens by exposing the car selected in the activation repository and
 * deriving LiveData from it and from the users and messages repositories. Most queries build a
 * MediatorLiveData that listens to one repository LiveData, forwards or transforms its first
 * value, then detaches, so each returned LiveData answers once per call. The unread counter is the
 * exception: it stays attached to the selected car and swaps its message source whenever that car
 * changes. Connection checks compare each server user's userTz with the current car's plate.
 */
package com.evlavo.directinsurance.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.evlavo.directinsurance.App
import com.evlavo.directinsurance.R
import com.evlavo.directinsurance.network.FailureCode
import com.evlavo.directinsurance.network.models.TakanonResponseModel
import com.evlavo.directinsurance.network.models.coremodels.AppUsersResponseModel
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel
import com.evlavo.directinsurance.repositories.ActivationRepo
import com.evlavo.directinsurance.repositories.MessagesRepo
import com.evlavo.directinsurance.repositories.UsersRepo
import com.evlavo.directinsurance.utils.Debug

class ActivityViewModel(application: Application) : AndroidViewModel(application) {
    private val app = application as App

    private val userRepo: UsersRepo = app.repositories().usersRepo
    private val messagesRepo: MessagesRepo = app.repositories().messagesRepo
    private val activationRepo: ActivationRepo = app.repositories().activationRepo

    /**
     * Same LiveData object as activationRepo.carSelected and activeAccount, so setting it changes
     * the selection seen through all three.
     */
    val currAccount: MutableLiveData<UserPlatformModel> = activationRepo.carSelected

    fun isSelectedAccountValid(navController: NavController): Boolean {

        // Splash, login-entry and OTP screens pass whatever is selected; any other destination, or
        // none, needs a non-null selected account.
        val currDestinationId = navController.currentDestination?.id
        // If its such pages, then ignore the validation
        if (currDestinationId == R.id.splashFragment || currDestinationId == R.id.enterLoginDataFragment || currDestinationId == R.id.enterOtpFragment) {
            return true
        }
        return currAccount.value != null
    }

    fun subscribeUnreadMessages(): LiveData<Int> {

        val result = MediatorLiveData<Int>()

        // Unread messages source of the previously selected car, replaced on each car change
        var ref: LiveData<Int>? = null

        // Runs on every selection change, and the previous unread source is removed first so
        // counts for an old plate stop reaching result.
        result.addSource(activationRepo.carSelected) { carSelected ->
            val plate = carSelected.vehicle?.plate
            Debug.debug("abcde", "plate = $plate")
            // With no plate the count is forced to 0, e.g. a selection whose vehicle is null
            // yields 0.
            if (plate.isNullOrEmpty()) {
                ref?.let { oldRef -> result.removeSource(oldRef) }
                result.value = 0
            } else {
                ref?.let { oldRef ->
                    result.removeSource(oldRef)
                }

                // Kept in ref so the next selection change can detach exactly this source.
                ref = messagesRepo.getUnreadMessages(plate)

                result.addSource(ref!!) {
                    Debug.debug("abcde", "unreadMessagesCount = $it")
                    result.value = it
                }
            }
        }

        return result
    }

    /**
     * Refreshes messages for the selected car without returning a result, and does nothing when no
     * car, vehicle or plate is set.
     */
    fun downloadMessages() {

        val carSelected = activationRepo.carSelected.value
        carSelected?.let { accountModel ->
            accountModel.vehicle?.plate?.let { plate ->
                messagesRepo.downloadMessages(plate)
            }
        }
    }

    val activeAccount: LiveData<UserPlatformModel>
        get() = activationRepo.carSelected

    fun isMainDriver(): LiveData<Boolean> {
        val result = MediatorLiveData<Boolean>()

        val currCarSelected = activationRepo.carSelected

        result.addSource(currCarSelected) {
            // Detaching on the first emission makes this report isMain of the selection current at
            // subscribe time, not of later changes.
            result.removeSource(currCarSelected)

            result.value = it.isMain
        }

        return result
    }

    fun isConnectedToConnectit(): LiveData<Boolean> {
        val result = MediatorLiveData<Boolean>()
        // currAccount is read at call time here, while the plate compared below is read again when
        // the response arrives.
        val response =
            userRepo.loadUsersFromServer(currAccount.value)
        result.addSource(response) {
            result.removeSource(response)
            if (it.users != null) {
                for (user in it.users) {
                    Debug.error("Inner", user.userTz + "=?" + currAccount.value?.vehicle?.plate)
                    if (user.userTz.equals(currAccount.value?.vehicle?.plate)) {
                        result.value = true
                        return@addSource
                    }
                }
            }

            // Reached when users is null or no userTz matches the plate.
            result.value = false
        }
        return result
    }

    fun disconnectFromConnectit(): LiveData<AppUsersResponseModel> {
        val result = MediatorLiveData<AppUsersResponseModel>()

        val loadFromServerRes =
            userRepo.loadUsersFromServer(currAccount.value)

        result.addSource(loadFromServerRes) { response ->
            result.removeSource(loadFromServerRes)
            if (response.users != null) {
                for (user in response.users) {
                    Debug.error("Inner", user.userTz + "=?" + currAccount.value?.vehicle?.plate)
                    if (user.userTz.equals(currAccount.value?.vehicle?.plate)) {
                        // Only the first matching user is deleted, and result then carries the
                        // delete response instead of a value from this block.
                        val deleteResponse =
                            userRepo.deleteUserFromServer(currAccount.value, user)
                        result.addSource(deleteResponse) {
                            result.removeSource(deleteResponse)
                            result.value = it
                        }
                        return@addSource
                    }
                }

                // Users loaded but none matches the plate, so null is emitted rather than a
                // failure model.
                result.value = null
            } else {
                // Failed
                result.value = AppUsersResponseModel(FailureCode.SERVER_FAILURE)
            }
        }

        return result
    }

    fun getTakanon(): LiveData<TakanonResponseModel> {
        val result = MediatorLiveData<TakanonResponseModel>()
        val responseLiveData = activationRepo.takanon
        result.addSource(responseLiveData) { response ->
            result.removeSource(responseLiveData)
            // postValue delivers on the main thread later, and because the source is already
            // detached only the first takanon response is forwarded.
            result.postValue(response)
        }
        return result
    }

    fun getTerms(): LiveData<TakanonResponseModel> {
        val result = MediatorLiveData<TakanonResponseModel>()
        val responseLiveData = activationRepo.terms
        result.addSource(responseLiveData) { response ->
            result.removeSource(responseLiveData)
            // Same one-shot pattern as getTakanon, over activationRepo.terms.
            result.postValue(response)
        }
        return result
    }

    // Take local takanon
    val localTakanon: String
        get() = activationRepo.localTakanon

    /**
     * Writes through to activationRepo.localTakanon, the property the localTakanon getter reads.
     */
    fun setLocalTakanon(takanon: String) {
        activationRepo.localTakanon = takanon
    }

    val localTerms: String
        get() = activationRepo.localTerms

    fun setLocalTerms(terms: String) {
        activationRepo.localTerms = terms
    }
}
