package com.galretec.common.ui

import com.yzq.zxinglibrary.android.CaptureActivity

/**
 * The app's QR scanner screen.
 */
class CaptureChildActivity : CaptureActivity()
