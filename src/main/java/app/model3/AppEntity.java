/*
 * Holds one app's sizes, usage times and four text flags; Room stores it and it travels between
 * components as a Parcelable. The main 19-argument constructor rejects null strings. A 16-argument
 * constructor fills the last three flags with "false", and a 20-argument one lets a bitmask
 * substitute defaults. writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * the same order, ending with rank. equals, hashCode and toString cover the 19 constructor fields
 * but leave rank out.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Room stores one row per instance in usage_table, keyed by id, and the same fields travel through
 * Parcel. rank is the only field kept out of the table.
 */
@Entity(tableName = "usage_table")
public final class AppEntity implements Parcelable {
    /**
     * Parcel looks up this static field by the name CREATOR to rebuild entities; the constructor
     * does nothing with its marker argument.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    /**
     * Assigned by the database on insert; null until then. Neither Parcel, equals, hashCode nor
     * toString carries it.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;

    /**
     * rank is written with writeValue at the end of the parcel, so it may be null on both sides of
     * the trip.
     */
    @Ignore
    public Integer rank;
    public final String appName;
    @ColumnInfo
    public final long size;
    public final long cacheBytes;
    public final long appBytes;
    public final long dataBytes;
    @NonNull
    public final String packageName;
    public final long lastTimeVisible;
    public final long totalTimeVisible;
    public final long firstTimeStamp;
    public final long lastTimeStamp;
    public final long lastTimeForegroundServiceUsed;
    public final long totalTimeForegroundServiceUsed;
    public final long totalTimeInForeground;
    public final long lastTimeUsed;
    public final String lastUpdate;
    /**
     * The four flags are text, not booleans; every constructor path that supplies a default uses
     * the string "false".
     */
    public String isjunkClean;
    public String isBoost;
    public String isPowerSaver;
    public String isCooler;

    public AppEntity(String appName, long size, long cacheBytes, long appBytes, long dataBytes, String packageName,
            long lastTimeVisible, long totalTimeVisible, long firstTimeStamp, long lastTimeStamp,
            long lastTimeForegroundServiceUsed, long totalTimeForegroundServiceUsed, long totalTimeInForeground,
            long lastTimeUsed, String lastUpdate, String isjunkClean, String isBoost, String isPowerSaver,
            String isCooler) {
        // All seven string arguments are checked before any field is set, so a null throws and no
        // partly filled entity exists. The long arguments need no check.
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(lastUpdate, "lastUpdate");
        Intrinsics.checkNotNullParameter(isjunkClean, "isjunkClean");
        Intrinsics.checkNotNullParameter(isBoost, "isBoost");
        Intrinsics.checkNotNullParameter(isPowerSaver, "isPowerSaver");
        Intrinsics.checkNotNullParameter(isCooler, "isCooler");
        this.appName = appName;
        this.size = size;
        this.cacheBytes = cacheBytes;
        this.appBytes = appBytes;
        this.dataBytes = dataBytes;
        this.packageName = packageName;
        this.lastTimeVisible = lastTimeVisible;
        this.totalTimeVisible = totalTimeVisible;
        this.firstTimeStamp = firstTimeStamp;
        this.lastTimeStamp = lastTimeStamp;
        this.lastTimeForegroundServiceUsed = lastTimeForegroundServiceUsed;
        this.totalTimeForegroundServiceUsed = totalTimeForegroundServiceUsed;
        this.totalTimeInForeground = totalTimeInForeground;
        this.lastTimeUsed = lastTimeUsed;
        this.lastUpdate = lastUpdate;
        this.isjunkClean = isjunkClean;
        this.isBoost = isBoost;
        this.isPowerSaver = isPowerSaver;
        this.isCooler = isCooler;
    }

    // The 16 arguments the Kotlin callers pass; isBoost, isPowerSaver and isCooler take their
    // default, "false".
    @Ignore
    public AppEntity(String appName, long size, long cacheBytes, long appBytes, long dataBytes, String packageName,
            long lastTimeVisible, long totalTimeVisible, long firstTimeStamp, long lastTimeStamp,
            long lastTimeForegroundServiceUsed, long totalTimeForegroundServiceUsed, long totalTimeInForeground,
            long lastTimeUsed, String lastUpdate, String isjunkClean) {
        this(appName, size, cacheBytes, appBytes, dataBytes, packageName, lastTimeVisible, totalTimeVisible,
                firstTimeStamp, lastTimeStamp, lastTimeForegroundServiceUsed, totalTimeForegroundServiceUsed,
                totalTimeInForeground, lastTimeUsed, lastUpdate, isjunkClean, "false", "false", "false");
    }

    // Uses the default value for every parameter whose bit is set in defaults.
    public AppEntity(String appName, long size, long cacheBytes, long appBytes, long dataBytes, String packageName,
            long lastTimeVisible, long totalTimeVisible, long firstTimeStamp, long lastTimeStamp,
            long lastTimeForegroundServiceUsed, long totalTimeForegroundServiceUsed, long totalTimeInForeground,
            long lastTimeUsed, String lastUpdate, String isjunkClean, String isBoost, String isPowerSaver,
            String isCooler, int defaults) {
        // Each set bit replaces one argument. 0x40 through 0x800 reset lastTimeVisible through
        // totalTimeForegroundServiceUsed to 0, 0x2000 resets lastTimeUsed, and 0x8000 through
        // 0x40000 replace the four flags with "false". For example, defaults 0x8040 gives
        // lastTimeVisible 0 and isjunkClean "false". A null flag whose bit is set is replaced
        // before the null checks run; without its bit it reaches them and throws. The first six
        // arguments, totalTimeInForeground and lastUpdate pass through whatever the bits.
        this(appName, size, cacheBytes, appBytes, dataBytes, packageName,
                (defaults & 0x40) != 0 ? 0L : lastTimeVisible,
                (defaults & 0x80) != 0 ? 0L : totalTimeVisible,
                (defaults & 0x100) != 0 ? 0L : firstTimeStamp,
                (defaults & 0x200) != 0 ? 0L : lastTimeStamp,
                (defaults & 0x400) != 0 ? 0L : lastTimeForegroundServiceUsed,
                (defaults & 0x800) != 0 ? 0L : totalTimeForegroundServiceUsed,
                totalTimeInForeground,
                (defaults & 0x2000) != 0 ? 0L : lastTimeUsed,
                lastUpdate,
                (0x8000 & defaults) != 0 ? "false" : isjunkClean,
                (0x10000 & defaults) != 0 ? "false" : isBoost,
                (0x20000 & defaults) != 0 ? "false" : isPowerSaver,
                (defaults & 0x40000) != 0 ? "false" : isCooler);
    }

    /**
     * The getters return the fields as stored; nothing in this class converts the flag text to
     * booleans.
     */
    public final String getAppName() {
        return appName;
    }

    public final String getIsjunkClean() {
        return isjunkClean;
    }

    public final String getIsBoost() {
        return isBoost;
    }

    public final String getIsCooler() {
        return isCooler;
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final String getIsPowerSaver() {
        return isPowerSaver;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; any other type, null included, gives false.
        if (this != o) {
            if (o instanceof AppEntity) {
                AppEntity other = (AppEntity) o;
                // Strings are compared through Intrinsics.areEqual, which treats two nulls as
                // equal, and longs through ==. rank is not compared, so entities that differ only
                // in rank are equal.
                if (Intrinsics.areEqual(appName, other.appName) && size == other.size && cacheBytes == other.cacheBytes
                        && appBytes == other.appBytes && dataBytes == other.dataBytes
                        && Intrinsics.areEqual(packageName, other.packageName) && lastTimeVisible == other.lastTimeVisible
                        && totalTimeVisible == other.totalTimeVisible && firstTimeStamp == other.firstTimeStamp
                        && lastTimeStamp == other.lastTimeStamp
                        && lastTimeForegroundServiceUsed == other.lastTimeForegroundServiceUsed
                        && totalTimeForegroundServiceUsed == other.totalTimeForegroundServiceUsed
                        && totalTimeInForeground == other.totalTimeInForeground && lastTimeUsed == other.lastTimeUsed
                        && Intrinsics.areEqual(lastUpdate, other.lastUpdate) && Intrinsics.areEqual(isjunkClean, other.isjunkClean)
                        && Intrinsics.areEqual(isBoost, other.isBoost) && Intrinsics.areEqual(isPowerSaver, other.isPowerSaver)
                        && Intrinsics.areEqual(isCooler, other.isCooler)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * isBoost is the only flag with a setter here, and it rejects null before assigning.
     */
    public final void setIsBoost(String isBoost) {
        Intrinsics.checkNotNullParameter(isBoost, "<set-?>");
        this.isBoost = isBoost;
    }

    @Override
    public int hashCode() {
        // Mixes the same 19 fields as equals, in the same order, multiplying by 31 at each step,
        // so equal entities hash alike. Worked example: a running value of 10 followed by size 5
        // becomes 10 * 31 + Long.hashCode(5) = 315.
        int result = appName != null ? appName.hashCode() : 0;
        result = result * 31 + Long.hashCode(size);
        result = result * 31 + Long.hashCode(cacheBytes);
        result = result * 31 + Long.hashCode(appBytes);
        result = result * 31 + Long.hashCode(dataBytes);
        result = result * 31 + (packageName != null ? packageName.hashCode() : 0);
        result = result * 31 + Long.hashCode(lastTimeVisible);
        result = result * 31 + Long.hashCode(totalTimeVisible);
        result = result * 31 + Long.hashCode(firstTimeStamp);
        result = result * 31 + Long.hashCode(lastTimeStamp);
        result = result * 31 + Long.hashCode(lastTimeForegroundServiceUsed);
        result = result * 31 + Long.hashCode(totalTimeForegroundServiceUsed);
        result = result * 31 + Long.hashCode(totalTimeInForeground);
        result = result * 31 + Long.hashCode(lastTimeUsed);
        result = result * 31 + (lastUpdate != null ? lastUpdate.hashCode() : 0);
        result = result * 31 + (isjunkClean != null ? isjunkClean.hashCode() : 0);
        result = result * 31 + (isBoost != null ? isBoost.hashCode() : 0);
        result = result * 31 + (isPowerSaver != null ? isPowerSaver.hashCode() : 0);
        result = result * 31 + (isCooler != null ? isCooler.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text starts with EntityClass rather than the class name, and rank is not printed.
        return new StringBuilder("EntityClass(appName=").append(appName).append(", size=").append(size)
                .append(", cacheBytes=").append(cacheBytes).append(", appBytes=").append(appBytes)
                .append(", dataBytes=").append(dataBytes).append(", packageName=").append(packageName)
                .append(", lastTimeVisible=").append(lastTimeVisible).append(", totalTimeVisible=")
                .append(totalTimeVisible).append(", firstTimeStamp=").append(firstTimeStamp)
                .append(", lastTimeStamp=").append(lastTimeStamp).append(", lastTimeForegroundServiceUsed=")
                .append(lastTimeForegroundServiceUsed).append(", totalTimeForegroundServiceUsed=")
                .append(totalTimeForegroundServiceUsed).append(", totalTimeInForeground=")
                .append(totalTimeInForeground).append(", lastTimeUsed=").append(lastTimeUsed)
                .append(", lastUpdate=").append(lastUpdate).append(", isjunkClean=").append(isjunkClean)
                .append(", isBoost=").append(isBoost).append(", isPowerSaver=").append(isPowerSaver)
                .append(", isCooler=").append(isCooler).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appName);
        parcel.writeLong(size);
        parcel.writeLong(cacheBytes);
        parcel.writeLong(appBytes);
        parcel.writeLong(dataBytes);
        parcel.writeString(packageName);
        parcel.writeLong(lastTimeVisible);
        parcel.writeLong(totalTimeVisible);
        parcel.writeLong(firstTimeStamp);
        parcel.writeLong(lastTimeStamp);
        parcel.writeLong(lastTimeForegroundServiceUsed);
        parcel.writeLong(totalTimeForegroundServiceUsed);
        parcel.writeLong(totalTimeInForeground);
        parcel.writeLong(lastTimeUsed);
        parcel.writeString(lastUpdate);
        parcel.writeString(isjunkClean);
        parcel.writeString(isBoost);
        parcel.writeString(isPowerSaver);
        parcel.writeString(isCooler);
        parcel.writeValue(rank);
    }

    /**
     * Implements the raw Parcelable.Creator, so createFromParcel is declared to return Object
     * although it always builds an AppEntity.
     */
    public static final class CREATOR implements Parcelable.Creator {
        public CREATOR(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            String appName = parcel.readString();
            // A null string read from the parcel throws here, before the constructor's own check;
            // the same applies to each string read below.
            Intrinsics.checkNotNull(appName);
            long size = parcel.readLong();
            long cacheBytes = parcel.readLong();
            long appBytes = parcel.readLong();
            long dataBytes = parcel.readLong();
            String packageName = parcel.readString();
            Intrinsics.checkNotNull(packageName);
            long lastTimeVisible = parcel.readLong();
            long totalTimeVisible = parcel.readLong();
            long firstTimeStamp = parcel.readLong();
            long lastTimeStamp = parcel.readLong();
            long lastTimeForegroundServiceUsed = parcel.readLong();
            long totalTimeForegroundServiceUsed = parcel.readLong();
            long totalTimeInForeground = parcel.readLong();
            long lastTimeUsed = parcel.readLong();
            String lastUpdate = parcel.readString();
            Intrinsics.checkNotNull(lastUpdate);
            String isjunkClean = parcel.readString();
            Intrinsics.checkNotNull(isjunkClean);
            String isBoost = parcel.readString();
            Intrinsics.checkNotNull(isBoost);
            String isPowerSaver = parcel.readString();
            Intrinsics.checkNotNull(isPowerSaver);
            String isCooler = parcel.readString();
            Intrinsics.checkNotNull(isCooler);
            // The entity is built first and rank is set afterwards, because rank is the last value
            // in the parcel and no constructor takes it.
            AppEntity entity = new AppEntity(appName, size, cacheBytes, appBytes, dataBytes, packageName,
                    lastTimeVisible, totalTimeVisible, firstTimeStamp, lastTimeStamp, lastTimeForegroundServiceUsed,
                    totalTimeForegroundServiceUsed, totalTimeInForeground, lastTimeUsed, lastUpdate, isjunkClean,
                    isBoost, isPowerSaver, isCooler);
            // A primitive class has no class loader, so null is passed. Anything read that is not
            // an Integer, null included, leaves rank null.
            Object rank = parcel.readValue(int.class.getClassLoader());
            entity.rank = rank instanceof Integer ? (Integer) rank : null;
            return entity;
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an array of the given length whose slots all start as null, for Parcel to
            // fill when reading typed arrays.
            return new AppEntity[size];
        }
    }
}
