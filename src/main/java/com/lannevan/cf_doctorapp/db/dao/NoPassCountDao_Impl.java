/*
 * Persists NoPassNumber rows, each with a session id, a prescribe id string and an int count under
 * an int id, on the Room database handed to the constructor. Insert, delete and update each reuse
 * an entity adapter built once in the constructor, and the two bulk deletes reuse shared
 * statements. Every write runs inside its own transaction that commits only when no exception
 * escapes. Reads bind into a pooled RoomSQLiteQuery, build each object from three columns, attach
 * the id with setId, then close the cursor and release the query in finally.
 */
package com.lannevan.cf_doctorapp.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannevan.cf_doctorapp.db.bean.NoPassNumber;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NoPassCountDao_Impl implements NoPassCountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNoPassNumber;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNoPassNumber;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNoPassNumber;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoPassNumber;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInquiryNoPassNumberBySessionId;

  public NoPassCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoPassNumber = new EntityInsertionAdapter<NoPassNumber>(__db) {
      @Override
      public String createQuery() {
        // A bean with id 0 is inserted with NULL so SQLite picks the key, e.g. id 0 becomes the
        // next rowid while id 12 stays 12; OR ABORT throws on a clashing id and the whole batch
        // rolls back.
        return "INSERT OR ABORT INTO `NoPassNumber`(`id`,`SessionId`,`prescribeId`,`noPassNumber`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoPassNumber value) {
        // Both string fields may be null and are bound with bindNull in that case; positions must
        // line up with the column list in createQuery.
        stmt.bindLong(1, value.getId());
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        if (value.getPrescribeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrescribeId());
        }
        stmt.bindLong(4, value.getNoPassNumber());
      }
    };
    this.__deletionAdapterOfNoPassNumber = new EntityDeletionOrUpdateAdapter<NoPassNumber>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row is removed; a bean whose id is absent removes nothing.
        return "DELETE FROM `NoPassNumber` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoPassNumber value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNoPassNumber = new EntityDeletionOrUpdateAdapter<NoPassNumber>(__db) {
      @Override
      public String createQuery() {
        // Id appears in both SET and WHERE, bound from the same getter, so an update rewrites the
        // other three columns and leaves the key unchanged.
        return "UPDATE OR ABORT `NoPassNumber` SET `id` = ?,`SessionId` = ?,`prescribeId` = ?,`noPassNumber` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoPassNumber value) {
        stmt.bindLong(1, value.getId());
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        if (value.getPrescribeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrescribeId());
        }
        stmt.bindLong(4, value.getNoPassNumber());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllNoPassNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM NoPassNumber";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInquiryNoPassNumberBySessionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM NoPassNumber where sessionId =? ";
        return _query;
      }
    };
  }

  @Override
  public void insertNoPassNumber(NoPassNumber... noPassNumber) {
    __db.beginTransaction();
    try {
      // One transaction covers the whole array, so either all beans are stored or, on any failure,
      // none are.
      __insertionAdapterOfNoPassNumber.insert(noPassNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNoPassNumber(NoPassNumber... noPassNumber) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once for each bean in the array within the surrounding
      // transaction.
      __deletionAdapterOfNoPassNumber.handleMultiple(noPassNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updataNoPassNumber(NoPassNumber... noPassNumber) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNoPassNumber.handleMultiple(noPassNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllNoPassNumber() {
    // Acquire before the transaction and release in finally after endTransaction, so the statement
    // returns to the pool whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoPassNumber.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNoPassNumber.release(_stmt);
    }
  }

  @Override
  public void deleteInquiryNoPassNumberBySessionId(String sessionId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInquiryNoPassNumberBySessionId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Passing null binds SQL NULL, and "sessionId = NULL" is never true, so nothing is deleted.
      if (sessionId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sessionId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInquiryNoPassNumberBySessionId.release(_stmt);
    }
  }

  @Override
  public List<NoPassNumber> getAllNoPassNumber() {
    // Sorting is by session id descending; lowercase sessionId still names the SessionId column
    // since SQLite ignores identifier case.
    final String _sql = "SELECT * FROM NoPassNumber ORDER BY sessionId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("SessionId");
      final int _cursorIndexOfPrescribeId = _cursor.getColumnIndexOrThrow("prescribeId");
      final int _cursorIndexOfNoPassNumber = _cursor.getColumnIndexOrThrow("noPassNumber");
      // The list is sized to the row count up front; no rows yields an empty list rather than
      // null.
      final List<NoPassNumber> _result = new ArrayList<NoPassNumber>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoPassNumber _item;
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final String _tmpPrescribeId;
        _tmpPrescribeId = _cursor.getString(_cursorIndexOfPrescribeId);
        final int _tmpNoPassNumber;
        _tmpNoPassNumber = _cursor.getInt(_cursorIndexOfNoPassNumber);
        _item = new NoPassNumber(_tmpSessionId,_tmpPrescribeId,_tmpNoPassNumber);
        // The constructor has no id parameter, so the key is applied afterwards.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NoPassNumber getInquiryNoPassNumber(String sessionId) {
    final String _sql = "SELECT * FROM NoPassNumber where sessionId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("SessionId");
      final int _cursorIndexOfPrescribeId = _cursor.getColumnIndexOrThrow("prescribeId");
      final int _cursorIndexOfNoPassNumber = _cursor.getColumnIndexOrThrow("noPassNumber");
      final NoPassNumber _result;
      // moveToFirst reads at most one row; when nothing matches the method returns null, and extra
      // matches are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final String _tmpPrescribeId;
        _tmpPrescribeId = _cursor.getString(_cursorIndexOfPrescribeId);
        final int _tmpNoPassNumber;
        _tmpNoPassNumber = _cursor.getInt(_cursorIndexOfNoPassNumber);
        _result = new NoPassNumber(_tmpSessionId,_tmpPrescribeId,_tmpNoPassNumber);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
