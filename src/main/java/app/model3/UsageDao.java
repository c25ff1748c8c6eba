package app.model3;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import p.s.q0.a;
import p.x.e;
import p.x.h;
import p.x.i;
import p.x.m;
import p.x.o_2;
import p.x.r_2;
import p.x.u.b;
import p.z.a.f;

import t.n_2;
import app.coroutine.context.d;
import t.t.c.j;

/**
 * This class maps AppEntity objects to rows of usage_table, which has 20 columns from id to
 * isCooler. It offers one write path through insertApp, one through updateApp, a lookup by
 * package, and four filtered list observers.
 */
public final class UsageDao implements AppDataSource {


    public final m database;
    public final i<AppEntity> insertionAdapter;
    public final h<AppEntity> updateAdapter;

    /**
     * Both adapters are created against the same database instance passed in here. Every method in
     * the class uses that same instance.
     */
    public UsageDao(final m database) {
        this.database = database;
        // This adapter writes a new row. Its statement text and its bind order below must stay in
        // step.
        this.insertionAdapter = new i<AppEntity>(database) {
            @Override
            public void e(final f statement, final AppEntity value) {
                // Bind positions here must match the column order in the INSERT text. Slot 1 is
                // id, slot 2 is appName, and so on up to slot 20, isCooler. Reordering either side
                // silently stores values in the wrong columns.
                if (value.id == null) {
                    statement.D(1);
                } else {
                    statement.b0(1, value.id);
                }
                if (value.appName == null) {
                    statement.D(2);
                } else {
                    statement.s(2, value.appName);
                }
                // Primitive long fields can never be null, so they are always bound as numbers.
                // Only the String and Integer fields have a NULL branch.
                statement.b0(3, value.size);
                statement.b0(4, value.cacheBytes);
                statement.b0(5, value.appBytes);
                statement.b0(6, value.dataBytes);
                if (value.packageName == null) {
                    statement.D(7);
                } else {
                    statement.s(7, value.packageName);
                }
                statement.b0(8, value.lastTimeVisible);
                statement.b0(9, value.totalTimeVisible);
                statement.b0(10, value.firstTimeStamp);
                statement.b0(11, value.lastTimeStamp);
                statement.b0(12, value.lastTimeForegroundServiceUsed);
                statement.b0(13, value.totalTimeForegroundServiceUsed);
                statement.b0(14, value.totalTimeInForeground);
                statement.b0(15, value.lastTimeUsed);
                // The last five fields are text and may be null. Each one becomes NULL in its own
                // slot, 16 through 20.
                if (value.lastUpdate == null) {
                    statement.D(16);
                } else {
                    statement.s(16, value.lastUpdate);
                }
                if (value.isjunkClean == null) {
                    statement.D(17);
                } else {
                    statement.s(17, value.isjunkClean);
                }
                if (value.isBoost == null) {
                    statement.D(18);
                } else {
                    statement.s(18, value.isBoost);
                }
                if (value.isPowerSaver == null) {
                    statement.D(19);
                } else {
                    statement.s(19, value.isPowerSaver);
                }
                if (value.isCooler == null) {
                    statement.D(20);
                } else {
                    statement.s(20, value.isCooler);
                }
            }

            @Override
            public String c() {
                // OR ABORT makes a constraint conflict, such as a duplicate key, fail this insert
                // and leaves any existing row unchanged. The 20 placeholders line up one to one
                // with the column list, so bind positions 1 to 20 must follow this exact order.
                return "INSERT OR ABORT INTO `usage_table` (`id`,`appName`,`size`,`cacheBytes`,`appBytes`,`dataBytes`,`packageName`,`lastTimeVisible`,`totalTimeVisible`,`firstTimeStamp`,`lastTimeStamp`,`lastTimeForegroundServiceUsed`,`totalTimeForegroundServiceUsed`,`totalTimeInForeground`,`lastTimeUsed`,`lastUpdate`,`isjunkClean`,`isBoost`,`isPowerSaver`,`isCooler`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // This adapter rewrites an existing row, located by id. It binds 21 values: the 20 columns
        // plus the id again for the WHERE clause.
        this.updateAdapter = new h<AppEntity>(database) {
            @Override
            public void e(final f statement, final AppEntity value) {
                // This binds the same 20 values in the same order as the insert adapter. Slot 21
                // below is extra and is used only by the WHERE clause.
                if (value.id == null) {
                    statement.D(1);
                } else {
                    statement.b0(1, value.id);
                }
                if (value.appName == null) {
                    statement.D(2);
                } else {
                    statement.s(2, value.appName);
                }
                statement.b0(3, value.size);
                statement.b0(4, value.cacheBytes);
                statement.b0(5, value.appBytes);
                statement.b0(6, value.dataBytes);
                if (value.packageName == null) {
                    statement.D(7);
                } else {
                    statement.s(7, value.packageName);
                }
                statement.b0(8, value.lastTimeVisible);
                statement.b0(9, value.totalTimeVisible);
                statement.b0(10, value.firstTimeStamp);
                statement.b0(11, value.lastTimeStamp);
                statement.b0(12, value.lastTimeForegroundServiceUsed);
                statement.b0(13, value.totalTimeForegroundServiceUsed);
                statement.b0(14, value.totalTimeInForeground);
                statement.b0(15, value.lastTimeUsed);
                // The same null handling applies here as in the insert, for slots 16 to 20.
                if (value.lastUpdate == null) {
                    statement.D(16);
                } else {
                    statement.s(16, value.lastUpdate);
                }
                if (value.isjunkClean == null) {
                    statement.D(17);
                } else {
                    statement.s(17, value.isjunkClean);
                }
                if (value.isBoost == null) {
                    statement.D(18);
                } else {
                    statement.s(18, value.isBoost);
                }
                if (value.isPowerSaver == null) {
                    statement.D(19);
                } else {
                    statement.s(19, value.isPowerSaver);
                }
                if (value.isCooler == null) {
                    statement.D(20);
                } else {
                    statement.s(20, value.isCooler);
                }
                // Slot 21 feeds the WHERE clause, so it must carry the same id as slot 1. Only the
                // row whose id equals the entity's id is rewritten. When id is null, NULL is bound
                // here, and in SQL `id = NULL` is never true, so no row is updated.
                if (value.id == null) {
                    statement.D(21);
                } else {
                    statement.b0(21, value.id);
                }
            }

            @Override
            public String c() {
                // There are 21 placeholders. The first 20 follow the SET list in order, and the
                // last one is the WHERE key. OR ABORT makes a constraint conflict fail the
                // statement instead of replacing or skipping rows.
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
     * The update affects at most the row matching the entity's id. A null id changes nothing and
     * raises no error.
     */
    @Override
    public void updateApp(AppEntity appEntity) {
        // The calls before the try run outside it. If one of them throws, the finally below is not
        // reached.
        database.b();
        database.a();
        database.g();
        try {
            h<AppEntity> adapter = updateAdapter;
            f statement = adapter.a();
            try {
                // Binding and executing share one try. A throw from either one runs the adapter's
                // handler and is then rethrown.
                adapter.e(statement, appEntity);
                statement.v();
            } catch (Throwable throwable) {
                adapter.d(statement);
                // The original throwable is rethrown after the handler. The caller sees the real
                // failure, and the outer finally still runs.
                throw throwable;
            }
            // Hand the shared statement back to the adapter
            if (statement == adapter.c) {
                // This is reached only on the success path. When the statement threw, this reset
                // is skipped.
                adapter.a_4.set(false);
            }
            // This is reached only when the update statement ran without throwing. A failure skips
            // it and goes straight to the finally.
            database.l();
        } finally {
            // This runs on every path out of the try, including when the update or its rethrow
            // fails.
            database.h();
        }
    }

    /**
     * The result is null both when no row matches and when the argument is null.
     */
    @Override
    public AppEntity findByPackage(String pack) {
        // The lookup matches on packageName. Rows with the same package are not merged, and only
        // the first one read is returned.
        final o_2 _statement = o_2.f("SELECT * from usage_table WHERE packageName = ?", 1);
        // A null package binds NULL. In SQL `packageName = NULL` never matches, so a null argument
        // always yields a null result.
        if (pack == null) {
            _statement.D(1);
        } else {
            _statement.s(1, pack);
        }
        database.b();
        final Cursor _cursor = b.c(database, _statement, false, null);
        try {
            // All column positions are looked up by name before any row is read. The mapping below
            // does not depend on the column order that SELECT * returns.
            final int _cursorIndexOfId = a.g(_cursor, "id");
            final int _cursorIndexOfAppName = a.g(_cursor, "appName");
            final int _cursorIndexOfSize = a.g(_cursor, "size");
            final int _cursorIndexOfCacheBytes = a.g(_cursor, "cacheBytes");
            final int _cursorIndexOfAppBytes = a.g(_cursor, "appBytes");
            final int _cursorIndexOfDataBytes = a.g(_cursor, "dataBytes");
            final int _cursorIndexOfPackageName = a.g(_cursor, "packageName");
            final int _cursorIndexOfLastTimeVisible = a.g(_cursor, "lastTimeVisible");
            final int _cursorIndexOfTotalTimeVisible = a.g(_cursor, "totalTimeVisible");
            final int _cursorIndexOfFirstTimeStamp = a.g(_cursor, "firstTimeStamp");
            final int _cursorIndexOfLastTimeStamp = a.g(_cursor, "lastTimeStamp");
            final int _cursorIndexOfLastTimeForegroundServiceUsed = a.g(_cursor, "lastTimeForegroundServiceUsed");
            final int _cursorIndexOfTotalTimeForegroundServiceUsed = a.g(_cursor, "totalTimeForegroundServiceUsed");
            final int _cursorIndexOfTotalTimeInForeground = a.g(_cursor, "totalTimeInForeground");
            final int _cursorIndexOfLastTimeUsed = a.g(_cursor, "lastTimeUsed");
            final int _cursorIndexOfLastUpdate = a.g(_cursor, "lastUpdate");
            final int _cursorIndexOfJunkClean = a.g(_cursor, "isjunkClean");
            final int _cursorIndexOfBoost = a.g(_cursor, "isBoost");
            final int _cursorIndexOfPowerSaver = a.g(_cursor, "isPowerSaver");
            final int _cursorIndexOfCooler = a.g(_cursor, "isCooler");
            AppEntity _result = null;
            // Only the first row is mapped. With no matching row the method returns null, and any
            // further matching rows are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpAppName;
                // Each nullable text column is checked for NULL before it is read, so a missing
                // value becomes a null field rather than a string.
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _tmpAppName = null;
                } else {
                    _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                }
                final long _tmpSize;
                // Numeric columns are read directly as long with no NULL check.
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
                // The constructor arguments must keep this order: appName through isCooler, 19
                // values. id is not among them and is assigned separately afterwards.
                _result = new AppEntity(_tmpAppName, _tmpSize, _tmpCacheBytes, _tmpAppBytes, _tmpDataBytes, _tmpPackageName, _tmpLastTimeVisible, _tmpTotalTimeVisible, _tmpFirstTimeStamp, _tmpLastTimeStamp, _tmpLastTimeForegroundServiceUsed, _tmpTotalTimeForegroundServiceUsed, _tmpTotalTimeInForeground, _tmpLastTimeUsed, _tmpLastUpdate, _tmpJunkClean, _tmpBoost, _tmpPowerSaver, _tmpCooler);
                // id is read as a nullable Integer. A NULL column leaves the entity's id null
                // rather than 0.
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                // id is set after construction because the constructor has no id parameter. Every
                // read path has to repeat this step.
                _result.id = _tmpId;
            }
            return _result;
        } finally {
            // The cursor is closed on every exit, including when mapping a row throws.
            _cursor.close();
            _statement.p();
        }
    }


    /**
     * The insert is a single call with a single entity. A duplicate key ends it through the OR
     * ABORT conflict rule in the insert text.
     */
    @Override
    public Object insertApp(AppEntity appEntity, d<? super n_2> continuation) {
        // Everything, including the cast of the continuation below, sits inside this try. Any
        // failure therefore leaves through sneakyThrow with its original type.
        try {
            m db = database;
            // The work is wrapped in a Callable so that one body serves both the direct path and
            // the deferred path.
            Callable<n_2> callable = new Callable<n_2>() {
                @Override
                public n_2 call() throws Exception {
                    database.a();
                    database.g();
                    try {
                        // The insert and the step after it share one begin and end pair. If the
                        // insert throws, the following step is skipped, and the finally still
                        // runs.
                        insertionAdapter.f(appEntity);
                        // This is reached only when the insert returned without throwing.
                        database.l();
                        return n_2.a;
                    } finally {
                        // This runs on every exit from the callable, whether it succeeded or
                        // threw.
                        database.h();
                    }
                }
            };
            Object result;
            // Run the insert right here when the database allows it, else through the coroutine helper
            if (db.j() && db.f()) {
                callable.call();
                result = n_2.a;
            } else {
                // This assumes the continuation is an instance of this class. Any other
                // continuation type throws ClassCastException here, and the catch below rethrows
                // it unchanged.
                t.q.f context = ((t.q.j.a.c) continuation).p_4;
                j.c(context);
                r_2 transactionElement = context.get(r_2.n);
                // On this path the result may be a suspension marker rather than the unit value.
                // The caller must treat the returned Object accordingly.
                result = r.c.z.a.v0(a.i(db), new p.x.d(callable, null), continuation);
            }
            return result;
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this return is never reached. The `throw` keyword only
            // lets the method end without a value. Checked exceptions from the insert reach the
            // caller unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public k.a.e2.b<List<AppEntity>> observeApps(boolean closed) {
        // This filters on isBoost and orders by ascending id, so rows come back in id order, not
        // insertion time. An argument of true binds 1 and false binds 0.
        final String _sql = "SELECT * from usage_table WHERE " + " isBoost = ?  ORDER BY id ASC ";
        final o_2 _statement = o_2.f(_sql, 1);
        int _argIndex = 1;
        // The filter value is bound once, when the observer is created. Every later run of the
        // callable below reuses this same bound statement with that value.
        _statement.b0(_argIndex, closed ? 1 : 0);
        // The table list names only usage_table, which is the single table this query reads.
        return e.a(database, false, new String[]{"usage_table"}, new Callable<List<AppEntity>>() {
            @Override
            public List<AppEntity> call() throws Exception {
                final Cursor _cursor = b.c(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a.g(_cursor, "id");
                    final int _cursorIndexOfAppName = a.g(_cursor, "appName");
                    final int _cursorIndexOfSize = a.g(_cursor, "size");
                    final int _cursorIndexOfCacheBytes = a.g(_cursor, "cacheBytes");
                    final int _cursorIndexOfAppBytes = a.g(_cursor, "appBytes");
                    final int _cursorIndexOfDataBytes = a.g(_cursor, "dataBytes");
                    final int _cursorIndexOfPackageName = a.g(_cursor, "packageName");
                    final int _cursorIndexOfLastTimeVisible = a.g(_cursor, "lastTimeVisible");
                    final int _cursorIndexOfTotalTimeVisible = a.g(_cursor, "totalTimeVisible");
                    final int _cursorIndexOfFirstTimeStamp = a.g(_cursor, "firstTimeStamp");
                    final int _cursorIndexOfLastTimeStamp = a.g(_cursor, "lastTimeStamp");
                    final int _cursorIndexOfLastTimeForegroundServiceUsed = a.g(_cursor, "lastTimeForegroundServiceUsed");
                    final int _cursorIndexOfTotalTimeForegroundServiceUsed = a.g(_cursor, "totalTimeForegroundServiceUsed");
                    final int _cursorIndexOfTotalTimeInForeground = a.g(_cursor, "totalTimeInForeground");
                    final int _cursorIndexOfLastTimeUsed = a.g(_cursor, "lastTimeUsed");
                    final int _cursorIndexOfLastUpdate = a.g(_cursor, "lastUpdate");
                    final int _cursorIndexOfJunkClean = a.g(_cursor, "isjunkClean");
                    final int _cursorIndexOfBoost = a.g(_cursor, "isBoost");
                    final int _cursorIndexOfPowerSaver = a.g(_cursor, "isPowerSaver");
                    final int _cursorIndexOfCooler = a.g(_cursor, "isCooler");
                    // The list is sized from the row count. With no matching rows it is returned
                    // empty, never null.
                    final List<AppEntity> _result = new ArrayList<>(_cursor.getCount());
                    // The loop starts before the first row and stops after the last, so every
                    // matching row is mapped exactly once.
                    while (_cursor.moveToNext()) {
                        final AppEntity _item;
                        final String _tmpAppName;
                        // Text columns map NULL to a null field, exactly as in the single-row
                        // lookup.
                        if (_cursor.isNull(_cursorIndexOfAppName)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        }
                        final long _tmpSize;
                        // Long columns are read without a NULL check, the same as in the
                        // single-row lookup.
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
                        _item = new AppEntity(_tmpAppName, _tmpSize, _tmpCacheBytes, _tmpAppBytes, _tmpDataBytes, _tmpPackageName, _tmpLastTimeVisible, _tmpTotalTimeVisible, _tmpFirstTimeStamp, _tmpLastTimeStamp, _tmpLastTimeForegroundServiceUsed, _tmpTotalTimeForegroundServiceUsed, _tmpTotalTimeInForeground, _tmpLastTimeUsed, _tmpLastUpdate, _tmpJunkClean, _tmpBoost, _tmpPowerSaver, _tmpCooler);
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        // As in the single-row lookup, id is assigned after construction, and a
                        // NULL id stays null.
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every exit from the callable, even when mapping a
                    // row throws.
                    _cursor.close();
                }
            }

            // The statement is held by this callable for its whole life. It is not released after
            // each run, because every later run reuses it.
            @Override
            public void finalize() {
                _statement.p();
            }
        });
    }


    @Override
    public k.a.e2.b<List<AppEntity>> observeCachedApps(boolean closed) {
        // This filters on isCooler, with true bound as 1 and false as 0. Rows are ordered by
        // ascending id.
        final String _sql = "SELECT * from usage_table WHERE " + " isCooler = ?  ORDER BY id ASC ";
        final o_2 _statement = o_2.f(_sql, 1);
        int _argIndex = 1;
        // The value is bound once, when the observer is created, and reused by every later run of
        // the callable.
        _statement.b0(_argIndex, closed ? 1 : 0);
        // The table list names only usage_table, which is the single table this query reads.
        return e.a(database, false, new String[]{"usage_table"}, new Callable<List<AppEntity>>() {
            @Override
            public List<AppEntity> call() throws Exception {
                final Cursor _cursor = b.c(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a.g(_cursor, "id");
                    final int _cursorIndexOfAppName = a.g(_cursor, "appName");
                    final int _cursorIndexOfSize = a.g(_cursor, "size");
                    final int _cursorIndexOfCacheBytes = a.g(_cursor, "cacheBytes");
                    final int _cursorIndexOfAppBytes = a.g(_cursor, "appBytes");
                    final int _cursorIndexOfDataBytes = a.g(_cursor, "dataBytes");
                    final int _cursorIndexOfPackageName = a.g(_cursor, "packageName");
                    final int _cursorIndexOfLastTimeVisible = a.g(_cursor, "lastTimeVisible");
                    final int _cursorIndexOfTotalTimeVisible = a.g(_cursor, "totalTimeVisible");
                    final int _cursorIndexOfFirstTimeStamp = a.g(_cursor, "firstTimeStamp");
                    final int _cursorIndexOfLastTimeStamp = a.g(_cursor, "lastTimeStamp");
                    final int _cursorIndexOfLastTimeForegroundServiceUsed = a.g(_cursor, "lastTimeForegroundServiceUsed");
                    final int _cursorIndexOfTotalTimeForegroundServiceUsed = a.g(_cursor, "totalTimeForegroundServiceUsed");
                    final int _cursorIndexOfTotalTimeInForeground = a.g(_cursor, "totalTimeInForeground");
                    final int _cursorIndexOfLastTimeUsed = a.g(_cursor, "lastTimeUsed");
                    final int _cursorIndexOfLastUpdate = a.g(_cursor, "lastUpdate");
                    final int _cursorIndexOfJunkClean = a.g(_cursor, "isjunkClean");
                    final int _cursorIndexOfBoost = a.g(_cursor, "isBoost");
                    final int _cursorIndexOfPowerSaver = a.g(_cursor, "isPowerSaver");
                    final int _cursorIndexOfCooler = a.g(_cursor, "isCooler");
                    // With no matching rows this returns an empty list, never null.
                    final List<AppEntity> _result = new ArrayList<>(_cursor.getCount());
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
                        _item = new AppEntity(_tmpAppName, _tmpSize, _tmpCacheBytes, _tmpAppBytes, _tmpDataBytes, _tmpPackageName, _tmpLastTimeVisible, _tmpTotalTimeVisible, _tmpFirstTimeStamp, _tmpLastTimeStamp, _tmpLastTimeForegroundServiceUsed, _tmpTotalTimeForegroundServiceUsed, _tmpTotalTimeInForeground, _tmpLastTimeUsed, _tmpLastUpdate, _tmpJunkClean, _tmpBoost, _tmpPowerSaver, _tmpCooler);
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    _cursor.close();
                }
            }

            // The statement belongs to this callable and is reused across runs until this hook is
            // called.
            @Override
            public void finalize() {
                _statement.p();
            }
        });
    }


    @Override
    public k.a.e2.b<List<AppEntity>> observeRunningApps(boolean closed) {
        // This filters on isjunkClean, with true bound as 1 and false as 0. Rows are ordered by
        // ascending id.
        final String _sql = "SELECT * from usage_table WHERE " + " isjunkClean = ?  ORDER BY id ASC ";
        final o_2 _statement = o_2.f(_sql, 1);
        int _argIndex = 1;
        // The value is bound once, when the observer is created, and reused by every later run of
        // the callable.
        _statement.b0(_argIndex, closed ? 1 : 0);
        // The table list names only usage_table, which is the single table this query reads.
        return e.a(database, false, new String[]{"usage_table"}, new Callable<List<AppEntity>>() {
            @Override
            public List<AppEntity> call() throws Exception {
                final Cursor _cursor = b.c(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a.g(_cursor, "id");
                    final int _cursorIndexOfAppName = a.g(_cursor, "appName");
                    final int _cursorIndexOfSize = a.g(_cursor, "size");
                    final int _cursorIndexOfCacheBytes = a.g(_cursor, "cacheBytes");
                    final int _cursorIndexOfAppBytes = a.g(_cursor, "appBytes");
                    final int _cursorIndexOfDataBytes = a.g(_cursor, "dataBytes");
                    final int _cursorIndexOfPackageName = a.g(_cursor, "packageName");
                    final int _cursorIndexOfLastTimeVisible = a.g(_cursor, "lastTimeVisible");
                    final int _cursorIndexOfTotalTimeVisible = a.g(_cursor, "totalTimeVisible");
                    final int _cursorIndexOfFirstTimeStamp = a.g(_cursor, "firstTimeStamp");
                    final int _cursorIndexOfLastTimeStamp = a.g(_cursor, "lastTimeStamp");
                    final int _cursorIndexOfLastTimeForegroundServiceUsed = a.g(_cursor, "lastTimeForegroundServiceUsed");
                    final int _cursorIndexOfTotalTimeForegroundServiceUsed = a.g(_cursor, "totalTimeForegroundServiceUsed");
                    final int _cursorIndexOfTotalTimeInForeground = a.g(_cursor, "totalTimeInForeground");
                    final int _cursorIndexOfLastTimeUsed = a.g(_cursor, "lastTimeUsed");
                    final int _cursorIndexOfLastUpdate = a.g(_cursor, "lastUpdate");
                    final int _cursorIndexOfJunkClean = a.g(_cursor, "isjunkClean");
                    final int _cursorIndexOfBoost = a.g(_cursor, "isBoost");
                    final int _cursorIndexOfPowerSaver = a.g(_cursor, "isPowerSaver");
                    final int _cursorIndexOfCooler = a.g(_cursor, "isCooler");
                    // With no matching rows this returns an empty list, never null.
                    final List<AppEntity> _result = new ArrayList<>(_cursor.getCount());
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
                        _item = new AppEntity(_tmpAppName, _tmpSize, _tmpCacheBytes, _tmpAppBytes, _tmpDataBytes, _tmpPackageName, _tmpLastTimeVisible, _tmpTotalTimeVisible, _tmpFirstTimeStamp, _tmpLastTimeStamp, _tmpLastTimeForegroundServiceUsed, _tmpTotalTimeForegroundServiceUsed, _tmpTotalTimeInForeground, _tmpLastTimeUsed, _tmpLastUpdate, _tmpJunkClean, _tmpBoost, _tmpPowerSaver, _tmpCooler);
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    _cursor.close();
                }
            }

            // The statement belongs to this callable and is reused across runs until this hook is
            // called.
            @Override
            public void finalize() {
                _statement.p();
            }
        });
    }


    @Override
    public k.a.e2.b<List<AppEntity>> observeRecentApps(boolean closed) {
        // This filters on isPowerSaver, with true bound as 1 and false as 0. Rows are ordered by
        // ascending id.
        final String _sql = "SELECT * from usage_table WHERE " + " isPowerSaver = ?  ORDER BY id ASC ";
        final o_2 _statement = o_2.f(_sql, 1);
        int _argIndex = 1;
        // The value is bound once, when the observer is created, and reused by every later run of
        // the callable.
        _statement.b0(_argIndex, closed ? 1 : 0);
        // The table list names only usage_table, which is the single table this query reads.
        return e.a(database, false, new String[]{"usage_table"}, new Callable<List<AppEntity>>() {
            @Override
            public List<AppEntity> call() throws Exception {
                final Cursor _cursor = b.c(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a.g(_cursor, "id");
                    final int _cursorIndexOfAppName = a.g(_cursor, "appName");
                    final int _cursorIndexOfSize = a.g(_cursor, "size");
                    final int _cursorIndexOfCacheBytes = a.g(_cursor, "cacheBytes");
                    final int _cursorIndexOfAppBytes = a.g(_cursor, "appBytes");
                    final int _cursorIndexOfDataBytes = a.g(_cursor, "dataBytes");
                    final int _cursorIndexOfPackageName = a.g(_cursor, "packageName");
                    final int _cursorIndexOfLastTimeVisible = a.g(_cursor, "lastTimeVisible");
                    final int _cursorIndexOfTotalTimeVisible = a.g(_cursor, "totalTimeVisible");
                    final int _cursorIndexOfFirstTimeStamp = a.g(_cursor, "firstTimeStamp");
                    final int _cursorIndexOfLastTimeStamp = a.g(_cursor, "lastTimeStamp");
                    final int _cursorIndexOfLastTimeForegroundServiceUsed = a.g(_cursor, "lastTimeForegroundServiceUsed");
                    final int _cursorIndexOfTotalTimeForegroundServiceUsed = a.g(_cursor, "totalTimeForegroundServiceUsed");
                    final int _cursorIndexOfTotalTimeInForeground = a.g(_cursor, "totalTimeInForeground");
                    final int _cursorIndexOfLastTimeUsed = a.g(_cursor, "lastTimeUsed");
                    final int _cursorIndexOfLastUpdate = a.g(_cursor, "lastUpdate");
                    final int _cursorIndexOfJunkClean = a.g(_cursor, "isjunkClean");
                    final int _cursorIndexOfBoost = a.g(_cursor, "isBoost");
                    final int _cursorIndexOfPowerSaver = a.g(_cursor, "isPowerSaver");
                    final int _cursorIndexOfCooler = a.g(_cursor, "isCooler");
                    // With no matching rows this returns an empty list, never null.
                    final List<AppEntity> _result = new ArrayList<>(_cursor.getCount());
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
                        _item = new AppEntity(_tmpAppName, _tmpSize, _tmpCacheBytes, _tmpAppBytes, _tmpDataBytes, _tmpPackageName, _tmpLastTimeVisible, _tmpTotalTimeVisible, _tmpFirstTimeStamp, _tmpLastTimeStamp, _tmpLastTimeForegroundServiceUsed, _tmpTotalTimeForegroundServiceUsed, _tmpTotalTimeInForeground, _tmpLastTimeUsed, _tmpLastUpdate, _tmpJunkClean, _tmpBoost, _tmpPowerSaver, _tmpCooler);
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.id = _tmpId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    _cursor.close();
                }
            }

            // The statement belongs to this callable and is reused across runs until this hook is
            // called.
            @Override
            public void finalize() {
                _statement.p();
            }
        });
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time. At the call site T becomes
        // RuntimeException, so checked exceptions pass through without being declared.
        throw (T) thrown;
    }
}
