package com.alvatra.cleaner.phone.cleaner.speed.booster.room;

import android.content.Context;

import app.model3.AppDataSource;
import app.core.cleaner.phone.cleaner.speed.booster.model3.AppDataSourceImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import p.x.f;
import p.x.l;
import p.x.m;
import p.x.n_2;

public final class MyRoomDatabase_Impl extends MyRoomDatabase {
    public volatile AppDataSource usageDao;

    @Override // p.x.m
    public p.z.a.c d(f cfg) {
        // Schema version 2 must stay equal to the target of MIGRATION_1_2.
        n_2 callback = new n_2(cfg, new n_2.a(2) {

            @Override // p.x.n_2.a
            public void a(p.z.a.b _db) {
                // Any column change here must also change the expectations in g() and the identity
                // hash, or the open check fails.
                _db.r("CREATE TABLE IF NOT EXISTS `usage_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `appName` TEXT NOT NULL, `size` INTEGER NOT NULL, `cacheBytes` INTEGER NOT NULL, `appBytes` INTEGER NOT NULL, `dataBytes` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `lastTimeVisible` INTEGER NOT NULL, `totalTimeVisible` INTEGER NOT NULL, `firstTimeStamp` INTEGER NOT NULL, `lastTimeStamp` INTEGER NOT NULL, `lastTimeForegroundServiceUsed` INTEGER NOT NULL, `totalTimeForegroundServiceUsed` INTEGER NOT NULL, `totalTimeInForeground` INTEGER NOT NULL, `lastTimeUsed` INTEGER NOT NULL, `lastUpdate` TEXT NOT NULL, `isjunkClean` TEXT NOT NULL, `isBoost` TEXT NOT NULL, `isPowerSaver` TEXT NOT NULL, `isCooler` TEXT NOT NULL)");
                _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed below, which identifies the expected
                // schema.
                _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f76bfa758c59744e207dceec6de57680')");
            }

            @Override // p.x.n_2.a
            public void b(p.z.a.b _db) {
                // Drops the table, so every stored row is lost.
                _db.r("DROP TABLE IF EXISTS `usage_table`");
                List<m.b> list = MyRoomDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        Objects.requireNonNull(MyRoomDatabase_Impl.this.h.get(i2));
                    }
                }
            }

            @Override // p.x.n_2.a
            public void c(p.z.a.b _db) {
                List<m.b> list = MyRoomDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        Objects.requireNonNull(MyRoomDatabase_Impl.this.h.get(i2));
                    }
                }
            }

            @Override // p.x.n_2.a
            public void d(p.z.a.b _db) {
                // Stored before i(_db) and the callbacks run, so they can use the open database.
                MyRoomDatabase_Impl.this.a_4 = _db;
                MyRoomDatabase_Impl.this.i(_db);
                List<m.b> list = MyRoomDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        MyRoomDatabase_Impl.this.h.get(i2).a(_db);
                    }
                }
            }

            @Override // p.x.n_2.a
            public void e(p.z.a.b _db) {
            }

            @Override // p.x.n_2.a
            public void f(p.z.a.b _db) {
                p.x.u.b.a(_db);
            }

            @Override // p.x.n_2.a
            public n_2.b g(p.z.a.b _db) {
                // Capacity 20 matches the 20 columns of usage_table.
                HashMap<String, p.x.u.c.a> hashMap = new HashMap<>(20);
                // Only id is outside NOT NULL and holds primary-key position 1, matching the
                // CREATE statement.
                hashMap.put("id", new p.x.u.c.a("id", "INTEGER", false, 1, null, 1));
                hashMap.put("appName", new p.x.u.c.a("appName", "TEXT", true, 0, null, 1));
                hashMap.put("size", new p.x.u.c.a("size", "INTEGER", true, 0, null, 1));
                hashMap.put("cacheBytes", new p.x.u.c.a("cacheBytes", "INTEGER", true, 0, null, 1));
                hashMap.put("appBytes", new p.x.u.c.a("appBytes", "INTEGER", true, 0, null, 1));
                hashMap.put("dataBytes", new p.x.u.c.a("dataBytes", "INTEGER", true, 0, null, 1));
                hashMap.put("packageName", new p.x.u.c.a("packageName", "TEXT", true, 0, null, 1));
                hashMap.put("lastTimeVisible", new p.x.u.c.a("lastTimeVisible", "INTEGER", true, 0, null, 1));
                hashMap.put("totalTimeVisible", new p.x.u.c.a("totalTimeVisible", "INTEGER", true, 0, null, 1));
                hashMap.put("firstTimeStamp", new p.x.u.c.a("firstTimeStamp", "INTEGER", true, 0, null, 1));
                hashMap.put("lastTimeStamp", new p.x.u.c.a("lastTimeStamp", "INTEGER", true, 0, null, 1));
                hashMap.put("lastTimeForegroundServiceUsed", new p.x.u.c.a("lastTimeForegroundServiceUsed", "INTEGER", true, 0, null, 1));
                hashMap.put("totalTimeForegroundServiceUsed", new p.x.u.c.a("totalTimeForegroundServiceUsed", "INTEGER", true, 0, null, 1));
                hashMap.put("totalTimeInForeground", new p.x.u.c.a("totalTimeInForeground", "INTEGER", true, 0, null, 1));
                hashMap.put("lastTimeUsed", new p.x.u.c.a("lastTimeUsed", "INTEGER", true, 0, null, 1));
                hashMap.put("lastUpdate", new p.x.u.c.a("lastUpdate", "TEXT", true, 0, null, 1));
                hashMap.put("isjunkClean", new p.x.u.c.a("isjunkClean", "TEXT", true, 0, null, 1));
                hashMap.put("isBoost", new p.x.u.c.a("isBoost", "TEXT", true, 0, null, 1));
                hashMap.put("isPowerSaver", new p.x.u.c.a("isPowerSaver", "TEXT", true, 0, null, 1));
                hashMap.put("isCooler", new p.x.u.c.a("isCooler", "TEXT", true, 0, null, 1));
                HashSet<p.x.u.c.b> hashSet = new HashSet<>(0);
                HashSet<p.x.u.c.d> hashSet2 = new HashSet<>(0);
                p.x.u.c expectedinfo = new p.x.u.c("usage_table", hashMap, hashSet, hashSet2);
                p.x.u.c existingInfo = p.x.u.c.a(_db, "usage_table");
                // A mismatch reports failure with both layouts in the message, to show which
                // column differs.
                if (!expectedinfo.equals(existingInfo)) {
                    return new n_2.b(false, "usage_table(com.alvatra.cleaner.phone.cleaner.speed.booster.room.EntityClass).\n Expected:\n" + expectedinfo + "\n Found:\n" + existingInfo);
                }
                return new n_2.b(true, null);
            }
        }, "f76bfa758c59744e207dceec6de57680", "0efb17875b0147a02abb33a45505fc05");
        Context context = cfg.b;
        String name = cfg.c;
        // Without a context no helper can be built, so this throws rather than returning null.
        if (context != null) {
            p.z.a.g.c factory = (p.z.a.g.c) cfg.a;
            return new p.z.a.g.b(context, name, callback, false);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // p.x.m
    public Map<Class<?>, List<Class<?>>> e() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // AppDataSource is mapped to an empty list because it needs no extra classes.
        hashMap.put(AppDataSource.class, Collections.emptyList());
        return hashMap;
    }

    @Override // p.x.m
    public l c() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Only usage_table is tracked. The empty maps mean there are no views or shadow tables.
        return new l(this, hashMap, hashMap2, "usage_table");
    }

    @Override // com.alvatra.cleaner.phone.cleaner.speed.booster.room.MyRoomDatabase
    public AppDataSource usageDao() {
        AppDataSource appDataSource;
        // Same double-checked pattern as getDatabase. The volatile field ensures only one
        // AppDataSourceImpl is created per database.
        if (this.usageDao != null) {
            return this.usageDao;
        }
        synchronized (this) {
            if (this.usageDao == null) {
                this.usageDao = new AppDataSourceImpl(this);
            }
            appDataSource = this.usageDao;
        }
        return appDataSource;
    }
}
