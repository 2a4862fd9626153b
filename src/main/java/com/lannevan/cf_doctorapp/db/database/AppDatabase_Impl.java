/*
 * Concrete AppDatabase that Room instantiates: it supplies the SQLite open helper, schema creation
 * and checks, table-change tracking, bulk clearing and lazily built DAOs. createOpenHelper wraps a
 * RoomOpenHelper delegate around the configured helper factory. Opening the file therefore creates
 * the five tables on first use, validates them after a migration and then wires the open database
 * into the invalidation tracker. The table names in createInvalidationTracker, the CREATE
 * statements and the column maps in validateMigration describe the same schema and must change
 * together. Each DAO accessor builds its implementation at most once per database object and
 * returns it on later calls.
 */
package com.lannevan.cf_doctorapp.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lannevan.cf_doctorapp.db.dao.ChatGroupDao;
import com.lannevan.cf_doctorapp.db.dao.ChatGroupDao_Impl;
import com.lannevan.cf_doctorapp.db.dao.ChatUserRelativeGroupDao;
import com.lannevan.cf_doctorapp.db.dao.ChatUserRelativeGroupDao_Impl;
import com.lannevan.cf_doctorapp.db.dao.NoPassCountDao;
import com.lannevan.cf_doctorapp.db.dao.NoPassCountDao_Impl;
import com.lannevan.cf_doctorapp.db.dao.NotifyHistoryDao;
import com.lannevan.cf_doctorapp.db.dao.NotifyHistoryDao_Impl;
import com.lannevan.cf_doctorapp.db.dao.UserMemberDao;
import com.lannevan.cf_doctorapp.db.dao.UserMemberDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances, null until first requested. They are volatile so that a DAO published
   * inside the synchronized block is seen fully built by threads that read it without locking.
   */
  private volatile ChatGroupDao _chatGroupDao;

  private volatile UserMemberDao _userMemberDao;

  private volatile ChatUserRelativeGroupDao _chatUserRelativeGroupDao;

  private volatile NoPassCountDao _noPassCountDao;

  private volatile NotifyHistoryDao _notifyHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 1, which must match the version in the @Database
    // annotation. RoomOpenHelper compares the two hash strings passed at the end with the hash
    // stored in the file, to detect a schema that no longer matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, and IF NOT EXISTS keeps it harmless for a
        // table that is already there. Columns declared NOT NULL here, every id and groupKeepTime,
        // must also be flagged notNull true in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatGroupBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` TEXT, `groupName` TEXT, `groupNumber` TEXT, `groupKeepTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserMemberBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `userName` TEXT, `userNickname` TEXT, `userUrl` TEXT, `platForm` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserRelativeGroupBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `groupId` TEXT, `userPreName` TEXT, `type` TEXT, `isShow` TEXT, `isTeamShow` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NoPassNumber` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SessionId` TEXT, `prescribeId` TEXT, `noPassNumber` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotifyHistoryBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notifyStr` TEXT)");
        // The master table records the schema identity hash in a fixed row so that the next open
        // can compare it. INSERT OR REPLACE overwrites any earlier value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b7fb630c05ea9339ebd079f5d5de1bf3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the five entity tables but leaves room_master_table in place. RoomOpenHelper calls
        // this before createAllTables when a destructive fallback rebuilds the schema.
        _db.execSQL("DROP TABLE IF EXISTS `ChatGroupBean`");
        _db.execSQL("DROP TABLE IF EXISTS `UserMemberBean`");
        _db.execSQL("DROP TABLE IF EXISTS `UserRelativeGroupBean`");
        _db.execSQL("DROP TABLE IF EXISTS `NoPassNumber`");
        _db.execSQL("DROP TABLE IF EXISTS `NotifyHistoryBean`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Passes the first-creation event to any callbacks registered on the builder, in
        // registration order. mCallbacks is null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database for RoomDatabase's own use and starts change tracking on it,
        // both before the builder callbacks see the open event.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Runs after migrations. For each table it builds the expected columns, reads the actual
        // layout with TableInfo.read and throws at the first table that differs, printing both
        // layouts. In each Column the boolean is notNull, and the last number is the column's
        // primary-key position: 1 for id, 0 for the rest.
        final HashMap<String, TableInfo.Column> _columnsChatGroupBean = new HashMap<String, TableInfo.Column>(5);
        _columnsChatGroupBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsChatGroupBean.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0));
        _columnsChatGroupBean.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
        _columnsChatGroupBean.put("groupNumber", new TableInfo.Column("groupNumber", "TEXT", false, 0));
        _columnsChatGroupBean.put("groupKeepTime", new TableInfo.Column("groupKeepTime", "INTEGER", true, 0));
        // Empty sets mean the schema declares no foreign keys or indices for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatGroupBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatGroupBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatGroupBean = new TableInfo("ChatGroupBean", _columnsChatGroupBean, _foreignKeysChatGroupBean, _indicesChatGroupBean);
        final TableInfo _existingChatGroupBean = TableInfo.read(_db, "ChatGroupBean");
        if (! _infoChatGroupBean.equals(_existingChatGroupBean)) {
          throw new IllegalStateException("Migration didn't properly handle ChatGroupBean(com.lannevan.cf_doctorapp.db.bean.ChatGroupBean).\n"
                  + " Expected:\n" + _infoChatGroupBean + "\n"
                  + " Found:\n" + _existingChatGroupBean);
        }
        // UserMemberBean expects six columns, all nullable TEXT except the id key.
        final HashMap<String, TableInfo.Column> _columnsUserMemberBean = new HashMap<String, TableInfo.Column>(6);
        _columnsUserMemberBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserMemberBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsUserMemberBean.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsUserMemberBean.put("userNickname", new TableInfo.Column("userNickname", "TEXT", false, 0));
        _columnsUserMemberBean.put("userUrl", new TableInfo.Column("userUrl", "TEXT", false, 0));
        _columnsUserMemberBean.put("platForm", new TableInfo.Column("platForm", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMemberBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserMemberBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserMemberBean = new TableInfo("UserMemberBean", _columnsUserMemberBean, _foreignKeysUserMemberBean, _indicesUserMemberBean);
        final TableInfo _existingUserMemberBean = TableInfo.read(_db, "UserMemberBean");
        if (! _infoUserMemberBean.equals(_existingUserMemberBean)) {
          throw new IllegalStateException("Migration didn't properly handle UserMemberBean(com.lannevan.cf_doctorapp.db.bean.UserMemberBean).\n"
                  + " Expected:\n" + _infoUserMemberBean + "\n"
                  + " Found:\n" + _existingUserMemberBean);
        }
        // UserRelativeGroupBean expects seven columns, with the flag-like isShow and isTeamShow
        // stored as nullable TEXT, not INTEGER.
        final HashMap<String, TableInfo.Column> _columnsUserRelativeGroupBean = new HashMap<String, TableInfo.Column>(7);
        _columnsUserRelativeGroupBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserRelativeGroupBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsUserRelativeGroupBean.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0));
        _columnsUserRelativeGroupBean.put("userPreName", new TableInfo.Column("userPreName", "TEXT", false, 0));
        _columnsUserRelativeGroupBean.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsUserRelativeGroupBean.put("isShow", new TableInfo.Column("isShow", "TEXT", false, 0));
        _columnsUserRelativeGroupBean.put("isTeamShow", new TableInfo.Column("isTeamShow", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserRelativeGroupBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserRelativeGroupBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserRelativeGroupBean = new TableInfo("UserRelativeGroupBean", _columnsUserRelativeGroupBean, _foreignKeysUserRelativeGroupBean, _indicesUserRelativeGroupBean);
        final TableInfo _existingUserRelativeGroupBean = TableInfo.read(_db, "UserRelativeGroupBean");
        if (! _infoUserRelativeGroupBean.equals(_existingUserRelativeGroupBean)) {
          throw new IllegalStateException("Migration didn't properly handle UserRelativeGroupBean(com.lannevan.cf_doctorapp.db.bean.UserRelativeGroupBean).\n"
                  + " Expected:\n" + _infoUserRelativeGroupBean + "\n"
                  + " Found:\n" + _existingUserRelativeGroupBean);
        }
        // noPassNumber is the only NOT NULL column besides id in this table, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsNoPassNumber = new HashMap<String, TableInfo.Column>(4);
        _columnsNoPassNumber.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNoPassNumber.put("SessionId", new TableInfo.Column("SessionId", "TEXT", false, 0));
        _columnsNoPassNumber.put("prescribeId", new TableInfo.Column("prescribeId", "TEXT", false, 0));
        _columnsNoPassNumber.put("noPassNumber", new TableInfo.Column("noPassNumber", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoPassNumber = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoPassNumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoPassNumber = new TableInfo("NoPassNumber", _columnsNoPassNumber, _foreignKeysNoPassNumber, _indicesNoPassNumber);
        final TableInfo _existingNoPassNumber = TableInfo.read(_db, "NoPassNumber");
        if (! _infoNoPassNumber.equals(_existingNoPassNumber)) {
          throw new IllegalStateException("Migration didn't properly handle NoPassNumber(com.lannevan.cf_doctorapp.db.bean.NoPassNumber).\n"
                  + " Expected:\n" + _infoNoPassNumber + "\n"
                  + " Found:\n" + _existingNoPassNumber);
        }
        final HashMap<String, TableInfo.Column> _columnsNotifyHistoryBean = new HashMap<String, TableInfo.Column>(2);
        _columnsNotifyHistoryBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotifyHistoryBean.put("notifyStr", new TableInfo.Column("notifyStr", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifyHistoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifyHistoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifyHistoryBean = new TableInfo("NotifyHistoryBean", _columnsNotifyHistoryBean, _foreignKeysNotifyHistoryBean, _indicesNotifyHistoryBean);
        final TableInfo _existingNotifyHistoryBean = TableInfo.read(_db, "NotifyHistoryBean");
        if (! _infoNotifyHistoryBean.equals(_existingNotifyHistoryBean)) {
          throw new IllegalStateException("Migration didn't properly handle NotifyHistoryBean(com.lannevan.cf_doctorapp.db.bean.NotifyHistoryBean).\n"
                  + " Expected:\n" + _infoNotifyHistoryBean + "\n"
                  + " Found:\n" + _existingNotifyHistoryBean);
        }
      }
    }, "b7fb630c05ea9339ebd079f5d5de1bf3", "596e4706032c9a22ede566900a81bc1a");
    // The file name from the configuration and the RoomOpenHelper callback go into a helper made
    // by the configuration's factory. Create, upgrade and open events from that helper therefore
    // reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists every table whose writes the tracker reports to observers. A table missing here would
    // not notify queries that read from it.
    return new InvalidationTracker(this, "ChatGroupBean","UserMemberBean","UserRelativeGroupBean","NoPassNumber","NotifyHistoryBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs run in one transaction, so if one statement throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every table.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ChatGroupBean`");
      _db.execSQL("DELETE FROM `UserMemberBean`");
      _db.execSQL("DELETE FROM `UserRelativeGroupBean`");
      _db.execSQL("DELETE FROM `NoPassNumber`");
      _db.execSQL("DELETE FROM `NotifyHistoryBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the main file.
      // VACUUM then shrinks the file after the deletes, and it runs only when no outer transaction
      // is still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The unlocked read serves the usual case, and the second null
   * test inside the lock stops two first callers from each building a ChatGroupDao_Impl. The
   * accessors below repeat this pattern.
   */
  @Override
  public ChatGroupDao ChatGroupBeanDao() {
    if (_chatGroupDao != null) {
      return _chatGroupDao;
    } else {
      synchronized(this) {
        if(_chatGroupDao == null) {
          _chatGroupDao = new ChatGroupDao_Impl(this);
        }
        return _chatGroupDao;
      }
    }
  }

  @Override
  public UserMemberDao UserMemberBeanDao() {
    if (_userMemberDao != null) {
      return _userMemberDao;
    } else {
      synchronized(this) {
        if(_userMemberDao == null) {
          _userMemberDao = new UserMemberDao_Impl(this);
        }
        return _userMemberDao;
      }
    }
  }

  @Override
  public ChatUserRelativeGroupDao UserRelativeGroupBeanDao() {
    if (_chatUserRelativeGroupDao != null) {
      return _chatUserRelativeGroupDao;
    } else {
      synchronized(this) {
        if(_chatUserRelativeGroupDao == null) {
          _chatUserRelativeGroupDao = new ChatUserRelativeGroupDao_Impl(this);
        }
        return _chatUserRelativeGroupDao;
      }
    }
  }

  @Override
  public NoPassCountDao getNoPassCountDao() {
    if (_noPassCountDao != null) {
      return _noPassCountDao;
    } else {
      synchronized(this) {
        if(_noPassCountDao == null) {
          _noPassCountDao = new NoPassCountDao_Impl(this);
        }
        return _noPassCountDao;
      }
    }
  }

  /**
   * Locks on this database object like the other accessors, so all five DAOs share one monitor
   * during first creation.
   */
  @Override
  public NotifyHistoryDao getNotifyHistoryDao() {
    if (_notifyHistoryDao != null) {
      return _notifyHistoryDao;
    } else {
      synchronized(this) {
        if(_notifyHistoryDao == null) {
          _notifyHistoryDao = new NotifyHistoryDao_Impl(this);
        }
        return _notifyHistoryDao;
      }
    }
  }
}
