/*
 * Maps AccountModel objects to rows of the AccountModel table and back. The constructor builds an
 * insert adapter and an update adapter that share bindAccount for the six column values, and reads
 * go through readAccount, which finds each column by name. Each write runs through
 * DBUtil.performBlocking on the given database, and each read is LiveData from that database's
 * invalidation tracker keyed on AccountModel, so a write here makes open reads run their query
 * again.
 */
package com.evlavo.directinsurance.database.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.evlavo.directinsurance.database.codemodels.AccountModel;

import java.util.ArrayList;
import java.util.List;

/**
 * AccountDao over the AccountModel table. Writes block the caller and run in a transaction. Reads
 * return LiveData that refreshes when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl implements AccountDao {
  // The database every call runs on; its invalidation tracker backs the LiveData reads.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<AccountModel> __insertAdapterOfAccountModel;

  private final EntityDeleteOrUpdateAdapter<AccountModel> __updateAdapterOfAccountModel;

  public AccountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAccountModel = new EntityInsertAdapter<AccountModel>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE keeps one row per user name: a new account with a stored name replaces it.
        return "INSERT OR REPLACE INTO `AccountModel` (`userName`,`carName`,`token`,`phone`,`pushActivated`,`SMSActivated`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final AccountModel entity) {
        bindAccount(statement, entity);
      }
    };
    // Rewrites every column of the row whose userName equals the entity's; when no row has that
    // name nothing changes, and OR ABORT makes a constraint failure abort just this statement.
    this.__updateAdapterOfAccountModel = new EntityDeleteOrUpdateAdapter<AccountModel>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `AccountModel` SET `userName` = ?,`carName` = ?,`token` = ?,`phone` = ?,`pushActivated` = ?,`SMSActivated` = ? WHERE `userName` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final AccountModel entity) {
        bindAccount(statement, entity);
        // Parameter 7 is the WHERE key; it is the same userName bound to parameter 1, so the key
        // itself never changes here.
        statement.bindText(7, entity.getUserName());
      }
    };
  }

  // Binds parameters 1 to 6 in the column order of both queries; booleans become 1 or 0, e.g.
  // pushActivated true and SMSActivated false bind 1 and 0.
  private static void bindAccount(@NonNull final SQLiteStatement statement, final AccountModel entity) {
    statement.bindText(1, entity.getUserName());
    bindNullableText(statement, 2, entity.getCarName());
    bindNullableText(statement, 3, entity.getToken());
    bindNullableText(statement, 4, entity.getPhone());
    statement.bindLong(5, entity.isPushActivated() ? 1 : 0);
    statement.bindLong(6, entity.isSMSActivated() ? 1 : 0);
  }

  // Shared by the adapters and the queries so a null value becomes SQL NULL instead of reaching
  // bindText.
  private static void bindNullableText(@NonNull final SQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindText(index, value);
    }
  }

  @Override
  public void insert(@NonNull final AccountModel account) {
    // Not read-only and wrapped in a transaction; the caller's thread waits until the row is
    // written.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAccountModel.insert(_connection, account);
      return null;
    });
  }

  @Override
  public void updateAccount(@NonNull final AccountModel account) {
    // Same blocking, transactional write as insert, through the update adapter.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfAccountModel.handle(_connection, account);
      return null;
    });
  }

  @Override
  @NonNull
  public LiveData<List<AccountModel>> getAllAccounts() {
    final String _sql = "SELECT * FROM AccountModel";
    // Reruns whenever the AccountModel table changes; an empty table yields an empty list, not
    // null.
    return __db.getInvalidationTracker().createLiveData(new String[] {"AccountModel"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<AccountModel> _result = new ArrayList<AccountModel>();
        while (_stmt.step()) {
          _result.add(readAccount(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits null while no account has that user name.
  @Override
  @NonNull
  public LiveData<AccountModel> getAccountByUserName(@NonNull final String userName) {
    final String _sql = "SELECT * FROM AccountModel WHERE userName = ?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"AccountModel"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Only the first matching row is read; userName is the key, so there is at most one.
        bindNullableText(_stmt, 1, userName);
        return _stmt.step() ? readAccount(_stmt) : null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Columns are found by name, so the column order of SELECT * does not matter; a missing column
  // throws instead of reading a wrong value.
  private static AccountModel readAccount(@NonNull final SQLiteStatement _stmt) {
    final AccountModel _item = new AccountModel(
        readNullableText(_stmt, SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName")),
        readNullableText(_stmt, SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "carName")),
        readNullableText(_stmt, SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token")),
        readNullableText(_stmt, SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone")));
    // A stored 0 reads false; any nonzero value reads true.
    _item.setPushActivated(_stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pushActivated")) != 0);
    _item.setSMSActivated(_stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SMSActivated")) != 0);
    return _item;
  }

  private static String readNullableText(@NonNull final SQLiteStatement _stmt, final int index) {
    return _stmt.isNull(index) ? null : _stmt.getText(index);
  }

  @Override
  public void deleteAccount(@NonNull final String userName) {
    final String _sql = "DELETE FROM AccountModel WHERE userName = ?";
    // Removes the row with this user name; a name with no row changes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        bindNullableText(_stmt, 1, userName);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void delAllAccounts() {
    final String _sql = "DELETE FROM AccountModel";
    // Empties the table; observers of getAllAccounts then get an empty list.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }
}
