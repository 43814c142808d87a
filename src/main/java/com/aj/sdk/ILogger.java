/*
 * Logging contract with one method per severity, each taking a message and variable parameters. It
 * also sets the level from the enum or from a string, and locks it.
 */
package com.aj.sdk;

// 日志输出接口
public interface ILogger {
    void Assert(String message, Object... parameters);

    void debug(String message, Object... parameters);

    void error(String message, Object... parameters);

    void info(String message, Object... parameters);

    void lockLogLevel();

    void setLogLevel(LogLevel logLevel, boolean flag);

    void setLogLevelString(String logLevel, boolean flag);

    void verbose(String message, Object... parameters);

    void warn(String message, Object... parameters);

    void warnInProduction(String message, Object... parameters);
}
