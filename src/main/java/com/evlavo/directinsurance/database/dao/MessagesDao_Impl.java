/*
 * Stores, updates, reads and deletes Message rows in an SQLite table managed by Room, mapping each
 * of the fifteen columns to a Message getter on write and a setter on read. Writes go through two
 * statement adapters that the constructor builds once, and each write runs through
 * DBUtil.performBlocking as a write transaction on the calling thread. Reads return LiveData from
 * the database's invalidation tracker, so while observed each query runs again whenever the
 * Message table is written, including by the insert, update and delete methods here. All methods
 * share the one RoomDatabase passed to the constructor.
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

import com.evlavo.directinsurance.network.models.coremodels.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagesDao_Impl implements MessagesDao {
  // Database whose connections run every statement here and whose invalidation tracker drives the
  // LiveData queries.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement for a Message; it is created once and reused
  // for every insert call.
  private final EntityInsertAdapter<Message> __insertAdapterOfMessage;

  // Builds and binds the UPDATE statement that rewrites all columns of a row found by its id.
  private final EntityDeleteOrUpdateAdapter<Message> __updateAdapterOfMessage;

  // Only builds the two adapters; no database work happens until a method is called.
  public MessagesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMessage = new EntityInsertAdapter<Message>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes on a unique constraint, such as a second message
        // with an existing id, is deleted and replaced instead of failing the insert. The fifteen
        // placeholders are bound by position in bind, so the column order here and the index order
        // there must change together.
        return "INSERT OR REPLACE INTO `Message` (`id`,`title`,`body`,`sendTime`,`replyType`,`expires`,`plate`,`isEngineMessage`,`contentUrl`,`type`,`md5`,`hasDownloaded`,`autoPlay`,`fullScreen`,`bottomText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Message entity) {
        // Nullable text fields bind SQL NULL when the getter returns null, while primitive fields
        // bind directly.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getBody() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getBody());
        }
        // sendTime, replyType and expires are primitives, so they bind as integers with no null
        // case.
        statement.bindLong(4, entity.getSendTime());
        statement.bindLong(5, entity.getReplyType());
        statement.bindLong(6, entity.getExpires());
        if (entity.getPlate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPlate());
        }
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        final int _tmp = entity.isEngineMessage() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getContentUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getContentUrl());
        }
        statement.bindLong(10, entity.getType());
        if (entity.getMd5() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getMd5());
        }
        final int _tmp_1 = entity.getHasDownloaded() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        final int _tmp_2 = entity.getAutoPlay() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        final int _tmp_3 = entity.getFullScreen() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        if (entity.getBottomText() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getBottomText());
        }
      }
    };
    this.__updateAdapterOfMessage = new EntityDeleteOrUpdateAdapter<Message>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail and undo this statement rather than replace
        // another row. The sixteenth placeholder is the WHERE id, so the row is found by the id
        // held in the entity; if that id matches no row, nothing changes.
        return "UPDATE OR ABORT `Message` SET `id` = ?,`title` = ?,`body` = ?,`sendTime` = ?,`replyType` = ?,`expires` = ?,`plate` = ?,`isEngineMessage` = ?,`contentUrl` = ?,`type` = ?,`md5` = ?,`hasDownloaded` = ?,`autoPlay` = ?,`fullScreen` = ?,`bottomText` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Message entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getBody() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getBody());
        }
        statement.bindLong(4, entity.getSendTime());
        statement.bindLong(5, entity.getReplyType());
        statement.bindLong(6, entity.getExpires());
        if (entity.getPlate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPlate());
        }
        final int _tmp = entity.isEngineMessage() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getContentUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getContentUrl());
        }
        statement.bindLong(10, entity.getType());
        if (entity.getMd5() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getMd5());
        }
        final int _tmp_1 = entity.getHasDownloaded() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        final int _tmp_2 = entity.getAutoPlay() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        final int _tmp_3 = entity.getFullScreen() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        if (entity.getBottomText() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getBottomText());
        }
        // Binds the id a second time for the WHERE clause; with a null id the clause becomes id =
        // NULL, which matches no row.
        if (entity.getId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(@NonNull final List<Message> messages) {
    // Calling getClass on the list throws NullPointerException right away when messages is null,
    // before any database work.
    messages.getClass();
    // The flags mean not read-only and run in a transaction, so the whole batch commits together
    // and an exception part way through rolls back every row of the list.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Binds and runs the insert once per element in list order; when two elements share an id,
      // the later one replaces the earlier under OR REPLACE.
      __insertAdapterOfMessage.insert(_connection, messages);
      return null;
    });
  }

  @Override
  public void updateMessage(@NonNull final Message... message) {
    // Same early null check as insert, here on the varargs array.
    message.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the update for each message in turn; the count of changed rows that handleMultiple
      // returns is dropped, so a message whose id is absent is passed over without error.
      __updateAdapterOfMessage.handleMultiple(_connection, message);
      return null;
    });
  }

  @Override
  @NonNull
  public LiveData<List<Message>> getMessagesForPlate(@NonNull final String plate) {
    // Newest first: a message with sendTime 200 comes before one with 100. Rows with equal
    // sendTime have no set order between them.
    final String _sql = "SELECT * FROM Message WHERE plate = ? ORDER BY sendTime DESC";
    // The table name list tells the tracker which writes invalidate this result, and false means
    // the query runs outside a transaction. Each rerun builds a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Message"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // plate is declared NonNull, but a null still binds SQL NULL, and plate = NULL matches no
        // row, so the result would be an empty list.
        if (plate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, plate);
        }
        // Column positions are looked up by name once per run instead of being assumed, so the
        // mapping does not depend on the column order of SELECT *; a missing column throws before
        // any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfSendTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sendTime");
        final int _columnIndexOfReplyType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replyType");
        final int _columnIndexOfExpires = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expires");
        final int _columnIndexOfPlate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plate");
        final int _columnIndexOfIsEngineMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEngineMessage");
        final int _columnIndexOfContentUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUrl");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfMd5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "md5");
        final int _columnIndexOfHasDownloaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasDownloaded");
        final int _columnIndexOfAutoPlay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autoPlay");
        final int _columnIndexOfFullScreen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullScreen");
        final int _columnIndexOfBottomText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bottomText");
        final List<Message> _result = new ArrayList<Message>();
        // step advances to the next row and returns false after the last one; with no match the
        // list stays empty rather than null.
        while (_stmt.step()) {
          // A new Message is made for each row and filled through setters, so Message needs a
          // no-argument constructor and a setter for every column.
          final Message _item;
          _item = new Message();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpBody;
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody);
          }
          _item.setBody(_tmpBody);
          final long _tmpSendTime;
          _tmpSendTime = _stmt.getLong(_columnIndexOfSendTime);
          _item.setSendTime(_tmpSendTime);
          final int _tmpReplyType;
          // The stored long is narrowed to int, keeping its low 32 bits.
          _tmpReplyType = (int) (_stmt.getLong(_columnIndexOfReplyType));
          _item.setReplyType(_tmpReplyType);
          final long _tmpExpires;
          _tmpExpires = _stmt.getLong(_columnIndexOfExpires);
          _item.setExpires(_tmpExpires);
          final String _tmpPlate;
          if (_stmt.isNull(_columnIndexOfPlate)) {
            _tmpPlate = null;
          } else {
            _tmpPlate = _stmt.getText(_columnIndexOfPlate);
          }
          _item.setPlate(_tmpPlate);
          final boolean _tmpIsEngineMessage;
          final int _tmp;
          // Any nonzero stored value reads as true, for example 2 gives true and 0 gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsEngineMessage));
          _tmpIsEngineMessage = _tmp != 0;
          _item.setEngineMessage(_tmpIsEngineMessage);
          final String _tmpContentUrl;
          if (_stmt.isNull(_columnIndexOfContentUrl)) {
            _tmpContentUrl = null;
          } else {
            _tmpContentUrl = _stmt.getText(_columnIndexOfContentUrl);
          }
          _item.setContentUrl(_tmpContentUrl);
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          _item.setType(_tmpType);
          final String _tmpMd5;
          if (_stmt.isNull(_columnIndexOfMd5)) {
            _tmpMd5 = null;
          } else {
            _tmpMd5 = _stmt.getText(_columnIndexOfMd5);
          }
          _item.setMd5(_tmpMd5);
          final boolean _tmpHasDownloaded;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfHasDownloaded));
          _tmpHasDownloaded = _tmp_1 != 0;
          _item.setHasDownloaded(_tmpHasDownloaded);
          final boolean _tmpAutoPlay;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfAutoPlay));
          _tmpAutoPlay = _tmp_2 != 0;
          _item.setAutoPlay(_tmpAutoPlay);
          final boolean _tmpFullScreen;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfFullScreen));
          _tmpFullScreen = _tmp_3 != 0;
          _item.setFullScreen(_tmpFullScreen);
          final String _tmpBottomText;
          if (_stmt.isNull(_columnIndexOfBottomText)) {
            _tmpBottomText = null;
          } else {
            _tmpBottomText = _stmt.getText(_columnIndexOfBottomText);
          }
          _item.setBottomText(_tmpBottomText);
          _result.add(_item);
        }
        // This list is the value the LiveData delivers to observers after this run.
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a getter throws.
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public LiveData<List<Message>> getAllMessages() {
    // Same mapping as getMessagesForPlate without the plate filter, so it holds every stored
    // message, expired ones included until deleteExpiredMessages removes them.
    final String _sql = "SELECT * FROM Message ORDER BY sendTime DESC";
    return __db.getInvalidationTracker().createLiveData(new String[] {"Message"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfSendTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sendTime");
        final int _columnIndexOfReplyType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replyType");
        final int _columnIndexOfExpires = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expires");
        final int _columnIndexOfPlate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plate");
        final int _columnIndexOfIsEngineMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEngineMessage");
        final int _columnIndexOfContentUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUrl");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfMd5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "md5");
        final int _columnIndexOfHasDownloaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasDownloaded");
        final int _columnIndexOfAutoPlay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autoPlay");
        final int _columnIndexOfFullScreen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullScreen");
        final int _columnIndexOfBottomText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bottomText");
        final List<Message> _result = new ArrayList<Message>();
        while (_stmt.step()) {
          final Message _item;
          _item = new Message();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpBody;
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody);
          }
          _item.setBody(_tmpBody);
          final long _tmpSendTime;
          _tmpSendTime = _stmt.getLong(_columnIndexOfSendTime);
          _item.setSendTime(_tmpSendTime);
          final int _tmpReplyType;
          _tmpReplyType = (int) (_stmt.getLong(_columnIndexOfReplyType));
          _item.setReplyType(_tmpReplyType);
          final long _tmpExpires;
          _tmpExpires = _stmt.getLong(_columnIndexOfExpires);
          _item.setExpires(_tmpExpires);
          final String _tmpPlate;
          if (_stmt.isNull(_columnIndexOfPlate)) {
            _tmpPlate = null;
          } else {
            _tmpPlate = _stmt.getText(_columnIndexOfPlate);
          }
          _item.setPlate(_tmpPlate);
          final boolean _tmpIsEngineMessage;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsEngineMessage));
          _tmpIsEngineMessage = _tmp != 0;
          _item.setEngineMessage(_tmpIsEngineMessage);
          final String _tmpContentUrl;
          if (_stmt.isNull(_columnIndexOfContentUrl)) {
            _tmpContentUrl = null;
          } else {
            _tmpContentUrl = _stmt.getText(_columnIndexOfContentUrl);
          }
          _item.setContentUrl(_tmpContentUrl);
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          _item.setType(_tmpType);
          final String _tmpMd5;
          if (_stmt.isNull(_columnIndexOfMd5)) {
            _tmpMd5 = null;
          } else {
            _tmpMd5 = _stmt.getText(_columnIndexOfMd5);
          }
          _item.setMd5(_tmpMd5);
          final boolean _tmpHasDownloaded;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfHasDownloaded));
          _tmpHasDownloaded = _tmp_1 != 0;
          _item.setHasDownloaded(_tmpHasDownloaded);
          final boolean _tmpAutoPlay;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfAutoPlay));
          _tmpAutoPlay = _tmp_2 != 0;
          _item.setAutoPlay(_tmpAutoPlay);
          final boolean _tmpFullScreen;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfFullScreen));
          _tmpFullScreen = _tmp_3 != 0;
          _item.setFullScreen(_tmpFullScreen);
          final String _tmpBottomText;
          if (_stmt.isNull(_columnIndexOfBottomText)) {
            _tmpBottomText = null;
          } else {
            _tmpBottomText = _stmt.getText(_columnIndexOfBottomText);
          }
          _item.setBottomText(_tmpBottomText);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public LiveData<Integer> getMessagesCountForReplyType(@NonNull final String plate,
      final int replyType, final long now) {
    // COUNT(id) counts rows with a non-NULL id among those for the plate and reply type that have
    // not yet expired. The comparison is strict: with now at 1000, a row with expires 1000 is not
    // counted.
    final String _sql = "SELECT COUNT(id) FROM Message WHERE plate=? AND replyType=? AND expires > ?";
    // now is fixed when this LiveData is created, so reruns after table writes still compare
    // against that time; a row does not drop out of the count just because time passes.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Message"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (plate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, plate);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, replyType);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, now);
        final Integer _result;
        // COUNT returns one row even when nothing matches, so an empty match gives 0; the null
        // branches apply only if no row or a NULL value comes back.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        // A null here reaches observers as a null Integer, so callers that unbox it must handle
        // that case.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteMessage(@NonNull final String messageId) {
    // Removes only rows with exactly this id; a null id binds NULL and deletes nothing.
    final String _sql = "DELETE FROM Message WHERE id = ? ";
    // Like the other writes, this blocks the calling thread until the delete commits inside its
    // own transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageId);
        }
        // A single step runs the DELETE; the number of removed rows is not read, so an unknown id
        // is not an error.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteMessagesForPlate(@NonNull final String plate) {
    // Removes every message tied to the plate, whatever its expiry.
    final String _sql = "DELETE FROM Message WHERE plate = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (plate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, plate);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteExpiredMessages(final long now) {
    // The test is strictly less than: with now at 1000, a row with expires 1000 survives this call
    // and is also left out of getMessagesCountForReplyType, which needs expires greater than now.
    // Such rows stay visible to getAllMessages and getMessagesForPlate, which do not filter on
    // expires.
    final String _sql = "DELETE FROM Message WHERE expires < ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // now is bound as an integer, so it must use the same units as the stored expires values
        // for the comparison to hold.
        _stmt.bindLong(_argIndex, now);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
