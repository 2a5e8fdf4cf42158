/*
 * Maps each quote to a Room row; an id of 0 before insert lets Room assign the key, and the DAO
 * selects on weight and collected.
 */
package com.zenmera.appdata

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One quote and its author. weight 10 marks a quote already shown; collected 1 marks it
 * collected.
 */
@Entity
class Quote(var text: String?, var author: String? = null) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var weight: Int = 0
    @JvmField
    var collected: Int = 0
}
