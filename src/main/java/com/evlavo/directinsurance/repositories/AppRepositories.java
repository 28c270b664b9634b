/*
 * Builds exactly one instance of each of the seven repositories in the constructor, and the
 * getters keep handing back those same instances. Callers of one AppRepositories therefore share
 * repository state, such as the push token held by PushRepo and the users list cached in
 * UsersRepo. Every repository except AccountRepo gets the same Api object; AccountRepo works
 * through the local database instead.
 */
package com.evlavo.directinsurance.repositories;

import com.evlavo.directinsurance.network.Api;

public class AppRepositories {

    private final ActivationRepo activationRepo;
    private final UsersRepo usersRepo;
    private final BillingRepo billingRepo;
    private final PushRepo pushRepo;
    private final AccountRepo accountRepo;
    private final SafetyRepo safetyRepo;
    private final MessagesRepo messagesRepo;

    public AppRepositories(Api api) {
        activationRepo = new ActivationRepo(api);
        accountRepo = new AccountRepo();
        usersRepo = new UsersRepo(api);
        safetyRepo = new SafetyRepo(api);
        billingRepo = new BillingRepo(api);
        pushRepo = new PushRepo(api);
        messagesRepo = new MessagesRepo(api);
    }

    public ActivationRepo getActivationRepo() {
        return activationRepo;
    }

    public UsersRepo getUsersRepo() {
        return usersRepo;
    }

    public BillingRepo getBillingRepo() {
        return billingRepo;
    }

    public PushRepo getPushRepo() {
        return pushRepo;
    }

    public AccountRepo getAccountRepo() {
        return accountRepo;
    }

    public SafetyRepo getSafetyRepo() {
        return safetyRepo;
    }

    public MessagesRepo getMessagesRepo() {
        return messagesRepo;
    }
}
