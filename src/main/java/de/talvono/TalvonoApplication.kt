package de.talvono

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class TalvonoApplication : Application()
