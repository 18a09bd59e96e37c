package app.rms

import android.app.Application
import app.opds.KindleLibbyScanner

/** The view model's handle on the application and its Kindle and Libby scanner. */
class RmsNode(val context: Application, val scanner: KindleLibbyScanner)
