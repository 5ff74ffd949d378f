/*
 * Sets up the Room database with a single consumptionPlan table and hands out its data-access
 * object. createOpenHelper builds a RoomOpenHelper delegate for schema version 5 that creates,
 * drops and checks the table and passes create, open and destructive-migration events to
 * registered callbacks, then hands that helper to the configured SQLite helper factory.
 * createInvalidationTracker watches that one table so observers learn of changes. clearAllTables
 * empties the table inside a transaction and then compacts the file. planDao builds one
 * ConsumptionPlanDaoImpl on first use and returns that same instance on every later call.
 */
package com.orange.omnis.universe.care.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.plan.store.ConsumptionPlanDao;
import app.plan.store.ConsumptionPlanDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CareDatabase_Impl extends CareDatabase {

  public volatile ConsumptionPlanDao consumptionPlanDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 5 is the schema version. The hash strings passed after the delegate are compared with the
    // one stored in room_master_table, and the first is the same value createAllTables writes, so
    // changing only one of them makes the identity check fail when the file is opened.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key is the pair (id, userId), so one id can appear once per user; label is the only
        // column that may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `consumptionPlan` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `label` TEXT, `invoices` TEXT NOT NULL, `balanceGroupsByBalanceName` TEXT NOT NULL, PRIMARY KEY(`id`, `userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 with OR REPLACE keeps a single hash row however often table creation
        // runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5dce4ea163d8b6c15a5c0076a545f3d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `consumptionPlan`");
        // mCallbacks is null when no callbacks were registered; callbacks hear of the destructive
        // migration only after the table has been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised, and callbacks run last,
        // so they get a database whose change tracking is already set up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are dropped before any migration step runs; this schema
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsConsumptionPlan = new HashMap<String, TableInfo.Column>(5);
        // The arguments after the type are the not-null flag, the primary-key position (1 for id,
        // 2 for userId, 0 for columns outside the key), the default value and the creation source.
        _columnsConsumptionPlan.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsConsumptionPlan.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, 1));
        _columnsConsumptionPlan.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsConsumptionPlan.put("invoices", new TableInfo.Column("invoices", "TEXT", true, 0, null, 1));
        _columnsConsumptionPlan.put("balanceGroupsByBalanceName", new TableInfo.Column("balanceGroupsByBalanceName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsumptionPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsumptionPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsumptionPlan = new TableInfo("consumptionPlan", _columnsConsumptionPlan, _foreignKeysConsumptionPlan, _indicesConsumptionPlan);
        // TableInfo.read builds the found schema from the open database; a differing column type,
        // nullability or key position makes equals fail.
        final TableInfo _existingConsumptionPlan = TableInfo.read(_db, "consumptionPlan");
        if (!_infoConsumptionPlan.equals(_existingConsumptionPlan)) {
          // The message prints both the expected and the found schema, so the differing column can
          // be read off the failure.
          return new RoomOpenHelper.ValidationResult(false, "consumptionPlan(com.orange.omnis.universe.care.database.ConsumptionPlanDbo).\n"
                  + " Expected:\n" + _infoConsumptionPlan + "\n"
                  + " Found:\n" + _existingConsumptionPlan);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c5dce4ea163d8b6c15a5c0076a545f3d", "37aced9a589657fba8ebc44800c32f31");
    // RoomOpenHelper is installed as the callback, so its create, upgrade and open handling runs
    // when the factory's helper opens the named file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openHelper)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so both maps stay empty and only changes to consumptionPlan
    // are reported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "consumptionPlan");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `consumptionPlan`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction closes even if the DELETE fails. The WAL
      // checkpoint then writes the changes back to the main file, and VACUUM runs only when no
      // outer transaction is still open, since SQLite does not allow VACUUM inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ConsumptionPlanDao planDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
    // check under the lock stops two threads from each building their own DAO.
    if (consumptionPlanDao != null) {
      return consumptionPlanDao;
    } else {
      synchronized(this) {
        if(consumptionPlanDao == null) {
          consumptionPlanDao = new ConsumptionPlanDaoImpl(this);
        }
        return consumptionPlanDao;
      }
    }
  }
}
