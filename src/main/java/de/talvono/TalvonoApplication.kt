package de.talvono

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

// Without Hilt's Gradle plugin the generated base class is named here and extended directly.
@HiltAndroidApp(Application::class)
class TalvonoApplication : Hilt_TalvonoApplication()
