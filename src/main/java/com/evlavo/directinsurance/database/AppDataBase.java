package com.evlavo.directinsurance.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.database.dao.AccountDao;
import com.evlavo.directinsurance.database.dao.MessagesDao;

/**
 * The app's local database: the accounts the user signed in to and the messages per plate. One
 * instance per process, built on first use from App.self().
 */
public abstract class AppDataBase extends RoomDatabase {

    private static final String DB_NAME = "app_database";
    private static volatile AppDataBase instance;

    public static AppDataBase get() {
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(App.self(), AppDataBase.class, DB_NAME).build();
                }
            }
        }
        return instance;
    }

    public abstract MessagesDao messagesDao();

    public abstract AccountDao accountDao();
}
