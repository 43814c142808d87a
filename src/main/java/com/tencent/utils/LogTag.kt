/*
 * Log categories; BackendHttpService tags its backend messages with Ui.
 */
package com.tencent.utils

enum class LogTag {
    ADS, Channel, Ui
}
