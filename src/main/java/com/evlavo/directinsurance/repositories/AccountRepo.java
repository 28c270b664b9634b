/*
 * Wraps the account table behind AppDataBase.get().accountDao(). Reads hand back the DAO's
 * LiveData queries unchanged. Insert and the two deletes run on the calling thread; only
 * updateAccount passes its work to the app's WORKER executor.
 */
package com.evlavo.directinsurance.repositories;

import androidx.lifecycle.LiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.database.AppDataBase;
import com.evlavo.directinsurance.database.codemodels.AccountModel;

import java.util.List;

public class AccountRepo {

    public LiveData<List<AccountModel>> getAllAccounts(){
        return AppDataBase.get().accountDao().getAllAccounts();
    }

    public void deleteAccount(String userName){
        AppDataBase.get().accountDao().deleteAccount(userName);
    }

    public void deleteAllAccount() {
        AppDataBase.get().accountDao().delAllAccounts();
    }

    /**
     * Inserts on the calling thread first and only then builds the all-accounts query, so the
     * LiveData it returns is created after the new row is written.
     */
    public LiveData<List<AccountModel>> addAccount(String userName, String carName, String token, String phone) {
        AccountModel newAccount = new AccountModel(userName, carName, token, phone);
        AppDataBase.get().accountDao().insert(newAccount);
        return getAllAccounts();
    }

    public LiveData<AccountModel> getAccountByUserName(String userName) {
        return AppDataBase.get().accountDao().getAccountByUserName(userName);
    }

    public void updateAccount(AccountModel account) {
        App.self().excuteActionOnThread(App.ExecutorType.WORKER, () -> AppDataBase.get().accountDao().updateAccount(account));
    }
}
