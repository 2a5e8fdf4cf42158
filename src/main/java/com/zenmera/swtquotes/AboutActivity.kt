/*
 * Shows the about layout from its view binding and gives the back button an ActionClickListener
 * with code 0; MainActivity uses that listener class with code 1 on its first bottle.
 */
package com.zenmera.swtquotes

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.clicks.ActionClickListener
import com.mitetfs.sweotes.databinding.ActivityAboutBinding

class AboutActivity : AppCompatActivity() {
    lateinit var viewBinding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.back.setOnClickListener(ActionClickListener(this, 0))
    }
}
