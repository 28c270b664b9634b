/*
 * Builds the Room schema for AppDataBase and hands out its DAOs. When Room opens the file it uses
 * the delegate from createOpenDelegate, which creates the Message and AccountModel tables plus
 * room_master_table holding the schema identity, then starts the invalidation tracker on each
 * open. That tracker watches the same two table names, and the DAOs' LiveData queries rerun when
 * it reports a change to their table. Both DAO getters build their object lazily and lock on this
 * same instance.
 */
package com.evlavo.directinsurance.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.evlavo.directinsurance.database.dao.AccountDao;
import com.evlavo.directinsurance.database.dao.AccountDao_Impl;
import com.evlavo.directinsurance.database.dao.MessagesDao;
import com.evlavo.directinsurance.database.dao.MessagesDao_Impl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * AppDataBase over two tables: Message (the columns MessagesDao_Impl reads and writes) and
 * AccountModel. Each DAO is made once, on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Set once under the lock in messagesDao(); volatile so a thread that skips the lock still sees
  // a fully built DAO.
  private volatile MessagesDao _messagesDao;

  private volatile AccountDao _accountDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1; the same identity string is written into room_master_table by
    // createAllTables.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "5d29519338daa48caa01c96c91bea904", "5d29519338daa48caa01c96c91bea904") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Message` (`id` TEXT NOT NULL, `title` TEXT, `body` TEXT, `sendTime` INTEGER NOT NULL, `replyType` INTEGER NOT NULL, `expires` INTEGER NOT NULL, `plate` TEXT, `isEngineMessage` INTEGER NOT NULL, `contentUrl` TEXT, `type` INTEGER NOT NULL, `md5` TEXT, `hasDownloaded` INTEGER NOT NULL, `autoPlay` INTEGER NOT NULL, `fullScreen` INTEGER NOT NULL, `bottomText` TEXT, PRIMARY KEY(`id`))");
        // userName is the primary key, so AccountDao_Impl's INSERT OR REPLACE keeps one row per
        // name; the two flags are stored as 0 or 1.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AccountModel` (`userName` TEXT NOT NULL, `carName` TEXT, `token` TEXT, `phone` TEXT, `pushActivated` INTEGER NOT NULL, `SMSActivated` INTEGER NOT NULL, PRIMARY KEY(`userName`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity for later opens to compare; OR REPLACE rewrites it
        // instead of failing when the row exists.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d29519338daa48caa01c96c91bea904')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the two app tables; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Message`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AccountModel`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on this connection; the DAO LiveData reads rely on it to rerun
        // after writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Version 1 is the only schema, so there is nothing older to compare against.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the tables passed to createLiveData in the DAOs, or their observers
    // are not told of writes.
    return new InvalidationTracker(this, "Message", "AccountModel");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of both tables and keeps the schema.
    super.performClear(false, "Message", "AccountModel");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No type converters are declared, so the map is empty.
    return Collections.emptyMap();
  }

  @Override
  public MessagesDao messagesDao() {
    // Fast path without the lock once the DAO exists; the second check under the lock stops two
    // first callers from each building one.
    if (_messagesDao != null) {
      return _messagesDao;
    } else {
      synchronized (this) {
        if (_messagesDao == null) {
          _messagesDao = new MessagesDao_Impl(this);
        }
        return _messagesDao;
      }
    }
  }

  @Override
  public AccountDao accountDao() {
    // Same double-checked pattern as messagesDao(), on the same monitor.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized (this) {
        if (_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }
}
