package net.cylerel.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The app's one activity: the host of its screens. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
