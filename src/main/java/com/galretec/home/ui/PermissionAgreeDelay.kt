package com.galretec.home.ui

import kotlinx.coroutines.delay

// Suspends for five seconds.
suspend fun permissionAgreeDelay() {
    // The wait is cancellable: it ends early if the calling coroutine is cancelled.
    delay(5000)
}
