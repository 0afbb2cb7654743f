package de.talvono

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint

// Without Hilt's Gradle plugin the generated base class is named here and extended directly.
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole UI is the TalvonoApp composable, hosted by this activity.
        setContent { TalvonoApp() }
    }
}
