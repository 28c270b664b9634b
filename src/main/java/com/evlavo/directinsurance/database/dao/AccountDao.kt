package com.evlavo.directinsurance.database.dao

import androidx.lifecycle.LiveData
import com.evlavo.directinsurance.database.codemodels.AccountModel

/**
 * The accounts the user signed in to, one per server user name.
 */
interface AccountDao {

    fun getAllAccounts(): LiveData<List<AccountModel>>

    fun getAccountByUserName(userName: String): LiveData<AccountModel>

    /**
     * Replaces a stored account with the same user name.
     */
    fun insert(account: AccountModel)

    fun updateAccount(account: AccountModel)

    fun deleteAccount(userName: String)

    fun delAllAccounts()
}
