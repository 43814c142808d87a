/*
 * Maps each level to an int: 2 to 7 match the android.util.Log priorities, and SUPPRESS uses 8,
 * above them all.
 */
package com.aj.sdk;

// 日志输出级别
public enum LogLevel {
    ASSERT(7),
    DEBUG(3),
    ERROR(6),
    INFO(4),
    SUPPRESS(8),
    VERBOSE(2),
    WARN(5);

    final int androidLogLevel;

    LogLevel(int androidLogLevel) {
        this.androidLogLevel = androidLogLevel;
    }

    public int getAndroidLogLevel() {
        return this.androidLogLevel;
    }
}
