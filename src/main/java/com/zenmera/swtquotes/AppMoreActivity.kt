/*
 * Inflates the More screen and wires each entry: back only finishes, about and share records start
 * their screens directly, and collected and rate go to MoreClickListener and MoodClickListener
 * with code 0. MainActivity reuses MoreClickListener on its third bottle with code 1.
 */
package com.zenmera.swtquotes

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.clicks.MoodClickListener
import app.clicks.MoreClickListener
import com.mitetfs.sweotes.databinding.ActivityAppMoreBinding

/**
 * More: collected quotes, share records, rating and about.
 */
class AppMoreActivity : AppCompatActivity() {
    lateinit var viewBinding: ActivityAppMoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAppMoreBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.back.setOnClickListener { finish() }
        viewBinding.collected.setOnClickListener(MoreClickListener(this, 0))
        viewBinding.rate.setOnClickListener(MoodClickListener(this, 0))
        viewBinding.about.setOnClickListener { startActivity(Intent(this, AboutActivity::class.java)) }
        viewBinding.shareRecords.setOnClickListener { startActivity(Intent(this, ShareRecordsActivity::class.java)) }
    }
}
