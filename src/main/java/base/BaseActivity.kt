package base

import androidx.appcompat.app.AppCompatActivity

/** The app's screens share this base; the click listeners take it. */
open class BaseActivity : AppCompatActivity()
