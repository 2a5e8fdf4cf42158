/*
 * Helpers shared by the Robolectric tests. launch builds activities, and waitUntil polls while
 * idling the main looper so that results posted by background work arrive. dao, quotes and
 * clearDatabase all reach the same AppDatabase singleton.
 */
package com.zenmera.swtquotes

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenmera.appdata.AppDatabase
import com.zenmera.appdata.Quote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until cond holds: Room and Dispatchers.IO finish on other threads.
 */
fun waitUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        // cond is checked before the deadline, so a condition met on the last pass still succeeds.
        // Otherwise this throws IllegalStateException("timed out").
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
    }
}

/**
 * The activity's next started intent, once it has one.
 */
fun nextStarted(activity: Activity): Intent {
    var intent: Intent? = null
    // nextStartedActivity removes the intent it returns, so each call consumes one start.
    waitUntil { intent = shadowOf(activity).nextStartedActivity; intent != null }
    return intent!!
}

/**
 * The list's row at position, laid out.
 */
fun row(list: RecyclerView, position: Int): View {
    var row: View? = null
    waitUntil {
        // Lays the list out at a fixed size on every pass, so rows bound after late data get view
        // holders.
        list.measure(0, 0); list.layout(0, 0, 480, 1600)
        row = list.findViewHolderForAdapterPosition(position)?.itemView; row != null
    }
    return row!!
}

fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).setup().get()

val dao get() = AppDatabase.database.value.dao()

fun quotes(): List<Quote> = runBlocking { dao.getAll() }

/**
 * Empties the database, which outlives each test's application.
 */
fun clearDatabase() = runBlocking(Dispatchers.IO) { AppDatabase.database.value.clearAllTables() }
