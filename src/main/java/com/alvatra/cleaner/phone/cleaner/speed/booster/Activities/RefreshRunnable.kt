/*
 * Calls MainActivity.refreshData on host for kinds 0, 1 and 2, requiring host to be a
 * MainActivity; any other kind throws NullPointerException when run.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities

class RefreshRunnable(
    private val kind: Int,
    private val host: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (host as MainActivity).refreshData()
            1 -> (host as MainActivity).refreshData()
            2 -> (host as MainActivity).refreshData()
            else -> throw NullPointerException()
        }
    }
}
