package com.zenmera.swtquotes

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Behaves as a plain LinearLayoutManager, except that canScrollVertically() is overridden to return false.
 */
class PersonalityActivityLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
