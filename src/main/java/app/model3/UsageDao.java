/*
 * Maps rows of the usage_table SQLite table to AppEntity objects and back through Room, as the
 * AppDataSource used by the rest of the app. Writes go through two adapters built once in the
 * constructor: the insert adapter backs the suspending insertApp and the update adapter backs the
 * blocking updateApp, each run inside its own transaction. Reads take two forms: findByPackage
 * queries once on the caller's thread and returns at most one entity, while the four observe
 * methods each return a Flow that re-runs a flag-filtered query whenever Room reports a change to
 * usage_table. Every reader maps a cursor row to an entity the same way, so a column change must
 * be repeated in each mapping and in both adapters.
 */
package app.model3;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Holds no mutable state of its own: the three fields are set once in the constructor and then
 * only read, so one instance can be shared by every caller of the data source.
 */
public final class UsageDao implements AppDataSource {


    /**
     * Every query, transaction and Flow in this class runs against this one database, which the
     * caller supplies already built.
     */
    public final RoomDatabase database;
    /**
     * Binds one entity to the 20-placeholder INSERT below; the order of its bind calls must match
     * the column list in createQuery position for position.
     */
    public final EntityInsertionAdapter<AppEntity> insertionAdapter;
    /**
     * Only the UPDATE statement is set up on this adapter; it binds 21 values, the last being the
     * id used by the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<AppEntity> updateAdapter;

    /**
     * Stores the database and builds the adapter objects; no SQL is run here.
     */
    public UsageDao(final RoomDatabase database) {
        this.database = database;
        // Supplies the SQL text and the per-entity bind step that insertionAdapter.insert uses
        // when insertApp writes a row.
        this.insertionAdapter = new EntityInsertionAdapter<AppEntity>(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final AppEntity value) {
                // Nullable reference fields need an explicit bindNull, because passing a null id
                // straight to bindLong would unbox it and throw a NullPointerException.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.id);
                }
                if (value.appName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.appName);
                }
                // The size and byte counts from 3 to 6 are bound as plain long values with no null
                // check, and the readers read them back with getLong in the same way.
                statement.bindLong(3, value.size);
                statement.bindLong(4, value.cacheBytes);
                statement.bindLong(5, value.appBytes);
                statement.bindLong(6, value.dataBytes);
                if (value.packageName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.packageName);
                }
                // Positions 8 to 15 carry the timing values in the same order as the INSERT column
                // list; since they are all integers, swapping two binds here would still run and
                // would store each value in the other's column.
                statement.bindLong(8, value.lastTimeVisible);
                statement.bindLong(9, value.totalTimeVisible);
                statement.bindLong(10, value.firstTimeStamp);
                statement.bindLong(11, value.lastTimeStamp);
                statement.bindLong(12, value.lastTimeForegroundServiceUsed);
                statement.bindLong(13, value.totalTimeForegroundServiceUsed);
                statement.bindLong(14, value.totalTimeInForeground);
                statement.bindLong(15, value.lastTimeUsed);
                // lastUpdate goes in as text at position 16, in whatever form the caller stored it
                // in the entity.
                if (value.lastUpdate == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.lastUpdate);
                }
                // The four flags at 17 to 20 are stored as text, not as integers; the observe
                // methods find rows by matching them against the exact strings "true" and "false",
                // so any other text written here is matched by neither.
                if (value.isjunkClean == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.isjunkClean);
                }
                if (value.isBoost == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.isBoost);
                }
                if (value.isPowerSaver == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.isPowerSaver);
                }
                if (value.isCooler == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.isCooler);
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT means that if the new row breaks a table constraint, SQLite stops the
                // statement, undoes that statement's changes and reports an error, which then
                // leaves insertApp as an exception.
                return "INSERT OR ABORT INTO `usage_table` (`id`,`appName`,`size`,`cacheBytes`,`appBytes`,`dataBytes`,`packageName`,`lastTimeVisible`,`totalTimeVisible`,`firstTimeStamp`,`lastTimeStamp`,`lastTimeForegroundServiceUsed`,`totalTimeForegroundServiceUsed`,`totalTimeInForeground`,`lastTimeUsed`,`lastUpdate`,`isjunkClean`,`isBoost`,`isPowerSaver`,`isCooler`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Its bind step repeats the insert binds for positions 1 to 20 and then adds the id once
        // more at 21 for the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppEntity>(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final AppEntity value) {
                // Positions 1 to 20 fill the SET list in the same order as the insert adapter, so
                // a column added to one adapter has to be added at the same position in the other.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.id);
                }
                if (value.appName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.appName);
                }
                statement.bindLong(3, value.size);
                statement.bindLong(4, value.cacheBytes);
                statement.bindLong(5, value.appBytes);
                statement.bindLong(6, value.dataBytes);
                if (value.packageName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.packageName);
                }
                statement.bindLong(8, value.lastTimeVisible);
                statement.bindLong(9, value.totalTimeVisible);
                statement.bindLong(10, value.firstTimeStamp);
                statement.bindLong(11, value.lastTimeStamp);
                statement.bindLong(12, value.lastTimeForegroundServiceUsed);
                statement.bindLong(13, value.totalTimeForegroundServiceUsed);
                statement.bindLong(14, value.totalTimeInForeground);
                statement.bindLong(15, value.lastTimeUsed);
                if (value.lastUpdate == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.lastUpdate);
                }
                if (value.isjunkClean == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.isjunkClean);
                }
                if (value.isBoost == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.isBoost);
                }
                if (value.isPowerSaver == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.isPowerSaver);
                }
                if (value.isCooler == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.isCooler);
                }
                // The id is bound a second time for WHERE `id` = ?; when it is null the clause
                // becomes id = NULL, which is never true in SQL, so the update matches no row and
                // raises no error.
                if (value.id == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, value.id);
                }
            }

            @Override
            public String createQuery() {
                // SET also writes id, but with the same value the WHERE clause matched on, so the
                // row keeps its key.
                return "UPDATE OR ABORT `usage_table` SET `id` = ?,`appName` = ?,`size` = ?,`cacheBytes` = ?,`appBytes` = ?,`dataBytes` = ?,`packageName` = ?,`lastTimeVisible` = ?,`totalTimeVisible` = ?,`firstTimeStamp` = ?,`lastTimeStamp` = ?,`lastTimeForegroundServiceUsed` = ?,`totalTimeForegroundServiceUsed` = ?,`totalTimeInForeground` = ?,`lastTimeUsed` = ?,`lastUpdate` = ?,`isjunkClean` = ?,`isBoost` = ?,`isPowerSaver` = ?,`isCooler` = ? WHERE `id` = ?";
            }
        };
        // Flags created by the generated constructor and not kept
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }


    /**
     * Runs on the calling thread and blocks until the write finishes; the row count that handle
     * reports is not used, so an update that matched no row returns exactly like one that did.
     */
    @Override
    public void updateApp(AppEntity appEntity) {
        // Room check made before any blocking database work here; it throws instead of letting a
        // blocking transaction start from inside a suspending one.
        database.assertNotSuspendingTransaction();
        // Opens the transaction on this thread; each begin must be paired with one endTransaction,
        // which the try and finally below ensure.
        database.beginTransaction();
        try {
            // handle binds the entity into the adapter's shared statement, runs it and hands the
            // statement back, also when it throws.
            updateAdapter.handle(appEntity);
            // Reached only when handle returned normally; if it threw, this line is skipped and
            // endTransaction in the finally block rolls the update back.
            database.setTransactionSuccessful();
        } finally {
            // This runs on every path out of the try, including when the update fails.
            database.endTransaction();
        }
    }

    /**
     * Returns the first row whose packageName equals the argument, or null when none does; the
     * query has no ORDER BY, so if several rows share a name, which one comes first is left to
     * SQLite.
     */
    @Override
    public AppEntity findByPackage(String packageName) {
        // acquire takes a query object from Room's shared pool, sized for one argument; the
        // finally block at the end hands it back through release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from usage_table WHERE packageName = ?", 1);
        // A null argument binds NULL, and packageName = NULL is never true in SQL, so a null name
        // yields a null result.
        if (packageName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packageName);
        }
        database.assertNotSuspendingTransaction();
        // Runs the query directly on the database; false asks Room not to copy the cursor into
        // memory first, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read, so the table's
            // column order does not matter here; a missing column makes getColumnIndexOrThrow
            // throw, and the finally block still closes the cursor.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfCacheBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheBytes");
            final int _cursorIndexOfAppBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "appBytes");
            final int _cursorIndexOfDataBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "dataBytes");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfLastTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeVisible");
            final int _cursorIndexOfTotalTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeVisible");
            final int _cursorIndexOfFirstTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTimeStamp");
            final int _cursorIndexOfLastTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeStamp");
            final int _cursorIndexOfLastTimeForegroundServiceUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeForegroundServiceUsed");
            final int _cursorIndexOfTotalTimeForegroundServiceUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeForegroundServiceUsed");
            final int _cursorIndexOfTotalTimeInForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeInForeground");
            final int _cursorIndexOfLastTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUsed");
            final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
            final int _cursorIndexOfJunkClean = CursorUtil.getColumnIndexOrThrow(_cursor, "isjunkClean");
            final int _cursorIndexOfBoost = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoost");
            final int _cursorIndexOfPowerSaver = CursorUtil.getColumnIndexOrThrow(_cursor, "isPowerSaver");
            final int _cursorIndexOfCooler = CursorUtil.getColumnIndexOrThrow(_cursor, "isCooler");
            // Stays null when the cursor has no rows, which is how a package with no entry reaches
            // the caller.
            AppEntity _result = null;
            // moveToFirst reads only the first matching row; any further matches are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpAppName;
                // Text columns are checked with isNull first so a NULL cell turns into a Java
                // null.
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _tmpAppName = null;
                } else {
                    _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                }
                // Numeric columns are read with getLong and no null check, the same way the
                // adapters bind them.
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                final long _tmpCacheBytes;
                _tmpCacheBytes = _cursor.getLong(_cursorIndexOfCacheBytes);
                final long _tmpAppBytes;
                _tmpAppBytes = _cursor.getLong(_cursorIndexOfAppBytes);
                final long _tmpDataBytes;
                _tmpDataBytes = _cursor.getLong(_cursorIndexOfDataBytes);
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final long _tmpLastTimeVisible;
                _tmpLastTimeVisible = _cursor.getLong(_cursorIndexOfLastTimeVisible);
                final long _tmpTotalTimeVisible;
                _tmpTotalTimeVisible = _cursor.getLong(_cursorIndexOfTotalTimeVisible);
                final long _tmpFirstTimeStamp;
                _tmpFirstTimeStamp = _cursor.getLong(_cursorIndexOfFirstTimeStamp);
                final long _tmpLastTimeStamp;
                _tmpLastTimeStamp = _cursor.getLong(_cursorIndexOfLastTimeStamp);
                final long _tmpLastTimeForegroundServiceUsed;
                _tmpLastTimeForegroundServiceUsed = _cursor.getLong(_cursorIndexOfLastTimeForegroundServiceUsed);
                final long _tmpTotalTimeForegroundServiceUsed;
                _tmpTotalTimeForegroundServiceUsed = _cursor.getLong(_cursorIndexOfTotalTimeForegroundServiceUsed);
                final long _tmpTotalTimeInForeground;
                _tmpTotalTimeInForeground = _cursor.getLong(_cursorIndexOfTotalTimeInForeground);
                final long _tmpLastTimeUsed;
                _tmpLastTimeUsed = _cursor.getLong(_cursorIndexOfLastTimeUsed);
                final String _tmpLastUpdate;
                if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
                    _tmpLastUpdate = null;
                } else {
                    _tmpLastUpdate = _cursor.getString(_cursorIndexOfLastUpdate);
                }
                final String _tmpJunkClean;
                if (_cursor.isNull(_cursorIndexOfJunkClean)) {
                    _tmpJunkClean = null;
                } else {
                    _tmpJunkClean = _cursor.getString(_cursorIndexOfJunkClean);
                }
                final String _tmpBoost;
                if (_cursor.isNull(_cursorIndexOfBoost)) {
                    _tmpBoost = null;
                } else {
                    _tmpBoost = _cursor.getString(_cursorIndexOfBoost);
                }
                final String _tmpPowerSaver;
                if (_cursor.isNull(_cursorIndexOfPowerSaver)) {
                    _tmpPowerSaver = null;
                } else {
                    _tmpPowerSaver = _cursor.getString(_cursorIndexOfPowerSaver);
                }
                final String _tmpCooler;
                if (_cursor.isNull(_cursorIndexOfCooler)) {
                    _tmpCooler = null;
                } else {
                    _tmpCooler = _cursor.getString(_cursorIndexOfCooler);
                }
                // The constructor takes every column except id, in this fixed order; two
                // same-typed arguments given in swapped order would still build an entity, with
                // the two fields mixed up.
                _result = new AppEntity(_tmpAppName, _tmpSize, _tmpCacheBytes, _tmpAppBytes, _tmpDataBytes, _tmpPackageName, _tmpLastTimeVisible, _tmpTotalTimeVisible, _tmpFirstTimeStamp, _tmpLastTimeStamp, _tmpLastTimeForegroundServiceUsed, _tmpTotalTimeForegroundServiceUsed, _tmpTotalTimeInForeground, _tmpLastTimeUsed, _tmpLastUpdate, _tmpJunkClean, _tmpBoost, _tmpPowerSaver, _tmpCooler);
                // id is set after construction because the constructor has no parameter for it.
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    // getInt reads the id as a 32-bit value to match the Integer field; a NULL id
                    // has already been kept as null by the check above.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _result.id = _tmpId;
            }
            return _result;
        } finally {
            // Closing the cursor and then returning the statement to the pool both happen on every
            // exit, including when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Java form of a suspending insert: under the Kotlin calling convention the Continuation
     * parameter and Object return mean the result is either Unit or a marker saying the call
     * suspended and will resume through the continuation.
     */
    @Override
    public Object insertApp(AppEntity appEntity, Continuation<? super Unit> continuation) {
        // Everything sits inside this try. Any failure therefore leaves through sneakyThrow with
        // its original type.
        try {
            // db and database refer to the same object; db is used for the checks and the dispatch
            // below.
            RoomDatabase db = database;
            // The callable wraps the whole write so it can run either directly on this thread or
            // through the coroutine helper, and it opens its own transaction in both cases.
            Callable<Unit> callable = new Callable<Unit>() {
                @Override
                public Unit call() throws Exception {
                    database.beginTransaction();
                    try {
                        // insert binds the entity into the adapter's statement and runs it; it
                        // hands back no row id, so the caller does not learn the id given to the
                        // new row.
                        insertionAdapter.insert(appEntity);
                        // Marks the transaction as good; if this line is skipped, endTransaction
                        // rolls the insert back.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        // Runs even when insert throws, so the transaction is always closed before
                        // an exception leaves call.
                        database.endTransaction();
                    }
                }
            };
            Object result;
            // Run the insert right here when the database allows it, else through the coroutine helper
            if (db.isOpen() && db.inTransaction()) {
                // The callable runs on this thread inside the caller's open transaction, and the
                // method returns Unit at once without suspending.
                callable.call();
                result = Unit.INSTANCE;
            } else {
                // Otherwise CoroutinesRoom.execute runs the callable, with true marking it as
                // transactional work, and may return the suspension marker instead of Unit,
                // resuming the continuation once the insert ends.
                result = CoroutinesRoom.execute(db, true, callable, continuation);
            }
            return result;
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached; writing it lets the
            // method end on this path without a return value.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns a cold Flow: nothing runs until it is collected, and then the query runs again each
     * time Room sees usage_table change, emitting the whole matching list each time.
     */
    @Override
    public Flow<List<AppEntity>> observeByBoost(boolean boosted) {
        // This filters on isBoost and orders by ascending id, so rows come back in id order, not
        // insertion time. An argument of true binds "true" and false binds "false", the text the
        // flags are stored as.
        final String _sql = "SELECT * from usage_table WHERE " + " isBoost = ?  ORDER BY id ASC ";
        // The statement is acquired and bound once, outside the callable, and the same bound
        // statement serves every re-run of the query for this flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, boosted ? "true" : "false");
        // false means the query is not run inside a transaction; the table array names usage_table
        // as the only table whose changes trigger a new emission.
        return CoroutinesRoom.createFlow(database, false, new String[]{"usage_table"}, new Callable<List<AppEntity>>() {
            @Override
            public List<AppEntity> call() throws Exception {
                // Each run opens a fresh cursor on the shared statement and closes it before
                // returning, so no cursor lives past one emission.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The name lookups are repeated on every run; if a column is missing they
                    // throw, and the exception reaches whoever collects the flow.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfCacheBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheBytes");
                    final int _cursorIndexOfAppBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "appBytes");
                    final int _cursorIndexOfDataBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "dataBytes");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfLastTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeVisible");
                    final int _cursorIndexOfTotalTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeVisible");
                    final int _cursorIndexOfFirstTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTimeStamp");
                    final int _cursorIndexOfLastTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeStamp");
                    final int _cursorIndexOfLastTimeForegroundServiceUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeForegroundServiceUsed");
                    final int _cursorIndexOfTotalTimeForegroundServiceUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeForegroundServiceUsed");
                    final int _cursorIndexOfTotalTimeInForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeInForeground");
                    final int _cursorIndexOfLastTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUsed");
                    final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
                    final int _cursorIndexOfJunkClean = CursorUtil.getColumnIndexOrThrow(_cursor, "isjunkClean");
                    final int _cursorIndexOfBoost = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoost");
                    final int _cursorIndexOfPowerSaver = CursorUtil.getColumnIndexOrThrow(_cursor, "isPowerSaver");
                    final int _cursorIndexOfCooler = CursorUtil.getColumnIndexOrThrow(_cursor, "isCooler");
                    // The list is sized from the row count, so an empty result gives an empty
                    // list, never null.
                    final List<AppEntity> _result = new ArrayList<>(_cursor.getCount());
                    // The cursor starts before the first row, so this loop visits each row once,
                    // in ascending id order.
                    while (_cursor.moveToNext()) {
                        final AppEntity _item;
                        final String _tmpAppName;
                        if (_cursor.isNull(_cursorIndexOfAppName)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        }
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final long _tmpCacheBytes;
                        _tmpCacheBytes = _cursor.getLong(_cursorIndexOfCacheBytes);
                        final long _tmpAppBytes;
                        _tmpAppBytes = _cursor.getLong(_cursorIndexOfAppBytes);
                        final long _tmpDataBytes;
                        _tmpDataBytes = _cursor.getLong(_cursorIndexOfDataBytes);
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final long _tmpLastTimeVisible;
                        _tmpLastTimeVisible = _cursor.getLong(_cursorIndexOfLastTimeVisible);
                        final long _tmpTotalTimeVisible;
                        _tmpTotalTimeVisible = _cursor.getLong(_cursorIndexOfTotalTimeVisible);
                        final long _tmpFirstTimeStamp;
                        _tmpFirstTimeStamp = _cursor.getLong(_cursorIndexOfFirstTimeStamp);
                        final long _tmpLastTimeStamp;
                        _tmpLastTimeStamp = _cursor.getLong(_cursorIndexOfLastTimeStamp);
                        final long _tmpLastTimeForegroundServiceUsed;
                        _tmpLastTimeForegroundServiceUsed = _cursor.getLong(_cursorIndexOfLastTimeForegroundServiceUsed);
                        final long _tmpTotalTimeForegroundServiceUsed;
                        _tmpTotalTimeForegroundServiceUsed = _cursor.getLong(_cursorIndexOfTotalTimeForegroundServiceUsed);
                        final long _tmpTotalTimeInForeground;
                        _tmpTotalTimeInForeground = _cursor.getLong(_cursorIndexOfTotalTimeInForeground);
                        final long _tmpLastTimeUsed;
                        _tmpLastTimeUsed = _cursor.getLong(_cursorIndexOfLastTimeUsed);
                        final String _tmpLastUpdate;
                        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
                            _tmpLastUpdate = null;
                        } else {
                            _tmpLastUpdate = _cursor.getString(_cursorIndexOfLastUpdate);
                        }
                        final String _tmpJunkClean;
                        if (_cursor.isNull(_cursorIndexOfJunkClean)) {
                            _tmpJunkClean = null;
                        } else {
                            _tmpJunkClean = _cursor.getString(_cursorIndexOfJunkClean);
                        }
                        final String _tmpBoost;
                        if (_cursor.isNull(_cursorIndexOfBoost)) {
                            _tmpBoost = null;
                        } else {
                            _tmpBoost = _cursor.getString(_cursorIndexOfBoost);
                        }
                        final String _tmpPowerSaver;
                        if (_cursor.isNull(_cursorIndexOfPowerSaver)) {
                            _tmpPowerSaver = null;
                        } else {
                            _tmpPowerSaver = _cursor.getString(_cursorIndexOfPowerSaver);
                        }
                        final String _tmpCooler;
                        if (_cursor.isNull(_cursorIndexOfCooler)) {
                            _tmpCooler = null;
                        } else {
                            _tmpCooler = _cursor.getString(_cursorIndexOfCooler);
                        }
                        // Same argument order as in findByPackage; every column but id is passed
                        // in, in table order.
                        _item = new AppEntity(_tmpAppName, _tmpSize, _tmpCacheBytes, _tmpAppBytes, _tmpDataBytes, _tmpPackageName, _tmpLastTimeVisible, _tmpTotalTimeVisible, _tmpFirstTimeStamp, _tmpLastTimeStamp, _tmpLastTimeForegroundServiceUsed, _tmpTotalTimeForegroundServiceUsed, _tmpTotalTimeInForeground, _tmpLastTimeUsed, _tmpLastUpdate, _tmpJunkClean, _tmpBoost, _tmpPowerSaver, _tmpCooler);
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        // id is filled in last, since the constructor does not take it.
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is released only when this callable is reclaimed by the garbage
            // collector, since every re-run of the query needs the statement to stay bound.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }


    @Override
    public Flow<List<AppEntity>> observeByCooler(boolean cooled) {
        // This filters on isCooler, with true bound as "true" and false as "false", the text the
        // flags are stored as. Rows are ordered by ascending id.
        final String _sql = "SELECT * from usage_table WHERE " + " isCooler = ?  ORDER BY id ASC ";
        // Acquired and bound once per call to observeByCooler; every emission of the returned flow
        // re-runs this same bound statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, cooled ? "true" : "false");
        // Room re-runs the callable whenever it reports a change to usage_table; with a filter on
        // isCooler, a change to any other row or column still causes a new query and a new list.
        return CoroutinesRoom.createFlow(database, false, new String[]{"usage_table"}, new Callable<List<AppEntity>>() {
            @Override
            public List<AppEntity> call() throws Exception {
                // One cursor per run, closed in the finally block before the list is handed to the
                // flow.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfCacheBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheBytes");
                    final int _cursorIndexOfAppBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "appBytes");
                    final int _cursorIndexOfDataBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "dataBytes");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfLastTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeVisible");
                    final int _cursorIndexOfTotalTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeVisible");
                    final int _cursorIndexOfFirstTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTimeStamp");
                    final int _cursorIndexOfLastTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeStamp");
                    final int _cursorIndexOfLastTimeForegroundServiceUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeForegroundServiceUsed");
                    final int _cursorIndexOfTotalTimeForegroundServiceUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeForegroundServiceUsed");
                    final int _cursorIndexOfTotalTimeInForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeInForeground");
                    final int _cursorIndexOfLastTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUsed");
                    final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
                    final int _cursorIndexOfJunkClean = CursorUtil.getColumnIndexOrThrow(_cursor, "isjunkClean");
                    final int _cursorIndexOfBoost = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoost");
                    final int _cursorIndexOfPowerSaver = CursorUtil.getColumnIndexOrThrow(_cursor, "isPowerSaver");
                    final int _cursorIndexOfCooler = CursorUtil.getColumnIndexOrThrow(_cursor, "isCooler");
                    // Capacity comes from getCount; when no row matches, the flow emits an empty
                    // list.
                    final List<AppEntity> _result = new ArrayList<>(_cursor.getCount());
                    // A row whose isCooler is NULL or holds any text other than the bound string
                    // never reaches this loop.
                    while (_cursor.moveToNext()) {
                        final AppEntity _item;
                        final String _tmpAppName;
                        if (_cursor.isNull(_cursorIndexOfAppName)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        }
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final long _tmpCacheBytes;
                        _tmpCacheBytes = _cursor.getLong(_cursorIndexOfCacheBytes);
                        final long _tmpAppBytes;
                        _tmpAppBytes = _cursor.getLong(_cursorIndexOfAppBytes);
                        final long _tmpDataBytes;
                        _tmpDataBytes = _cursor.getLong(_cursorIndexOfDataBytes);
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final long _tmpLastTimeVisible;
                        _tmpLastTimeVisible = _cursor.getLong(_cursorIndexOfLastTimeVisible);
                        final long _tmpTotalTimeVisible;
                        _tmpTotalTimeVisible = _cursor.getLong(_cursorIndexOfTotalTimeVisible);
                        final long _tmpFirstTimeStamp;
                        _tmpFirstTimeStamp = _cursor.getLong(_cursorIndexOfFirstTimeStamp);
                        final long _tmpLastTimeStamp;
                        _tmpLastTimeStamp = _cursor.getLong(_cursorIndexOfLastTimeStamp);
                        final long _tmpLastTimeForegroundServiceUsed;
                        _tmpLastTimeForegroundServiceUsed = _cursor.getLong(_cursorIndexOfLastTimeForegroundServiceUsed);
                        final long _tmpTotalTimeForegroundServiceUsed;
                        _tmpTotalTimeForegroundServiceUsed = _cursor.getLong(_cursorIndexOfTotalTimeForegroundServiceUsed);
                        final long _tmpTotalTimeInForeground;
                        _tmpTotalTimeInForeground = _cursor.getLong(_cursorIndexOfTotalTimeInForeground);
                        final long _tmpLastTimeUsed;
                        _tmpLastTimeUsed = _cursor.getLong(_cursorIndexOfLastTimeUsed);
                        final String _tmpLastUpdate;
                        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
                            _tmpLastUpdate = null;
                        } else {
                            _tmpLastUpdate = _cursor.getString(_cursorIndexOfLastUpdate);
                        }
                        final String _tmpJunkClean;
                        if (_cursor.isNull(_cursorIndexOfJunkClean)) {
                            _tmpJunkClean = null;
                        } else {
                            _tmpJunkClean = _cursor.getString(_cursorIndexOfJunkClean);
                        }
                        final String _tmpBoost;
                        if (_cursor.isNull(_cursorIndexOfBoost)) {
                            _tmpBoost = null;
                        } else {
                            _tmpBoost = _cursor.getString(_cursorIndexOfBoost);
                        }
                        final String _tmpPowerSaver;
                        if (_cursor.isNull(_cursorIndexOfPowerSaver)) {
                            _tmpPowerSaver = null;
                        } else {
                            _tmpPowerSaver = _cursor.getString(_cursorIndexOfPowerSaver);
                        }
                        final String _tmpCooler;
                        if (_cursor.isNull(_cursorIndexOfCooler)) {
                            _tmpCooler = null;
                        } else {
                            _tmpCooler = _cursor.getString(_cursorIndexOfCooler);
                        }
                        // Each row becomes a new entity, so each emission holds its own objects,
                        // not ones from earlier lists.
                        _item = new AppEntity(_tmpAppName, _tmpSize, _tmpCacheBytes, _tmpAppBytes, _tmpDataBytes, _tmpPackageName, _tmpLastTimeVisible, _tmpTotalTimeVisible, _tmpFirstTimeStamp, _tmpLastTimeStamp, _tmpLastTimeForegroundServiceUsed, _tmpTotalTimeForegroundServiceUsed, _tmpTotalTimeInForeground, _tmpLastTimeUsed, _tmpLastUpdate, _tmpJunkClean, _tmpBoost, _tmpPowerSaver, _tmpCooler);
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        // The id arrives separately because the constructor has no slot for it.
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled statement only when the callable is garbage-collected, as the
            // flow may re-run the query at any time while it is still referenced.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }


    @Override
    public Flow<List<AppEntity>> observeByJunkClean(boolean junkCleaned) {
        // This filters on isjunkClean, with true bound as "true" and false as "false", the text the
        // flags are stored as. Rows are ordered by ascending id.
        final String _sql = "SELECT * from usage_table WHERE " + " isjunkClean = ?  ORDER BY id ASC ";
        // The filter value is bound here once; to watch the other value, call observeByJunkClean
        // again for a separate flow with its own statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, junkCleaned ? "true" : "false");
        // The single table name tells Room which table's changes re-run the query; false keeps
        // each run out of a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"usage_table"}, new Callable<List<AppEntity>>() {
            @Override
            public List<AppEntity> call() throws Exception {
                // The statement was bound before the flow was built, so each run only opens a
                // cursor and reads rows.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Looked up by name on each run; a missing column throws and ends the flow
                    // with that exception.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfCacheBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheBytes");
                    final int _cursorIndexOfAppBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "appBytes");
                    final int _cursorIndexOfDataBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "dataBytes");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfLastTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeVisible");
                    final int _cursorIndexOfTotalTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeVisible");
                    final int _cursorIndexOfFirstTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTimeStamp");
                    final int _cursorIndexOfLastTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeStamp");
                    final int _cursorIndexOfLastTimeForegroundServiceUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeForegroundServiceUsed");
                    final int _cursorIndexOfTotalTimeForegroundServiceUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeForegroundServiceUsed");
                    final int _cursorIndexOfTotalTimeInForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeInForeground");
                    final int _cursorIndexOfLastTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUsed");
                    final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
                    final int _cursorIndexOfJunkClean = CursorUtil.getColumnIndexOrThrow(_cursor, "isjunkClean");
                    final int _cursorIndexOfBoost = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoost");
                    final int _cursorIndexOfPowerSaver = CursorUtil.getColumnIndexOrThrow(_cursor, "isPowerSaver");
                    final int _cursorIndexOfCooler = CursorUtil.getColumnIndexOrThrow(_cursor, "isCooler");
                    // When no row has the requested isjunkClean text, the emitted list is empty,
                    // not null.
                    final List<AppEntity> _result = new ArrayList<>(_cursor.getCount());
                    // Rows arrive sorted by id, as the ORDER BY clause asks, and are added to the
                    // list in that order.
                    while (_cursor.moveToNext()) {
                        final AppEntity _item;
                        final String _tmpAppName;
                        if (_cursor.isNull(_cursorIndexOfAppName)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        }
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final long _tmpCacheBytes;
                        _tmpCacheBytes = _cursor.getLong(_cursorIndexOfCacheBytes);
                        final long _tmpAppBytes;
                        _tmpAppBytes = _cursor.getLong(_cursorIndexOfAppBytes);
                        final long _tmpDataBytes;
                        _tmpDataBytes = _cursor.getLong(_cursorIndexOfDataBytes);
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final long _tmpLastTimeVisible;
                        _tmpLastTimeVisible = _cursor.getLong(_cursorIndexOfLastTimeVisible);
                        final long _tmpTotalTimeVisible;
                        _tmpTotalTimeVisible = _cursor.getLong(_cursorIndexOfTotalTimeVisible);
                        final long _tmpFirstTimeStamp;
                        _tmpFirstTimeStamp = _cursor.getLong(_cursorIndexOfFirstTimeStamp);
                        final long _tmpLastTimeStamp;
                        _tmpLastTimeStamp = _cursor.getLong(_cursorIndexOfLastTimeStamp);
                        final long _tmpLastTimeForegroundServiceUsed;
                        _tmpLastTimeForegroundServiceUsed = _cursor.getLong(_cursorIndexOfLastTimeForegroundServiceUsed);
                        final long _tmpTotalTimeForegroundServiceUsed;
                        _tmpTotalTimeForegroundServiceUsed = _cursor.getLong(_cursorIndexOfTotalTimeForegroundServiceUsed);
                        final long _tmpTotalTimeInForeground;
                        _tmpTotalTimeInForeground = _cursor.getLong(_cursorIndexOfTotalTimeInForeground);
                        final long _tmpLastTimeUsed;
                        _tmpLastTimeUsed = _cursor.getLong(_cursorIndexOfLastTimeUsed);
                        final String _tmpLastUpdate;
                        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
                            _tmpLastUpdate = null;
                        } else {
                            _tmpLastUpdate = _cursor.getString(_cursorIndexOfLastUpdate);
                        }
                        final String _tmpJunkClean;
                        if (_cursor.isNull(_cursorIndexOfJunkClean)) {
                            _tmpJunkClean = null;
                        } else {
                            _tmpJunkClean = _cursor.getString(_cursorIndexOfJunkClean);
                        }
                        final String _tmpBoost;
                        if (_cursor.isNull(_cursorIndexOfBoost)) {
                            _tmpBoost = null;
                        } else {
                            _tmpBoost = _cursor.getString(_cursorIndexOfBoost);
                        }
                        final String _tmpPowerSaver;
                        if (_cursor.isNull(_cursorIndexOfPowerSaver)) {
                            _tmpPowerSaver = null;
                        } else {
                            _tmpPowerSaver = _cursor.getString(_cursorIndexOfPowerSaver);
                        }
                        final String _tmpCooler;
                        if (_cursor.isNull(_cursorIndexOfCooler)) {
                            _tmpCooler = null;
                        } else {
                            _tmpCooler = _cursor.getString(_cursorIndexOfCooler);
                        }
                        // Arguments follow the constructor's fixed order, with id left out and set
                        // just below.
                        _item = new AppEntity(_tmpAppName, _tmpSize, _tmpCacheBytes, _tmpAppBytes, _tmpDataBytes, _tmpPackageName, _tmpLastTimeVisible, _tmpTotalTimeVisible, _tmpFirstTimeStamp, _tmpLastTimeStamp, _tmpLastTimeForegroundServiceUsed, _tmpTotalTimeForegroundServiceUsed, _tmpTotalTimeInForeground, _tmpLastTimeUsed, _tmpLastUpdate, _tmpJunkClean, _tmpBoost, _tmpPowerSaver, _tmpCooler);
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        // Rows with a NULL id yield entities whose id stays null.
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releasing here, not in call, keeps the bound statement available for every later run
            // of the query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }


    @Override
    public Flow<List<AppEntity>> observeByPowerSaver(boolean powerSaved) {
        // This filters on isPowerSaver, with true bound as "true" and false as "false", the text the
        // flags are stored as. Rows are ordered by ascending id.
        final String _sql = "SELECT * from usage_table WHERE " + " isPowerSaver = ?  ORDER BY id ASC ";
        // Bound once for this flow; isPowerSaver is matched as text, so true looks for the exact
        // string "true".
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, powerSaved ? "true" : "false");
        // A change anywhere in usage_table makes Room re-run the callable and emit the complete
        // filtered list again.
        return CoroutinesRoom.createFlow(database, false, new String[]{"usage_table"}, new Callable<List<AppEntity>>() {
            @Override
            public List<AppEntity> call() throws Exception {
                // Each run gets a new cursor from the shared, already bound statement.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Positions are found by column name, so the SELECT * column order does not
                    // affect the mapping.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfCacheBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheBytes");
                    final int _cursorIndexOfAppBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "appBytes");
                    final int _cursorIndexOfDataBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "dataBytes");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfLastTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeVisible");
                    final int _cursorIndexOfTotalTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeVisible");
                    final int _cursorIndexOfFirstTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTimeStamp");
                    final int _cursorIndexOfLastTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeStamp");
                    final int _cursorIndexOfLastTimeForegroundServiceUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeForegroundServiceUsed");
                    final int _cursorIndexOfTotalTimeForegroundServiceUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeForegroundServiceUsed");
                    final int _cursorIndexOfTotalTimeInForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeInForeground");
                    final int _cursorIndexOfLastTimeUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeUsed");
                    final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
                    final int _cursorIndexOfJunkClean = CursorUtil.getColumnIndexOrThrow(_cursor, "isjunkClean");
                    final int _cursorIndexOfBoost = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoost");
                    final int _cursorIndexOfPowerSaver = CursorUtil.getColumnIndexOrThrow(_cursor, "isPowerSaver");
                    final int _cursorIndexOfCooler = CursorUtil.getColumnIndexOrThrow(_cursor, "isCooler");
                    // Sized from the cursor's row count; no match gives an empty list.
                    final List<AppEntity> _result = new ArrayList<>(_cursor.getCount());
                    // Visits rows in ascending id order, each once.
                    while (_cursor.moveToNext()) {
                        final AppEntity _item;
                        final String _tmpAppName;
                        if (_cursor.isNull(_cursorIndexOfAppName)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        }
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final long _tmpCacheBytes;
                        _tmpCacheBytes = _cursor.getLong(_cursorIndexOfCacheBytes);
                        final long _tmpAppBytes;
                        _tmpAppBytes = _cursor.getLong(_cursorIndexOfAppBytes);
                        final long _tmpDataBytes;
                        _tmpDataBytes = _cursor.getLong(_cursorIndexOfDataBytes);
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final long _tmpLastTimeVisible;
                        _tmpLastTimeVisible = _cursor.getLong(_cursorIndexOfLastTimeVisible);
                        final long _tmpTotalTimeVisible;
                        _tmpTotalTimeVisible = _cursor.getLong(_cursorIndexOfTotalTimeVisible);
                        final long _tmpFirstTimeStamp;
                        _tmpFirstTimeStamp = _cursor.getLong(_cursorIndexOfFirstTimeStamp);
                        final long _tmpLastTimeStamp;
                        _tmpLastTimeStamp = _cursor.getLong(_cursorIndexOfLastTimeStamp);
                        final long _tmpLastTimeForegroundServiceUsed;
                        _tmpLastTimeForegroundServiceUsed = _cursor.getLong(_cursorIndexOfLastTimeForegroundServiceUsed);
                        final long _tmpTotalTimeForegroundServiceUsed;
                        _tmpTotalTimeForegroundServiceUsed = _cursor.getLong(_cursorIndexOfTotalTimeForegroundServiceUsed);
                        final long _tmpTotalTimeInForeground;
                        _tmpTotalTimeInForeground = _cursor.getLong(_cursorIndexOfTotalTimeInForeground);
                        final long _tmpLastTimeUsed;
                        _tmpLastTimeUsed = _cursor.getLong(_cursorIndexOfLastTimeUsed);
                        final String _tmpLastUpdate;
                        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
                            _tmpLastUpdate = null;
                        } else {
                            _tmpLastUpdate = _cursor.getString(_cursorIndexOfLastUpdate);
                        }
                        final String _tmpJunkClean;
                        if (_cursor.isNull(_cursorIndexOfJunkClean)) {
                            _tmpJunkClean = null;
                        } else {
                            _tmpJunkClean = _cursor.getString(_cursorIndexOfJunkClean);
                        }
                        final String _tmpBoost;
                        if (_cursor.isNull(_cursorIndexOfBoost)) {
                            _tmpBoost = null;
                        } else {
                            _tmpBoost = _cursor.getString(_cursorIndexOfBoost);
                        }
                        final String _tmpPowerSaver;
                        if (_cursor.isNull(_cursorIndexOfPowerSaver)) {
                            _tmpPowerSaver = null;
                        } else {
                            _tmpPowerSaver = _cursor.getString(_cursorIndexOfPowerSaver);
                        }
                        final String _tmpCooler;
                        if (_cursor.isNull(_cursorIndexOfCooler)) {
                            _tmpCooler = null;
                        } else {
                            _tmpCooler = _cursor.getString(_cursorIndexOfCooler);
                        }
                        // Every column except id goes into the constructor, in the same order as
                        // the other readers.
                        _item = new AppEntity(_tmpAppName, _tmpSize, _tmpCacheBytes, _tmpAppBytes, _tmpDataBytes, _tmpPackageName, _tmpLastTimeVisible, _tmpTotalTimeVisible, _tmpFirstTimeStamp, _tmpLastTimeStamp, _tmpLastTimeForegroundServiceUsed, _tmpTotalTimeForegroundServiceUsed, _tmpTotalTimeInForeground, _tmpLastTimeUsed, _tmpLastUpdate, _tmpJunkClean, _tmpBoost, _tmpPowerSaver, _tmpCooler);
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        // id is assigned after the entity is built, since the constructor has no
                        // parameter for it.
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement goes back only when the callable itself is garbage-collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so the original throwable,
        // checked or not, is thrown unchanged; the RuntimeException return type only lets callers
        // write throw sneakyThrow(...) as a statement.
        throw (T) thrown;
    }
}
